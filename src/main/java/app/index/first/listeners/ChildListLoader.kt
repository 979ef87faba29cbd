/*
 * Drives paging of products/list for one home column through RecyclerViewX. params builds each
 * request from the column ids, the imei and the shared page counter. onRefresh and onLoadMore take
 * the parsed GoodsListModel, store the next page back into that counter and put rows into the
 * fragment's adapter. An empty result ends load-more or shows the no-data state.
 */
package app.index.first.listeners

import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HomeData
import com.jr.android.ui.index.first.HomeChildListFragment
import org.quick.core.widgets.RecyclerViewX
import lib.core.http.HttpRequest as HttpService
import www.osheng.osapp.R

class ChildListLoader(val homeData: HomeData, val listFragment: HomeChildListFragment) : RecyclerViewX.RequestCallback<GoodsListModel>() {
    /**
     * Page sent with the next request; it starts at 1 and params resets it to 1 on each refresh.
     */
    var page = 1
    override fun onLoadMore(model: GoodsListModel) {
        // take the server's next page, else count up
        page = model.next_page?.toInt() ?: page + 1
        val data = model.data
        // A null or empty data list means there is nothing to append, so load-more is ended
        // instead.
        if (data != null && data.size > 0) {
            listFragment.adapter.addData(data)
        } else {
            listFragment.view!!.findViewById<RecyclerViewX>(R.id.rvXX).loadMoreEnd()
        }
    }

    override fun onRefresh(model: GoodsListModel) {
        // Same page rule as onLoadMore: a next_page of 3 gives page 3; a null next_page with page
        // 1 gives page 2.
        page = model.next_page?.toInt() ?: page + 1
        val data = model.data
        if (data != null && data.size > 0) {
            listFragment.adapter.setNewData(data)
        } else {
            listFragment.view!!.findViewById<RecyclerViewX>(R.id.rvXX).noData()
        }
    }

    override fun params(builder: HttpService.Builder, isRefresh: Boolean) {
        // A refresh (isRefresh true) restarts at page 1 before the page parameter is added.
        if (isRefresh) page = 1
        builder.binder(listFragment.activity)
                .addParams("column_id", homeData.column_id)
                .addParams("column_second_id", homeData.column_second_id)
                .addParams("page", page)
                .addParams("imei", listFragment.getIMEI(listFragment.context!!))
    }

    override fun url(): String? {
        return "products/list"
    }


}
