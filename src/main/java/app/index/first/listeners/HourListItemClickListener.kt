/*
 * Opens the goods details screen for a tapped row of the hour list, passing the item's Site and
 * GoodsId.
 */
package app.index.first.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.first.HourListActivity

class HourListItemClickListener(val hourListActivity: HourListActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // the item is read from the activity's own adapter
        val item = hourListActivity.adapter.getItem(position)
        // The safe call skips navigation when getItem returns null.
        item?.let { GoodsDetailsActivity.action(hourListActivity, it.Site, it.GoodsId) }
    }
}
