/*
 * Launches the goods details screen. Site and goods id go into a GoodsDetailParam, which is
 * serialised to JSON and passed as the single element of a string array under "data"; the video
 * url goes alongside under "videoUrl".
 */
package com.jr.android.ui.goods

import android.content.Context
import com.jr.android.ui.PlainActivity
import common.kit.json.JsonUtils
import lib.core.base.model.GoodsDetailParam
import org.quick.core.base.Navigator

/** A goods' details; opened with extra "data" = [the JSON of {site, goodsId}] and "videoUrl". */
class GoodsDetailsActivity : PlainActivity() {
    companion object {
        fun action(context: Context, site: String?, goodsId: String?, videoUrl: String = "") {
            val param = GoodsDetailParam().apply {
                this.site = site
                this.goodsId = goodsId
            }
            // The receiver must read "data" as a string array and parse its first element.
            // videoUrl defaults to an empty string, not null.
            Navigator(context, GoodsDetailsActivity::class.java)
                .addParams("data", arrayOf(JsonUtils.parseToJson(param)))
                .addParams("videoUrl", videoUrl)
                .navigation()
        }
    }
}
