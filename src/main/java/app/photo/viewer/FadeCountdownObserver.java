/*
 * Fades the photo pager as countdown ticks arrive: each tick sets the pager background to black,
 * with the tick as alpha. From tick 254 upward it also hides the toolbar and action container and
 * applies fixed system UI flags. While the activity's cancelHideAnim flag is set, each tick also
 * cancels hideAnimFuture.
 */
package app.photo.viewer;

import android.graphics.Color;
import android.view.View;

import app.timer.CountdownCallback;

import java.util.concurrent.Future;

import org.quick.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class FadeCountdownObserver implements CountdownCallback {
    public final SelectorAndShowActivity activity;

    public FadeCountdownObserver(SelectorAndShowActivity selectorAndShowActivity) {
        this.activity = selectorAndShowActivity;
    }

    public final void onNext(long tick) {
        Future future;
        if (this.activity.cancelHideAnim && (future = this.activity.hideAnimFuture) != null) {
            future.cancel(true);
        }
        if (tick >= 254) {
            // fully faded: switch to immersive mode and hide the bars
            this.activity.getViewPager().setSystemUiVisibility(4871);
            this.activity.getToolbar().setVisibility(View.GONE);
            this.activity.getActionContainer().setVisibility(View.GONE);
        }
        // Tick 128 gives roughly half-opaque black; Color.argb takes channels in the range 0-255.
        this.activity.getViewPager().setBackgroundColor(Color.argb((int) tick, 0, 0, 0));
        common.log.Logger.e((int) tick);
    }

    @Override
    public void onNext(Object o) {
        onNext(((Number) o).longValue());
    }

    public final void onAccept(long tick) {
    }

    @Override
    public void onAccept(Object o) {
        onAccept(((Number) o).longValue());
    }
}
