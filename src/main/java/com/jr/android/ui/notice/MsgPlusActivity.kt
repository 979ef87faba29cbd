package com.jr.android.ui.notice

import com.jr.android.ui.PlainActivity

/** The user's messages. */
class MsgPlusActivity : PlainActivity()
