package app.index.first.listeners;

import lib.common.core.appbar.AppBarStateChangeListener;

/**
 * Case numbers per State ordinal: EXPANDED 1, COLLAPSED 2, IDLE 3; unlisted states stay 0.
 */
public final class AppBarStateMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[AppBarStateChangeListener.State.values().length];

    static {
        $EnumSwitchMapping$0[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        $EnumSwitchMapping$0[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 2;
        $EnumSwitchMapping$0[AppBarStateChangeListener.State.IDLE.ordinal()] = 3;
    }
}
