package app.index.first.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.index.first.FirstFragment;

import kotlin.jvm.internal.Intrinsics;

import www.osheng.osapp.R;

/**
 * Restyles a tab's custom view on selection. Tabs without a custom view, and null tabs, are left
 * untouched.
 */
public final class FirstTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final FirstFragment fragment;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            if (tab.getCustomView() != null) {
                FirstFragment firstFragment = this.fragment;
                View customView = tab.getCustomView();
                if (customView != null) {
                    Intrinsics.checkExpressionValueIsNotNull(customView, "tab.customView!!");
                    TextView textView = (TextView) firstFragment.getView(R.id.titleTv, customView);
                    firstFragment = this.fragment;
                    // The custom view is read again for each lookup; it throws
                    // NullPointerException if it has turned null in between.
                    customView = tab.getCustomView();
                    if (customView != null) {
                        Intrinsics.checkExpressionValueIsNotNull(customView, "tab.customView!!");
                        TextView textView2 = (TextView) firstFragment.getView(R.id.subTitleTv, customView);
                        firstFragment = this.fragment;
                        customView = tab.getCustomView();
                        if (customView != null) {
                            Intrinsics.checkExpressionValueIsNotNull(customView, "tab.customView!!");
                            TextView textView3 = (TextView) firstFragment.getView(R.id.indicatorTv, customView);
                            textView.setSelected(false);
                            textView2.setSelected(false);
                            // 8 is GONE: an unselected tab never shows its indicator.
                            textView3.setVisibility(8);
                            // Subtitle is INVISIBLE (4) while collapsed, VISIBLE (0) otherwise;
                            // INVISIBLE keeps its space, so the tab height does not jump.
                            textView2.setVisibility(this.fragment.hasCollapsed ? 4 : 0);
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
        if (tab != null) {
            if (tab.getCustomView() != null) {
                FirstFragment firstFragment = this.fragment;
                View customView = tab.getCustomView();
                if (customView != null) {
                    Intrinsics.checkExpressionValueIsNotNull(customView, "tab.customView!!");
                    TextView textView = (TextView) firstFragment.getView(R.id.titleTv, customView);
                    firstFragment = this.fragment;
                    customView = tab.getCustomView();
                    if (customView != null) {
                        Intrinsics.checkExpressionValueIsNotNull(customView, "tab.customView!!");
                        TextView textView2 = (TextView) firstFragment.getView(R.id.subTitleTv, customView);
                        firstFragment = this.fragment;
                        customView = tab.getCustomView();
                        if (customView != null) {
                            Intrinsics.checkExpressionValueIsNotNull(customView, "tab.customView!!");
                            TextView textView3 = (TextView) firstFragment.getView(R.id.indicatorTv, customView);
                            textView.setSelected(true);
                            textView2.setSelected(true);
                            // The indicator replaces the subtitle while collapsed: indicator
                            // VISIBLE (0) and subtitle INVISIBLE (4); when expanded, indicator
                            // GONE (8) and subtitle VISIBLE.
                            textView3.setVisibility(this.fragment.hasCollapsed ? 0 : 8);
                            textView2.setVisibility(this.fragment.hasCollapsed ? 4 : 0);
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
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public FirstTabSelectedListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }
}
