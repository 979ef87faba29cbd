/*
 * Click handler that ignores which view was clicked and hands every click to the activity's own
 * back-press handling.
 */
package app.pdd;

import android.view.View;

import com.jr.android.ui.pdd.PddActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PddActivity activity;
    public BackClickListener(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
