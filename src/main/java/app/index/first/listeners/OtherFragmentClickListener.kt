/*
 * On any click, opens HourListActivity with the fragment's id argument and a fixed title, and does
 * nothing when the fragment has no arguments.
 */
package app.index.first.listeners

import android.view.View
import com.jr.android.ui.index.first.HourListActivity
import com.jr.android.ui.index.first.OtherFragment

class OtherFragmentClickListener(val otherFragment: OtherFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val arguments = otherFragment.arguments ?: return
        otherFragment.startActivity(HourListActivity::class.java)
                .addParams("id", arguments.getString("id", ""))
                .addParams("title", "过去一小时卖爆")
                .navigation()
    }
}
