/*
 * Opens the route of one hot_tt entry from the home data when a hot item view is clicked, using
 * the view's Int tag as the index.
 */
package app.index.first.listeners

import android.view.View
import com.jr.android.model.HomeModel
import com.jr.android.ui.index.first.FirstFragment
import com.jr.android.utils.RouteUtils

class HotItemClickListener(val dataBean: HomeModel.DataBean, val firstFragment: FirstFragment, val homeModel: HomeModel?) : View.OnClickListener {
    override fun onClick(v: View) {
        // the view's tag holds the position in hot_tt
        val tag = v.tag as Int
        RouteUtils.navigation(firstFragment.context!!, dataBean.getHot_tt().get(tag).route)
    }

}
