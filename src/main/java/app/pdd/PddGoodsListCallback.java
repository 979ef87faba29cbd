/*
 * Receives a page of goods. With code 1 the model goes to the view's goods-list handler, and with
 * any other code a fixed toast is shown. A null model or a failed request produces no visible
 * effect.
 */
package app.pdd;

import com.jr.android.newModel.GoodsListModel;

import kotlin.jvm.internal.Intrinsics;

import lib.core.base.ui.ToastUtils;
import lib.core.http.callback.HttpCallback;

public final class PddGoodsListCallback extends HttpCallback<GoodsListModel> {
    public final PddPresenterImpl presenter;
    public PddGoodsListCallback(PddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GoodsListModel model) {
        if (model != null) {
            if (model.getCode() == 1) {
                this.presenter.getView().getPddGoodsListSuc(model);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }

    @Override
    public void onFailure(Throwable e, boolean httpFailure) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}
