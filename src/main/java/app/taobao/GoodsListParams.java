/*
 * Supplies the paged goods-list request for a RecyclerViewX list and feeds the results into the
 * activity's goods adapter. params builds the query from the activity's current categoryId and
 * page, and url gives the relative endpoint. The refresh callback replaces the adapter data and
 * the load-more callback appends to it. categoryId and page are read from the activity's fields,
 * which TaobaoTabListener sets before it triggers a refresh.
 */
package app.taobao;

import android.annotation.SuppressLint;

import com.jr.android.newModel.GoodsListModel;
import com.jr.android.ui.taobao.TaoBaoActivity;
import com.jr.android.utils.PhoneUtils;

import kotlin.jvm.internal.Intrinsics;

import lib.core.http.HttpRequest;

import org.quick.core.widgets.RecyclerViewX;

public final class GoodsListParams extends RecyclerViewX.RequestCallback<GoodsListModel> {

    public final TaoBaoActivity activity;

    public GoodsListParams(TaoBaoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadMore(GoodsListModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Appends the new page after the rows already shown.
        activity.getGoodsAdapter().addData(model.getData());
    }

    @Override
    public void onRefresh(GoodsListModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Replaces all rows, so a refresh discards every page loaded before it.
        activity.getGoodsAdapter().setNewData(model.getData());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void params(HttpRequest.Builder builder, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        String imei;
        // the IMEI is sent empty when it cannot be read
        try {
            imei = PhoneUtils.getIMEI();
            Intrinsics.checkExpressionValueIsNotNull(imei, "PhoneUtils.getIMEI()");
        } catch (Exception e) {
            imei = "";
        }
        // page is only read here and never advanced, and page_size is fixed at 20 rows per
        // request.
        builder.addParams("category_id", activity.categoryId)
        .addParams("column_id", "9")
                .addParams("column_second_id", "5")
        .addParams("page", activity.page)
        .addParams("page_size", 20)
        .addParams("imei", imei)
                .addParams("site", "haodanku");
    }

    @Override
    public String url() {
        return "goods/goods_list";
    }

}
