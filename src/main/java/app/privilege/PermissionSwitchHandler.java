package app.privilege;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.core.util.IntentUtils;
import lib.core.widget.ConfirmDialog;

public final class PermissionSwitchHandler extends Lambda implements Function2 {
    public final LocationPermissionPrompt holder;
    public PermissionSwitchHandler(LocationPermissionPrompt holder) {
        super(2);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.invoke((ConfirmDialog) p1, (boolean) p2);
        return Unit.INSTANCE;
    }

    /**
     * True retries the location request. False opens the app's detail settings page.
     */
    public final void invoke(ConfirmDialog v, boolean _switch) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (_switch) {
            holder.fragment.requestPermission();
        } else {
            IntentUtils intentUtils = IntentUtils.INSTANCE;
            FragmentActivity activity = holder.fragment.getActivity();
            // getActivity returns null once the fragment is detached, so this path throws
            // NullPointerException then.
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            intentUtils.goAppDetailSettingIntent(activity, -1);
        }

    }
}
