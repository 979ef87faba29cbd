package com.jr.android.ui.tmcs

import app.api.urls.ApiUrls
import app.ui.tmcs.click.TmcsGoodsItemClickListener

/** Tmall supermarket goods, more on scroll. */
class TMCSActivity : TmallGoodsActivity("天猫超市", ApiUrls.tmCS) {
    override fun itemHandler() = TmcsGoodsItemClickListener(this)
}
