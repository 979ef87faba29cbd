/*
 * Receives the notice text for the recharge screen. Empty text hides the second bottom card. Any
 * other text is shown in the notice view, and the card's visibility is left as it is.
 */
package app.privilege;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jr.android.ResId;

import com.jr.android.ui.privilege.PrivilegeRechargeActivity;

import kotlin.jvm.internal.Intrinsics;

import lib.common.core.callback.RequestCallback;
import lib.base.util.check.CheckUtils;

public final class NoticeCallback extends RequestCallback<String> {
    public final PrivilegeRechargeActivity activity;
    public NoticeCallback(PrivilegeRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void suc(String value) {
        // A null value fails this Kotlin check and throws before either branch runs.
        Intrinsics.checkParameterIsNotNull(value, "value");
        if (CheckUtils.INSTANCE.isEmpty(value)) {
            CardView bottom2Container = activity.findViewById(ResId.bottom2Container);
            Intrinsics.checkExpressionValueIsNotNull(bottom2Container, "bottom2Container");
            bottom2Container.setVisibility(View.GONE);
        } else {
            // The new text replaces whatever notice was shown before.
            TextView noticeTv = activity.findViewById(ResId.noticeTv);
            Intrinsics.checkExpressionValueIsNotNull(noticeTv, "noticeTv");
            noticeTv.setText(value);
        }

    }
}
