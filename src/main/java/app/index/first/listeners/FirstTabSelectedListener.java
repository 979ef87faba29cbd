/*
 * Restyles the first page's custom tabs as the selection moves. The selected tab's title and
 * subtitle are marked selected, and while the app bar is collapsed its indicator replaces the
 * subtitle; the tab left behind loses both. Both paths read the fragment's hasCollapsed flag,
 * which FirstAppBarListener sets before asking for a tab refresh. Tabs without a custom view are
 * left alone, and reselecting a tab changes nothing.
 */
package app.index.first.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.index.first.FirstFragment;

import kotlin.jvm.internal.Intrinsics;

import www.osheng.osapp.R;

public final class FirstTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final FirstFragment fragment;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // A null tab, or one without a custom view, returns quietly. The custom view is read again
        // before each lookup, and if it turns null between reads the call throws
        // NullPointerException.
        if (tab != null) {
            if (tab.getCustomView() != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    // The three lookups find titleTv, subTitleTv and indicatorTv inside this tab's
                    // own custom view rather than the fragment's layout, and cast each to
                    // TextView.
                    TextView titleTv = (TextView) this.fragment.getView(R.id.titleTv, customView);
                    customView = tab.getCustomView();
                    if (customView != null) {
                        TextView subTitleTv = (TextView) this.fragment.getView(R.id.subTitleTv, customView);
                        customView = tab.getCustomView();
                        if (customView != null) {
                            TextView indicatorTv = (TextView) this.fragment.getView(R.id.indicatorTv, customView);
                            titleTv.setSelected(false);
                            subTitleTv.setSelected(false);
                            // An unselected tab never shows its indicator.
                            indicatorTv.setVisibility(View.GONE);
                            // Subtitle is INVISIBLE while collapsed, VISIBLE otherwise;
                            // INVISIBLE keeps its space, so the tab height does not jump.
                            subTitleTv.setVisibility(this.fragment.hasCollapsed ? View.INVISIBLE : View.VISIBLE);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Null handling matches onTabUnselected: nothing happens for a null tab or a tab without a
        // custom view.
        if (tab != null) {
            if (tab.getCustomView() != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView titleTv = (TextView) this.fragment.getView(R.id.titleTv, customView);
                    customView = tab.getCustomView();
                    if (customView != null) {
                        TextView subTitleTv = (TextView) this.fragment.getView(R.id.subTitleTv, customView);
                        customView = tab.getCustomView();
                        if (customView != null) {
                            TextView indicatorTv = (TextView) this.fragment.getView(R.id.indicatorTv, customView);
                            // Collapsed example: after this runs the new tab shows its indicator
                            // with the subtitle hidden, while the tab just left shows no indicator
                            // and also has its subtitle hidden.
                            titleTv.setSelected(true);
                            subTitleTv.setSelected(true);
                            // The indicator replaces the subtitle while collapsed: indicator
                            // VISIBLE and subtitle INVISIBLE; when expanded, indicator
                            // GONE and subtitle VISIBLE.
                            indicatorTv.setVisibility(this.fragment.hasCollapsed ? View.VISIBLE : View.GONE);
                            subTitleTv.setVisibility(this.fragment.hasCollapsed ? View.INVISIBLE : View.VISIBLE);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Reselecting needs no restyle, because the tab's views already hold the selected state from
     * onTabSelected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public FirstTabSelectedListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }
}
