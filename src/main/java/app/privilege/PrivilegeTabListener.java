/*
 * Styles the privilege center's custom tab titles and scrolls the brand list to match the chosen
 * tab. An unselected tab's title returns to normal weight and dark gray. A selected title turns
 * bold and red, and if the brand list is idle, the fragment is marked as moving from a click, its
 * position is set from the title's tag, and moveToItem is called. Tabs without a custom view are
 * left alone.
 */
package app.privilege;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jr.android.ResId;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.privilege.PriviegeCenterFragment;

import kotlin.jvm.internal.Intrinsics;

import org.quick.core.widgets.RecyclerViewX;

import www.osheng.osapp.R;

public final class PrivilegeTabListener implements TabLayout.OnTabSelectedListener {
    public final PriviegeCenterFragment fragment;
    public PrivilegeTabListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        if (tab.getCustomView() != null) {
            View customView = tab.getCustomView();
            if (customView == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(customView, "customView!!");
            // The title is looked up inside the tab's own custom view, not the fragment layout, so
            // each call restyles only that tab's text.
            TextView titleTv = (TextView)this.fragment.getView(R.id.titleTv,
                    customView);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleTv.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        if (tab.getCustomView() != null) {
            View customView = tab.getCustomView();
            if (customView == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(customView, "customView!!");
            TextView titleTv = (TextView)this.fragment.getView(R.id.titleTv,
                    customView);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleTv.setTextColor(Color.parseColor("#FD0134"));
            RecyclerViewX recyclerView = fragment.getView().findViewById(ResId.brandRv);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "brandRv");
            // While the list is moving, the tab is restyled but no jump is made.
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            // fromClick is set before position and moveToItem, so it is already true when the move
            // begins.
            fragment.fromClick = true;
            // The tag must hold an integer string; for example "2" gives position 2. A non-numeric
            // tag throws NumberFormatException, and a null tag throws NullPointerException.
            fragment.position = Integer.parseInt(titleTv.getTag().toString());
            fragment.moveToItem(fragment.position);
        }

    }
}
