/*
 * Opens SearchActivity from SNActivity with "id" set to a one-element int array holding 1, where
 * the TaoBao listener uses 0.
 */
package app.ui.sn.click

import android.view.View
import com.jr.android.ui.search.SearchActivity
import com.jr.android.ui.sn.SNActivity

class SnSearchClickListener(private val activity: SNActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(SearchActivity::class.java).addParams("id", intArrayOf(1)).navigation()
    }
}
