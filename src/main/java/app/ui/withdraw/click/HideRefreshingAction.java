/*
 * Zero-argument Kotlin function that stops the swipe-refresh spinner on the withdraw activity.
 * invoke delegates to hideRefreshing and returns Unit.
 */
package app.ui.withdraw.click;

import com.jr.android.ResId;

import com.jr.android.ui.tiXian.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.quick.core.widgets.CompatSwipeRefreshLayout;

public final class HideRefreshingAction extends Lambda implements Function0 {

    public final WithdrawActivity activity;

    public HideRefreshingAction(WithdrawActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        hideRefreshing();
        return Unit.INSTANCE;
    }

    public final void hideRefreshing() {
        // The layout is looked up on every call instead of cached. A missing view fails the
        // non-null check below with an exception.
        CompatSwipeRefreshLayout refreshLayout = activity.findViewById(ResId.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
        refreshLayout.setRefreshing(false);
    }

}
