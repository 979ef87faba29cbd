/*
 * Supplies the hour list's paged request to RecyclerViewX: the endpoint path, the query parameters
 * for each page, and how results reach the adapter. Results replace the adapter's data on refresh
 * and are appended on load-more.
 */
package app.index.first.listeners;

import com.jr.android.newModel.HaodankuModel;
import com.jr.android.ui.index.first.HourListActivity;

import com.jr.android.ResId;
import kotlin.jvm.internal.Intrinsics;
import lib.core.http.HttpRequest;
import org.quick.core.widgets.RecyclerViewX;
import org.quick.core.widgets.RecyclerViewXX;

public final class HourListCallback extends RecyclerViewX.RequestCallback<HaodankuModel> {
    public final HourListActivity activity;

    public HourListCallback(HourListActivity hourListActivity) {
        this.activity = hourListActivity;
    }

    @Override
    public String url() {
        return "goods/home_hot";
    }

    @Override
    public void onRefresh(HaodankuModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Refresh discards the old rows and shows only the new page's model.data.data.
        this.activity.getAdapter().setNewData(model.data.data);
    }

    @Override
    public void onLoadMore(HaodankuModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.activity.getAdapter().addData(model.data.data);
    }

    @Override
    public void params(HttpRequest.Builder builder, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        builder.binder(this.activity);
        builder.addParams("sale_type", "1");
        // min_id is read from the list's current page number each time a request is built.
        // isRefresh is not consulted, so the page number alone decides this value.
        builder.addParams("min_id", String.valueOf(((RecyclerViewXX) this.activity.findViewById(ResId.recyclerView)).getRecyclerViewX().getPageNumber()));
        builder.addParams("back", 20);
        builder.addParams("cid", 0);
        builder.addParams("cid", this.activity.getId());
    }
}
