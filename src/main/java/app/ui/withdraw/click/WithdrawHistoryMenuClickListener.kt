/*
 * Opens the earnings history screen from the withdraw menu, titled "收益记录" and with "id" set to a
 * one-element int array holding 1.
 */
package app.ui.withdraw.click

import android.view.MenuItem
import com.jr.android.ui.shouYi.history.ShouYiHistoryActivity
import com.jr.android.ui.tiXian.WithdrawActivity

/**菜单点击->收益记录*/
class WithdrawHistoryMenuClickListener(private val activity:WithdrawActivity):(MenuItem) -> Boolean{
    override fun invoke(item: MenuItem): Boolean {
        activity.startActivity(ShouYiHistoryActivity::class.java)
                .addParams("title", arrayOf("收益记录"))
                .addParams("id", intArrayOf(1))
                .navigation()
        // Returns true to report the menu click as handled, whichever item was tapped.
        return true
    }
}
