/*
 * Handles the home request and wraps it in a view dialog, which is shown with a fixed message at
 * start and hidden at end. Between these, a code of 1 delivers the model to the view and any other
 * code shows a fixed toast. A null model gets only the dialog steps.
 */
package app.pdd;

import com.jr.android.model.JDPModel;

import kotlin.jvm.internal.Intrinsics;

import lib.core.base.ui.ToastUtils;
import lib.core.http.callback.HttpCallback;

public final class PddHomeCallback extends HttpCallback<JDPModel> {
    public final PddPresenterImpl presenter;
    public PddHomeCallback(PddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        this.presenter.getView().showDialog("加载中");
    }

    @Override
    public void onEnd() {
        this.presenter.getView().hideDialog();
    }

    @Override
    public void onResponse(JDPModel model) {
        if (model != null) {
            if (model.getCode() == 1) {
                this.presenter.getView().getPddSuc(model);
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
