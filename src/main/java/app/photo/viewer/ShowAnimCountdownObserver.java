/*
 * Brightens the photo pager's background with each countdown tick and calls the activity's
 * showAnim once the tick reaches 254. While cancelShowAnim is set, every tick also cancels
 * showAnimFuture.
 */
package app.photo.viewer;

import android.graphics.Color;

import app.timer.CountdownCallback;

import java.util.concurrent.Future;

import org.quick.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class ShowAnimCountdownObserver implements CountdownCallback {
    public final SelectorAndShowActivity activity;

    public ShowAnimCountdownObserver(SelectorAndShowActivity selectorAndShowActivity) {
        this.activity = selectorAndShowActivity;
    }

    public final void onNext(long tick) {
        Future future;
        if (this.activity.cancelShowAnim && (future = this.activity.showAnimFuture) != null) {
            future.cancel(true);
        }
        if (tick >= 254) {
            this.activity.showAnim();
        }
        // The level is tick plus one and is used for alpha and all three colour channels. Tick 0
        // gives 1 and tick 254 gives 255, the top of Color.argb's range.
        int level = (int) (((float) tick) * 1.0F) + 1;
        this.activity.getViewPager().setBackgroundColor(Color.argb(level, level, level, level));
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
