/*
 * Click listener that forwards any click on its view to the held activity's onBackPressed, so the
 * view behaves like the back action.
 */
package app.photo.viewer;

import android.view.View;

import org.quick.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SelectorAndShowActivity activity;

    public BackClickListener(SelectorAndShowActivity selectorAndShowActivity) {
        this.activity = selectorAndShowActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
