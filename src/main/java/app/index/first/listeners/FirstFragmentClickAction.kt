/*
 * Dispatches clicks on the home fragment's views by view id. closeTv, moreContainer and picIv open
 * a route read from the fragment's current homeModel and return silently when that model or the
 * activity is missing. The first two also stop on a null or empty list. tagMoreTv and
 * fineGoodsMoreTv open SearchActivity or FineGoodsActivity with no parameters.
 */
package app.index.first.listeners

import android.view.View
import com.jr.android.ui.index.first.FineGoodsActivity
import com.jr.android.ui.index.first.FirstFragment
import com.jr.android.ui.search.SearchActivity
import com.jr.android.utils.RouteUtils
import www.osheng.osapp.R

class FirstFragmentClickAction(val firstFragment: FirstFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        when (it.id) {
            R.id.closeTv -> {
                // homeModel is read at click time, so a tap before it is set does nothing.
                val homeModel = firstFragment.homeModel ?: return
                val data = homeModel.data
                val hot = data.hot ?: return
                if (hot.isEmpty()) return
                val activity = firstFragment.activity ?: return
                // Only the first hot entry's route is opened.
                RouteUtils.navigation(activity, data.hot.get(0).route)
            }
            R.id.moreContainer -> {
                val homeModel = firstFragment.homeModel ?: return
                val data = homeModel.data
                val ms = data.ms
                val list = ms.list ?: return
                if (list.isEmpty()) return
                val activity = firstFragment.activity ?: return
                // As with closeTv, only the first entry of the list is used.
                RouteUtils.navigation(activity, ms.list.get(0).route)
            }
            R.id.picIv -> {
                val homeModel = firstFragment.homeModel ?: return
                val activity = firstFragment.activity ?: return
                val float_ad = homeModel.data.float_ad
                RouteUtils.navigation(activity, float_ad.route)
            }
            // Ids not matched by any branch fall through the when and do nothing.
            R.id.tagMoreTv -> firstFragment.startActivity(SearchActivity::class.java).navigation()
            R.id.fineGoodsMoreTv -> firstFragment.startActivity(FineGoodsActivity::class.java).navigation()
        }
    }
}
