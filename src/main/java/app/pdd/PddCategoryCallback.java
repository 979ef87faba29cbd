/*
 * Receives the category list response and passes it to the presenter's view only when the code is
 * 1. Any other code shows a fixed toast, while a null response and a failed request have no
 * visible effect.
 */
package app.pdd;

import com.jr.android.newModel.HomeCategoryModel;

import kotlin.jvm.internal.Intrinsics;

import lib.core.base.ui.ToastUtils;
import lib.core.http.callback.HttpCallback;

public final class PddCategoryCallback extends HttpCallback<HomeCategoryModel> {
    public final PddPresenterImpl presenter;
    public PddCategoryCallback(PddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(HomeCategoryModel model) {
        if (model != null) {
            if (model.code == 1) {
                this.presenter.getView().getPddCategorySuc(model);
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
