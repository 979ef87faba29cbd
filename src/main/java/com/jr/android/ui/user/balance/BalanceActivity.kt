package com.jr.android.ui.user.balance

import com.jr.android.ui.PlainActivity

/** The balance; opened with "data", the user's income (UserModel.Income). */
class BalanceActivity : PlainActivity()
