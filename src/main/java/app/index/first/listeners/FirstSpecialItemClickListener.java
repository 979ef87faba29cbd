/*
 * Navigates to the Route of a tapped entry in the first page's special list, whose items are
 * HomeModel.DataBean.AdBean.ListBeanX.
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

public final class FirstSpecialItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public FirstSpecialItemClickListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        Context context = this.fragment.getContext();
        // Unlike the menu listener, both a missing context and a missing item throw
        // NullPointerException. The context is checked before the item is read.
        if (context != null) {
            Object item = this.fragment.getSpecialAdapter().getItem(position);
            if (item != null) {
                // The adapter item is typed Object here, so an item of any other class fails this
                // cast with ClassCastException.
                Route route = ((HomeModel.DataBean.AdBean.ListBeanX) item).getRoute();
                Intrinsics.checkExpressionValueIsNotNull(route, "specialAdapter.getItem(position)!!.route");
                RouteUtils.INSTANCE.navigation(context, route);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
