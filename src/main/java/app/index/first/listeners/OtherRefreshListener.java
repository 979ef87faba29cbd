/*
 * On pull-to-refresh, reloads an OtherFragment's menu list and then its bottom list by calling
 * refresh on each RecyclerViewX. The two run as separate reloads, and the refresh layout passed in
 * is only null-checked.
 */
package app.index.first.listeners;

import com.jr.android.ui.index.first.OtherFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.jr.android.ResId;
import kotlin.jvm.internal.Intrinsics;
import org.quick.core.widgets.RecyclerViewX;

public final class OtherRefreshListener implements OnRefreshListener {
    public final OtherFragment fragment;

    public OtherRefreshListener(OtherFragment otherFragment) {
        this.fragment = otherFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkParameterIsNotNull(refreshLayout, "it");
        ((RecyclerViewX) this.fragment.getView().findViewById(ResId.menuRv)).refresh();
        ((RecyclerViewX) this.fragment.getView().findViewById(ResId.bottomRv)).refresh();
    }
}
