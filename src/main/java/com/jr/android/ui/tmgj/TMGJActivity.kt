/*
 * Fills TmallGoodsActivity with a fixed title, the tmGJ URL and TmgjGoodsItemClickListener as its
 * tap handler.
 */
package com.jr.android.ui.tmgj

import app.api.urls.ApiUrls
import app.ui.tmgj.click.TmgjGoodsItemClickListener
import com.jr.android.ui.tmcs.TmallGoodsActivity

/** Tmall global goods, more on scroll. */
class TMGJActivity : TmallGoodsActivity("天猫国际", ApiUrls.tmGJ) {
    override fun itemHandler() = TmgjGoodsItemClickListener(this)
}
