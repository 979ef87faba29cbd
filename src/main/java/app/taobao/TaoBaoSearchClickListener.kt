/*
 * Opens SearchActivity from TaoBaoActivity, passing "id" as a one-element int array holding 0;
 * SnSearchClickListener passes 1 instead.
 */
package app.taobao

import android.view.View
import com.jr.android.ui.search.SearchActivity
import com.jr.android.ui.taobao.TaoBaoActivity

class TaoBaoSearchClickListener(private val activity: TaoBaoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(SearchActivity::class.java).addParams("id", intArrayOf(0)).navigation()
    }
}
