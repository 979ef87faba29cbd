/*
 * Opens the route of one hot_tt entry from the home data when a hot item view in the plus fragment
 * is clicked, using the view's Int tag as the index.
 */
package app.index.first.listeners

import android.view.View
import com.jr.android.model.HomeModel
import com.jr.android.ui.index.first.FirstPlusFragment
import com.jr.android.utils.RouteUtils

class HotItemPlusClickListener(val dataBean: HomeModel.DataBean, val plusFragment: FirstPlusFragment, val homeModel: HomeModel?) : View.OnClickListener {
    override fun onClick(v: View) {
        // the view's tag holds the position in hot_tt
        val tag = v.tag as Int
        RouteUtils.navigation(plusFragment.context!!, dataBean.getHot_tt().get(tag).route)
    }

}
