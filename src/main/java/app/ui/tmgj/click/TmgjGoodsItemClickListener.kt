/*
 * Turns a tapped TMGJActivity row into goods-detail navigation, with the same steps as
 * TmgjGoodsItemAction.
 */
package app.ui.tmgj.click

import android.view.View
import com.jr.android.newModel.GoodsModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.tmgj.TMGJActivity
import lib.core.base.model.GoodsDetailParam
import common.kit.json.JsonUtils

class TmgjGoodsItemClickListener(private val activity:TMGJActivity):(View,Int,GoodsModel.DataBean)->Unit{
    /**
     * Only Site and GoodsId are read. The param is serialized to JSON and sent as the one-element
     * "data" array, and the view and position are ignored.
     */
    override fun invoke(v: View, position: Int, itemData: GoodsModel.DataBean) {
        val goodsDetail = GoodsDetailParam()
        goodsDetail.site = itemData.Site
        goodsDetail.goodsId = itemData.GoodsId
        activity.startActivity(GoodsDetailsActivity::class.java).addParams("data", arrayOf(JsonUtils.parseToJson(goodsDetail))).navigation()
    }
}
