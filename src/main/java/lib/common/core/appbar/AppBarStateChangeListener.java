/*
 * Maps the app bar's raw vertical offset to one of three states and calls onStateChanged only when
 * that state differs from the last one reported, so a subclass sees each change once and not every
 * scroll step.
 */
package lib.common.core.appbar;

import com.google.android.material.appbar.AppBarLayout;

/** Reports when an app bar becomes fully expanded, fully collapsed or in between. */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first offset that falls midway reports nothing.
     */
    private State current = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // With a scroll range of 300, offset 0 is expanded, -300 (abs 300) is collapsed and -120
        // is idle.
        State state = offset == 0 ? State.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != current) {
            current = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
