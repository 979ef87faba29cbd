/*
 * Handles the result of the presenter's home/jp request and drives the loading dialog around it.
 * onStart shows the dialog. onResponse passes a model with code 1 to the view and shows an error
 * toast for any other code. onEnd hides the dialog after a 500 ms delay through HideDialogAction.
 */
package app.taobao;

import com.jr.android.model.JDPModel;

import kotlin.jvm.internal.Intrinsics;

import lib.core.base.ui.ToastUtils;
import lib.core.http.callback.HttpCallback;
import common.kit.task.TimerUtils;

public final class TaobaoCallback extends HttpCallback<JDPModel> {

    public final TaobaoPresenterImpl presenter;

    public TaobaoCallback(TaobaoPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onEnd() {
        TimerUtils.INSTANCE.delay(new HideDialogAction(this), 500L);
    }

    @Override
    public void onFailure(Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(JDPModel model) {
        // A null model is dropped silently, with neither a view call nor a toast.
        if (null != model) {
            if (model.getCode() == 1) {
                presenter.getView().getTaobaoSuc(model);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }

    @Override
    public void onStart() {
        presenter.getView().showDialog("加载中");
    }

}
