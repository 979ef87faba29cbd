/*
 * Makes any view it is set on act like the system back key for the hour-list screen by calling
 * onBackPressed.
 */
package app.index.first.listeners;

import android.view.View;

import com.jr.android.ui.index.first.HourListActivity;

public final class HourListBackClickListener implements View.OnClickListener {
    public final HourListActivity activity;

    public HourListBackClickListener(HourListActivity hourListActivity) {
        this.activity = hourListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
