/*
 * Drives paging of goods/liveGoodsList for FineGoodsListFragment. params sends the shared page
 * counter and a date read from the fragment's arguments. The result handlers store next_page into
 * the counter and hand rows to the fragment's addData or setData. An empty result ends load-more
 * or shows the no-data state.
 */
package app.index.first.listeners

import com.jr.android.newModel.GoodsListModel
import com.jr.android.ui.index.first.FineGoodsListFragment
import org.quick.core.widgets.RecyclerViewX
import lib.core.http.HttpRequest as HttpService

class FineGoodsLoader(val fineGoodsFragment: FineGoodsListFragment) : RecyclerViewX.RequestCallback<GoodsListModel>() {
    var page = 1
    override fun onLoadMore(model: GoodsListModel) {
        // take the server's next page, else count up
        page = model.next_page?.toInt() ?: page + 1
        val data = model.data
        if (data != null && data.size > 0) {
            fineGoodsFragment.addData(data)
        } else {
            // An empty page ends load-more through the recyclerViewX held by rvXX.
            fineGoodsFragment.rvXX.recyclerViewX.loadMoreEnd()
        }
    }

    override fun onRefresh(model: GoodsListModel) {
        // A next_page of 2 gives page 2; a null next_page with page 3 gives page 4.
        page = model.next_page?.toInt() ?: page + 1
        val data = model.data
        if (data != null && data.size > 0) {
            fineGoodsFragment.setData(data)
        } else {
            fineGoodsFragment.rvXX.recyclerViewX.noData()
        }
    }

    override fun params(builder: HttpService.Builder, isRefresh: Boolean) {
        // A refresh (isRefresh true) resets page to 1; the page is sent with the request.
        if (isRefresh) page = 1
        builder.addParams("page", page)
        // The ?: fallback keeps the date parameter non-null when the fragment has no arguments.
        builder.addParams("date", fineGoodsFragment.arguments?.getString("date", "") ?: "")
    }

    override fun url(): String? {
        return "goods/liveGoodsList"
    }


}
