package app.index.first.listeners

import android.view.View
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.first.FineGoodsListFragment
import com.jr.android.utils.RouteUtils

/**
 * Sends a tapped fine goods item to its route when isAd is 1, otherwise to the details screen.
 */
class FineGoodsItemClickAction(val fineGoodsFragment: FineGoodsListFragment) : (View, Int, GoodsList) -> Unit {
    override fun invoke(view: View, position: Int, item: GoodsList) {
        if (item.isAd == 1) RouteUtils.navigation(fineGoodsFragment.context!!, item.route) else
            GoodsDetailsActivity.action(fineGoodsFragment.activity!!, item.site, item.goodsId)
    }
}
