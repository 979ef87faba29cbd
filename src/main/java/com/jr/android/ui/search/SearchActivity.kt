package com.jr.android.ui.search

import com.jr.android.ui.PlainActivity

/** Goods search; opened with extra "id" = [0] (Taobao) or [1] (Suning). */
class SearchActivity : PlainActivity()
