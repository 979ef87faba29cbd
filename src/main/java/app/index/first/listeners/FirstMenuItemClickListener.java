/*
 * Routes a tap on the first page's menu to the Route stored on the tapped menu item, navigating
 * through RouteUtils from the fragment's context.
 */
package app.index.first.listeners;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;

import kotlin.jvm.internal.Intrinsics;
import lib.base.core.model.Route;

public final class FirstMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public FirstMenuItemClickListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        HomeModel.DataBean.MenuBean item = this.fragment.getMenuAdapter().getItem(position);
        // A missing item is ignored, but a fragment with no context throws NullPointerException.
        if (item != null) {
            Context context = this.fragment.getContext();
            if (context != null) {
                Route route = item.getRoute();
                // Throws if the menu item carries no route, so navigation never receives null.
                Intrinsics.checkExpressionValueIsNotNull(route, "route");
                RouteUtils.INSTANCE.navigation(context, route);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
