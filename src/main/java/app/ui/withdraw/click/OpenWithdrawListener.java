/*
 * Click handler that opens WithdrawActivity from TiXanActivityFirst through its companion action,
 * always passing 0 as the second argument.
 */
package app.ui.withdraw.click;

import android.view.View;

import com.jr.android.ui.tiXian.TiXanActivityFirst;
import com.jr.android.ui.tiXian.WithdrawActivity;

public final class OpenWithdrawListener implements View.OnClickListener {

    public final TiXanActivityFirst activity;

    public OpenWithdrawListener(TiXanActivityFirst activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        WithdrawActivity.Companion.action(activity, 0);
    }

}
