/*
 * Handles the result of the activation request made from the confirm action. On the success code
 * it closes that action's dialog, shows a toast, sets the cached user's pay_info.is_view to 1 and
 * saves the user info. Otherwise it toasts the message from the server.
 */
package app.privilege;

import com.jr.android.App;
import com.jr.android.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import lib.core.base.model.BaseModel;
import lib.core.http.callback.HttpCallback;

public final class ActivateCallback extends HttpCallback<BaseModel> {
    public final ActivateConfirmAction parent;
    public ActivateCallback(ActivateConfirmAction parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(BaseModel data) {
        if (data != null) {
            if (data.code == BaseActivity.Companion.getSUC()) {
                parent.dialog.dismiss();
                parent.owner.fragment.toast("激活成功");
                App.Companion.getInstance().userInfo().data.pay_info.is_view = 1;
                App.Companion.getInstance().saveUserInfo();
            } else {
                String msg = data.msg;
                // A null message fails this Kotlin check and throws before any toast is shown.
                Intrinsics.checkExpressionValueIsNotNull(msg, "msg");
                parent.owner.fragment.toast(msg);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, boolean httpFailure) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}
