/*
 * Handles taps on rows of the child goods list: the tapped row is read from the adapter as a
 * GoodsList and opens either its route or the goods details screen, both launched from the list
 * fragment's activity.
 */
package app.index.first.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.first.HomeChildListFragment
import com.jr.android.utils.RouteUtils

class ChildListItemClickListener(val listFragment:HomeChildListFragment)  : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The cast expects every item in this adapter to be a GoodsList.
        val item = adapter.getItem(position) as GoodsList
        // ads open their route, other goods open the details page
        if (item.isAd == 1) {
            RouteUtils.navigation(listFragment.activity!!, item.route)
        } else {
            GoodsDetailsActivity.action(listFragment.activity!!, item.site, item.goodsId, item.videoUrl?:"")
        }
    }
}
