package app.index.first.listeners;

import lib.common.core.appbar.AppBarStateChangeListener;

/**
 * Only EXPANDED (1) and COLLAPSED (2) are mapped; IDLE stays 0.
 */
public final class OtherAppBarStateMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[AppBarStateChangeListener.State.values().length];

    static {
        $EnumSwitchMapping$0[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        $EnumSwitchMapping$0[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 2;
    }
}
