/*
 * Opens the goods-detail screen for a tapped goods row. The row's site and goodsId are copied into
 * a GoodsDetailParam, serialized to JSON and passed as a one-element "data" array.
 */
package app.taobao

import android.view.View
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.taobao.TaoBaoActivity
import lib.core.base.model.GoodsDetailParam
import common.kit.json.JsonUtils

class TaoBaoGoodsItemClickListener(private val activity: TaoBaoActivity) : (View, Int, GoodsList) -> Unit {
    /**
     * The view and position arguments are not used.
     */
    override fun invoke(v: View, position: Int, itemData: GoodsList) {
        val goodsDetail = GoodsDetailParam()
        goodsDetail.site = itemData.site
        goodsDetail.goodsId = itemData.goodsId
        activity.startActivity(GoodsDetailsActivity::class.java).addParams("data", arrayOf(JsonUtils.parseToJson(goodsDetail))).navigation()
    }
}
