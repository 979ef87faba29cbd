/*
 * Ties the floating action button and pull-to-refresh on an OtherFragment to the app bar state.
 * When collapsed, the button is shown and its tag set to true; in any other state it is hidden and
 * the tag set to false. Pull-to-refresh is enabled only when the bar is fully expanded and
 * disabled in every other state.
 */
package app.index.first.listeners;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jr.android.ui.index.first.OtherFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.jr.android.ResId;
import kotlin.jvm.internal.Intrinsics;
import lib.common.core.appbar.AppBarStateChangeListener;

public final class OtherAppBarListener extends AppBarStateChangeListener {
    public final OtherFragment fragment;

    public OtherAppBarListener(OtherFragment otherFragment) {
        this.fragment = otherFragment;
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
        switch (state) {
            case COLLAPSED:
                FloatingActionButton floatingActionButton = this.fragment.getView().findViewById(ResId.fab);
                Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "fab");
                // The Boolean tag stores the collapsed state on the button itself.
                floatingActionButton.setTag(true);
                floatingActionButton = this.fragment.getView().findViewById(ResId.fab);
                Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "fab");
                floatingActionButton.setVisibility(View.VISIBLE);
                SmartRefreshLayout smartRefreshLayout = this.fragment.getView().findViewById(ResId.refreshLayout);
                Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "refreshLayout");
                // break leads to the shared step after the switch, which disables refreshing. When
                // refreshing is already off the method returns, so setEnabled(false) runs only on
                // a change. For example, COLLAPSED with refresh enabled shows the fab, sets its
                // tag to true, then disables refresh.
                if (smartRefreshLayout.isEnabled()) {
                    break;
                }
                return;
            case EXPANDED:
                floatingActionButton = this.fragment.getView().findViewById(ResId.fab);
                Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "fab");
                floatingActionButton.setTag(false);
                floatingActionButton = this.fragment.getView().findViewById(ResId.fab);
                Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "fab");
                floatingActionButton.setVisibility(View.GONE);
                SmartRefreshLayout smartRefreshLayout2 = this.fragment.getView().findViewById(ResId.refreshLayout);
                Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout2, "refreshLayout");
                // Expanded is the only state that turns pull-to-refresh back on.
                smartRefreshLayout2.setEnabled(true);
                return;
            // Reached for IDLE and any other state. The button is handled as for EXPANDED, but
            // refresh is disabled as for COLLAPSED.
            default:
                floatingActionButton = this.fragment.getView().findViewById(ResId.fab);
                Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "fab");
                floatingActionButton.setTag(false);
                floatingActionButton = this.fragment.getView().findViewById(ResId.fab);
                Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "fab");
                floatingActionButton.setVisibility(View.GONE);
                smartRefreshLayout = this.fragment.getView().findViewById(ResId.refreshLayout);
                Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "refreshLayout");
                if (smartRefreshLayout.isEnabled()) {
                    break;
                }
                return;
        }
        // Shared exit for COLLAPSED and the default case when refresh was still enabled.
        SmartRefreshLayout smartRefreshLayout3 = this.fragment.getView().findViewById(ResId.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout3, "refreshLayout");
        smartRefreshLayout3.setEnabled(false);
    }
}
