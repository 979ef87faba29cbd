/*
 * Reacts to the first page's app bar state by recording collapse in the fragment's hasCollapsed
 * flag, showing or hiding the parent's category bar, and then asking the fragment to redraw its
 * tab indicators. FirstTabSelectedListener styles those tabs from the same flag.
 */
package app.index.first.listeners;

import com.google.android.material.appbar.AppBarLayout;
import com.jr.android.ui.index.first.FirstFragment;

import common.log.Logger;
import kotlin.jvm.internal.Intrinsics;
import lib.common.core.appbar.AppBarStateChangeListener;

public final class FirstAppBarListener extends AppBarStateChangeListener {
    public final FirstFragment fragment;

    public FirstAppBarListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        super.onOffsetChanged(appBarLayout, verticalOffset);
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Logger.e("iiii:" + state);
        // IDLE only clears the flag and leaves category visibility as it was. Every other state
        // apart from COLLAPSED, EXPANDED included, clears the flag and shows the category.
        switch (state) {
            case COLLAPSED:
                this.fragment.hasCollapsed = true;
                this.fragment.getParent().setCategoryVisible(false);
                break;
            case IDLE:
                this.fragment.hasCollapsed = false;
                break;
            default:
                this.fragment.hasCollapsed = false;
                this.fragment.getParent().setCategoryVisible(true);
                break;
        }
        // Runs after the flag is written, so the indicators read the new state.
        this.fragment.refreshTabIndicators();
    }
}
