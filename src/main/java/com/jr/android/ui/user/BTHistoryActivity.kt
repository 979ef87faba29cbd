package com.jr.android.ui.user

import com.jr.android.ui.PlainActivity

/** The area agent's subsidy history; opened with "title". */
class BTHistoryActivity : PlainActivity()
