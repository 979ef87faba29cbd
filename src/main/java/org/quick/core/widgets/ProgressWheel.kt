package org.quick.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A spinning wheel shown while something loads. */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
