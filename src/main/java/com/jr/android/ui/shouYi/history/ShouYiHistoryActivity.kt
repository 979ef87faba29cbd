package com.jr.android.ui.shouYi.history

import com.jr.android.ui.PlainActivity

/** Income records; opened with "title" and "id". */
class ShouYiHistoryActivity : PlainActivity()
