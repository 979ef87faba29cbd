/*
 * Swipe-to-refresh handler that reruns the withdraw activity's start, so a pull repeats whatever
 * start loads.
 */
package app.ui.withdraw.click;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.tiXian.WithdrawActivity;

public final class WithdrawRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WithdrawActivity activity;

    public WithdrawRefreshListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.start();
    }

}
