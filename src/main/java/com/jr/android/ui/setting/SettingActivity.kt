package com.jr.android.ui.setting

import com.jr.android.ui.PlainActivity

/** The settings; opened with "title". */
class SettingActivity : PlainActivity()
