/*
 * Builds a lookup from each app bar state's ordinal to a case number: EXPANDED to 1, COLLAPSED to
 * 2 and IDLE to 3. Any other ordinal keeps Java's default 0.
 */
package app.index.first.listeners;

import lib.common.core.appbar.AppBarStateChangeListener;

public final class AppBarStateMappings {
    public static final int[] CASE_BY_STATE = new int[AppBarStateChangeListener.State.values().length];

    static {
        CASE_BY_STATE[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        CASE_BY_STATE[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 2;
        CASE_BY_STATE[AppBarStateChangeListener.State.IDLE.ordinal()] = 3;
    }
}
