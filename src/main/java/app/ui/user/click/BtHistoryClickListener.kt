/*
 * Opens BTHistoryActivity from QuYuDaiLiActivity with the fixed title "补贴明细" passed as a
 * one-element string array.
 */
package app.ui.user.click

import android.view.View
import com.jr.android.ui.user.BTHistoryActivity
import com.jr.android.ui.user.QuYuDaiLiActivity

class BtHistoryClickListener(private val activity:QuYuDaiLiActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        // The clicked view may be null and is not read.
        activity.startActivity(BTHistoryActivity::class.java).addParams("title", arrayOf("补贴明细")).navigation()
    }
}
