/*
 * Two-argument Kotlin lambda for the invite-code confirm dialog. The generic invoke casts its
 * arguments to the dialog and a boolean and returns Unit, and the typed invoke acts only when the
 * boolean is true. In that case it opens the invite-code screen from the fragment's host activity
 * with the argument 3, passing a navigation callback that holds this handler.
 */
package app.privilege;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.UserModel;
import com.jr.android.ui.login.BindInviteCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.core.widget.ConfirmDialog;

public final class InviteCodeBindHandler extends Lambda implements Function2 {
    public final UserModel.DataBean dataBean;
    public final InviteCodePrompt parent;
    public InviteCodeBindHandler(UserModel.DataBean dataBean, InviteCodePrompt parent) {
        super(2);
        this.dataBean = dataBean;
        this.parent = parent;
    }

    @Override
    public Object invoke(Object dialog, Object isConfirm) {
        this.invoke((ConfirmDialog) dialog, (boolean) isConfirm);
        return Unit.INSTANCE;
    }

    public final void invoke(ConfirmDialog v, boolean _switch) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (_switch) {
            FragmentActivity activity = parent.owner.fragment.getActivity();
            // If the fragment has no host activity, throwNpe throws here and navigation is never
            // reached.
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            InviteCodeNavigationCallback callback = new InviteCodeNavigationCallback(this);
            BindInviteCodeActivity.Companion.updateInviteCode(activity, 3).navigation(callback);
        }

    }
}
