/*
 * Handles category tab changes. Selecting a tab resets paging to the first page, stores the tab's
 * tag as the current category id, and refreshes the bottom list. Unselect and reselect only check
 * that their argument is not null.
 */
package app.pdd;

import com.jr.android.ResId;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.pdd.PddActivity;

import kotlin.jvm.internal.Intrinsics;

import org.quick.core.widgets.RecyclerViewX;

public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final PddActivity activity;
    public CategoryTabListener(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // A tag whose string form is "-1" leaves the page, the category and the list untouched. A
        // null tag becomes "null" through String.valueOf and is then used as the category id.
        if (!String.valueOf(tab.getTag()).equals("-1")) {
            activity.page = 1;
            activity.categoryId = String.valueOf(tab.getTag());
            ((RecyclerViewX) activity.findViewById(ResId.bottomRv)).refresh();
        }

    }
}
