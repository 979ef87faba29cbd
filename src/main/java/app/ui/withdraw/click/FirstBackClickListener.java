/*
 * Click handler that makes a view on TiXanActivityFirst behave like the back key by calling the
 * activity's onBackPressed.
 */
package app.ui.withdraw.click;

import android.view.View;

import com.jr.android.ui.tiXian.TiXanActivityFirst;

public final class FirstBackClickListener implements View.OnClickListener {

    public final TiXanActivityFirst activity;

    public FirstBackClickListener(TiXanActivityFirst activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

}
