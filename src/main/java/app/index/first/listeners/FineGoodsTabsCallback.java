/*
 * Turns a successful result, a list of tab titles, into the fine-goods screen's tabs. The pager
 * gets one FineGoodsListFragment page per title, and the TabLayout is linked to that pager and
 * then refilled with one tab per title. On failure the message is only null-checked, and nothing
 * on screen changes.
 */
package app.index.first.listeners;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.index.first.FineGoodsActivity;
import com.jr.android.ui.index.first.FineGoodsListFragment;

import java.util.List;

import com.jr.android.ResId;
import kotlin.jvm.internal.Intrinsics;
import lib.common.core.callback.RequestCallback;
import org.quick.core.widgets.TabFragmentViewPager;

public final class FineGoodsTabsCallback extends RequestCallback {
    public final FineGoodsActivity activity;

    public FineGoodsTabsCallback(FineGoodsActivity fineGoodsActivity) {
        this.activity = fineGoodsActivity;
    }

    @Override
    public void suc(Object value) {
        // The result arrives untyped, so the cast to List throws ClassCastException for any other
        // type before the typed overload runs.
        suc((List<String>) value);
    }

    @Override
    public void failed(Throwable e, String msg, boolean isNetwork, boolean isEmpty) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    public void suc(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "item");
        TabFragmentViewPager tabFragmentViewPager = this.activity.findViewById(ResId.tabFvp);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // The page count equals the title count, so an empty list gives no pages.
        // FineGoodsTabPageSetup receives the same list to set up each page.
        tabFragmentViewPager.setupData(supportFragmentManager, FineGoodsListFragment.class, list.size(), new FineGoodsTabPageSetup(list));
        ((TabLayout) this.activity.findViewById(ResId.tabLayout)).setupWithViewPager(this.activity.findViewById(ResId.tabFvp));
        Intrinsics.checkExpressionValueIsNotNull((TabLayout) this.activity.findViewById(ResId.tabLayout), "tabLayout");
        // Clears any tabs already present so the titles below are not added on top of them.
        if (((TabLayout) this.activity.findViewById(ResId.tabLayout)).getChildCount() > 0) {
            ((TabLayout) this.activity.findViewById(ResId.tabLayout)).removeAllTabs();
        }
        // Adds tabs in list order, using each title as both text and tag. For example, titles A
        // and B give tabs A and B, tagged A and B.
        for (String title : list) {
            ((TabLayout) this.activity.findViewById(ResId.tabLayout)).addTab(((TabLayout) this.activity.findViewById(ResId.tabLayout)).newTab().setText(title).setTag(title));
        }
    }
}
