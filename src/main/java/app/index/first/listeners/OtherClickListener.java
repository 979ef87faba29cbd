/*
 * Forwards any click to the fragment's onClickAction. The clicked view is ignored, so one instance
 * can serve several views alike.
 */
package app.index.first.listeners;

import android.view.View;

import com.jr.android.ui.index.first.OtherFragment;

public final class OtherClickListener implements View.OnClickListener {
    public final OtherFragment fragment;

    public OtherClickListener(OtherFragment otherFragment) {
        this.fragment = otherFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onClickAction();
    }
}
