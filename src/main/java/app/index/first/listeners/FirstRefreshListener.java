/*
 * On pull-to-refresh, restarts the first page's presenter so the page's data is requested again.
 * The refresh layout passed in is only null-checked.
 */
package app.index.first.listeners;

import com.jr.android.ui.index.first.FirstFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class FirstRefreshListener implements OnRefreshListener {
    public final FirstFragment fragment;

    public FirstRefreshListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkParameterIsNotNull(refreshLayout, "it");
        this.fragment.getPresenter().start();
    }
}
