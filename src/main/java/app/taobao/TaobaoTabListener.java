/*
 * Reloads the goods list when a category tab is chosen. The tab's tag becomes the activity's
 * categoryId, the page resets to 1 and the bottom RecyclerViewX refreshes, so the next request
 * built from these fields asks for that category from the start.
 */
package app.taobao;

import com.jr.android.ResId;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.taobao.TaoBaoActivity;

import kotlin.jvm.internal.Intrinsics;

import org.quick.core.widgets.RecyclerViewX;

public final class TaobaoTabListener implements TabLayout.OnTabSelectedListener {

    public final TaoBaoActivity activity;

    public TaobaoTabListener(TaoBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // String.valueOf turns a missing tag into "null", which is not "-1" and so still triggers
        // a reload.
        String categoryId = String.valueOf(tab.getTag());
        // a tab tagged "-1" does not reload the list
        if (!"-1".equals(categoryId)) {
            // The page is reset before refresh so the new category starts from its first page
            // rather than wherever the old one stopped.
            activity.page = 1;
            activity.categoryId = String.valueOf(tab.getTag());
            ((RecyclerViewX) activity.findViewById(ResId.bottomRv)).refresh();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

}
