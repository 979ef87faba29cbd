/*
 * Starts a withdraw request only when the activity's check passes. It sends the type and the input
 * value as a string, together with success and failure handlers that reach the activity through
 * this listener.
 */
package app.ui.withdraw.click;

import android.view.View;

import com.jr.android.ui.tiXian.WithdrawActivity;
import com.jr.android.utils.HttpRequestUtils;

public final class WithdrawClickListener implements View.OnClickListener {

    public final WithdrawActivity activity;

    public WithdrawClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (activity.check()) {
            HttpRequestUtils.INSTANCE.withdraw(activity,
                    activity.getType(),
                    String.valueOf(activity.getInputValue()),
                    new WithdrawSuccessHandler(this),
                    new WithdrawFailureHandler(this));
        }
    }

}
