/*
 * Two-argument lambda for the location-permission dialog. The generic invoke casts its arguments
 * to the dialog and a boolean and returns Unit. A true value asks the fragment to request the
 * permission again. A false value opens the app's detail settings screen from the fragment's host
 * activity.
 */
package app.privilege;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.core.util.IntentUtils;
import lib.core.widget.ConfirmDialog;

public final class PermissionSwitchHandler extends Lambda implements Function2 {
    public final LocationPermissionPrompt prompt;
    public PermissionSwitchHandler(LocationPermissionPrompt prompt) {
        super(2);
        this.prompt = prompt;
    }

    @Override
    public Object invoke(Object dialog, Object isRetry) {
        this.invoke((ConfirmDialog) dialog, (boolean) isRetry);
        return Unit.INSTANCE;
    }

    public final void invoke(ConfirmDialog v, boolean _switch) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (_switch) {
            prompt.fragment.requestPermission();
        } else {
            FragmentActivity activity = prompt.fragment.getActivity();
            // Without a host activity, throwNpe throws here and the settings screen is never
            // opened.
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            IntentUtils.INSTANCE.goAppDetailSettingIntent(activity, -1);
        }

    }
}
