/*
 * Click handler that calls the withdraw activity's onBackPressed when the view is tapped.
 */
package app.ui.withdraw.click;

import android.view.View;

import com.jr.android.ui.tiXian.WithdrawActivity;

public final class WithdrawBackClickListener implements View.OnClickListener {

    public final WithdrawActivity activity;

    public WithdrawBackClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }

}
