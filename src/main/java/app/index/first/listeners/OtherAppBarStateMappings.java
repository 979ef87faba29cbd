/*
 * Maps app bar state ordinals to case numbers, EXPANDED to 1 and COLLAPSED to 2. IDLE and any
 * other state keep the default 0.
 */
package app.index.first.listeners;

import lib.common.core.appbar.AppBarStateChangeListener;

public final class OtherAppBarStateMappings {
    public static final int[] CASE_BY_STATE = new int[AppBarStateChangeListener.State.values().length];

    static {
        CASE_BY_STATE[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        CASE_BY_STATE[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 2;
    }
}
