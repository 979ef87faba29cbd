/*
 * Receives the result of the presenter's category request. When the code is 1 it hands the model
 * to getTaobaoCategorySuc, and any other code shows an error toast. It overrides no start or end
 * hook, so it does not touch the loading dialog.
 */
package app.taobao;

import com.jr.android.newModel.HomeCategoryModel;

import kotlin.jvm.internal.Intrinsics;

import lib.core.base.ui.ToastUtils;
import lib.core.http.callback.HttpCallback;

public final class TaobaoCategoryCallback extends HttpCallback<HomeCategoryModel> {

    public final TaobaoPresenterImpl presenter;

    public TaobaoCategoryCallback(TaobaoPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(HomeCategoryModel model) {
        // A null model produces neither a toast nor a view update.
        if (null != model) {
            if (model.code == 1) {
                presenter.getView().getTaobaoCategorySuc(model);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }

}
