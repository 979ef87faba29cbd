/*
 * Runs the withdraw form. start loads the gold balance through HttpRequestUtils with
 * BalanceHandler and HideRefreshingAction, both built on this activity. It runs on launch and
 * again in onWithdrawSuccess. The text field, the fill-max control, the confirm button, the menu
 * and pull-to-refresh each get a listener built on this activity. goldBalance, isSuc and the
 * getters are public.
 */
package com.jr.android.ui.tiXian

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.withdraw.click.BalanceHandler
import app.ui.withdraw.click.FillMaxValueListener
import app.ui.withdraw.click.HideRefreshingAction
import app.ui.withdraw.click.NoOpClickListener
import app.ui.withdraw.click.ValueTextWatcher
import app.ui.withdraw.click.WithdrawBackClickListener
import app.ui.withdraw.click.WithdrawClickListener
import app.ui.withdraw.click.WithdrawHistoryMenuClickListener
import app.ui.withdraw.click.WithdrawRefreshListener
import com.jr.android.BaseActivity
import com.jr.android.ResId
import com.jr.android.newModel.GoldBalance
import com.jr.android.utils.HttpRequestUtils
import org.quick.core.base.Navigator
import org.quick.core.widgets.CompatSwipeRefreshLayout
import org.quick.core.widgets.EditTextClear
import www.osheng.osapp.R

/** Withdraws gold to the bound Alipay account, up to the balance. */
class WithdrawActivity : BaseActivity() {
    companion object {
        fun action(context: Context, type: Int) {
            // type is stored as an Int extra; getType reads it back and falls back to 0 when it is
            // absent.
            Navigator(context, WithdrawActivity::class.java).addParams("type", type).navigation()
        }
    }

    @JvmField
    var goldBalance: GoldBalance? = null
    /**
     * check only reports this flag, and nothing in this file sets it, so from here it stays false.
     */
    var isSuc = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        findViewById<Toolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.menu_withdraw)
            // Each menu click builds a new WithdrawHistoryMenuClickListener, invokes it with the
            // item and returns its result as the handled flag.
            setOnMenuItemClickListener { WithdrawHistoryMenuClickListener(this@WithdrawActivity)(it) }
        }
        findViewById<View>(R.id.backTv).setOnClickListener(WithdrawBackClickListener(this))
        findViewById<View>(R.id.accountContainer).setOnClickListener(NoOpClickListener.INSTANCE)
        findViewById<EditTextClear>(ResId.valueEtc).addTextChangedListener(ValueTextWatcher(this))
        findViewById<View>(R.id.fillMaxTv).setOnClickListener(FillMaxValueListener(this))
        findViewById<View>(ResId.confirmBtn).apply {
            // The button starts disabled, and nothing in this file enables it.
            isEnabled = false
            setOnClickListener(WithdrawClickListener(this@WithdrawActivity))
        }
        findViewById<CompatSwipeRefreshLayout>(ResId.refreshLayout).setOnRefreshListener(WithdrawRefreshListener(this))
        start()
    }

    fun start() = HttpRequestUtils.goldBalance(this, BalanceHandler(this), HideRefreshingAction(this))

    /** The balance as numeric text; "0" while it is missing or not a number. */
    fun getMaxValue(): String = goldBalance?.money?.takeIf { it.toDoubleOrNull() != null } ?: "0"

    fun getType(): Int = intent.getIntExtra("type", 0)

    fun getInputValue(): String = findViewById<EditTextClear>(ResId.valueEtc).text.toString()

    fun check(): Boolean = isSuc

    /** The field empties and the balance is asked for again. */
    fun onWithdrawSuccess() {
        // setText fires the ValueTextWatcher added in onCreate, just as typing would.
        findViewById<EditTextClear>(ResId.valueEtc).setText("")
        start()
    }
}
