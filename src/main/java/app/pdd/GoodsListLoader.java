/*
 * Supplies request settings for the bottom goods list. Each request goes to a fixed goods-list
 * path with the activity's current category id and a fixed site value. A refresh replaces the
 * adapter's data, and a load-more appends to it.
 */
package app.pdd;

import com.jr.android.newModel.GoodsListModel;
import com.jr.android.ui.pdd.PddActivity;

import kotlin.jvm.internal.Intrinsics;

import lib.core.http.HttpRequest;

import org.quick.core.widgets.RecyclerViewX;

public final class GoodsListLoader extends RecyclerViewX.RequestCallback<GoodsListModel> {
    public final PddActivity activity;
    public GoodsListLoader(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void params(HttpRequest.Builder builder, boolean isRefresh) {

        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // categoryId is read when the request is built, so a tab change made just before refresh()
        // is sent with the new id. No paging parameters are added in this method.
        builder.addParams("category_id", activity.categoryId)
               .addParams("site", "pdd");
    }

    @Override
    public void onRefresh(GoodsListModel model) {

        Intrinsics.checkParameterIsNotNull(model, "model");
        activity.goodsAdapter.setNewData(model.getData());
    }

    @Override
    public void onLoadMore(GoodsListModel model) {

        Intrinsics.checkParameterIsNotNull(model, "model");
        activity.goodsAdapter.addData(model.getData());
    }

    @Override
    public String url() {
        return "goods/goods_list";
    }
}
