package org.quick.core.base.fragments

import org.quick.core.base.BaseFragment

/** A fragment in the app's theme; the same life cycle as BaseFragment. */
abstract class ThemeFragment : BaseFragment()
