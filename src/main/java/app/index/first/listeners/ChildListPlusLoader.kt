/*
 * Drives paging of products/list for one home column in the plus fragment through RecyclerViewX.
 * params builds each request from the column ids and the shared page counter. onRefresh and
 * onLoadMore take the parsed GoodsListModel, store the next page back into that counter and put
 * rows into the fragment's adapter. An empty result ends load-more or shows the no-data state.
 */
package app.index.first.listeners

import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HomeData
import com.jr.android.ui.index.first.HomeChildListPlusFragment
import org.quick.core.widgets.RecyclerViewX
import lib.core.http.HttpRequest as HttpService
import www.osheng.osapp.R

class ChildListPlusLoader(val homeData: HomeData, val listPlusFragment: HomeChildListPlusFragment) : RecyclerViewX.RequestCallback<GoodsListModel>() {
    /**
     * Page sent with the next request; it starts at 1 and params resets it to 1 on each refresh.
     */
    var page = 1
    override fun onLoadMore(model: GoodsListModel) {
        // take the server's next page, else count up
        page = model.next_page?.toInt() ?: page + 1
        val data = model.data
        if (data != null && data.size > 0) {
            listPlusFragment.adapter.addData(data)
        } else {
            listPlusFragment.view!!.findViewById<RecyclerViewX>(R.id.rvXX).loadMoreEnd()
        }
    }

    override fun onRefresh(model: GoodsListModel) {
        // A next_page of 3 gives page 3; a null next_page with page 1 gives page 2.
        page = model.next_page?.toInt() ?: page + 1
        val data = model.data
        if (data != null && data.size > 0) {
            // setNewData replaces the shown rows, where onLoadMore appends them.
            listPlusFragment.adapter.setNewData(data)
        } else {
            listPlusFragment.view!!.findViewById<RecyclerViewX>(R.id.rvXX).noData()
        }
    }

    override fun params(builder: HttpService.Builder, isRefresh: Boolean) {
        // A refresh (isRefresh true) resets page to 1 first; unlike ChildListLoader, no imei is sent.
        if (isRefresh) page = 1
        builder.binder(listPlusFragment.activity)
                .addParams("column_id", homeData.column_id)
                .addParams("column_second_id", homeData.column_second_id)
                .addParams("page", page)
    }

    override fun url(): String? {
        return "products/list"
    }


}
