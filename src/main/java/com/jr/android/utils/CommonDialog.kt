/*
 * Shows the app's popup dialogs, each built by QuickDialog from its own layout with click handlers
 * on the listed view ids. Every handled tap runs the matching callback and then dismisses the
 * dialog. The money and free-buy dialogs share one pattern: a local tapped flag lets their
 * onDismiss handler run no() only when the dialog closed without a button tap. The compare-price
 * dialog checks the user's invite code before buying and otherwise hands the goods fields to
 * BCUtils.action.
 */
package com.jr.android.utils

import android.content.Context
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.GoodsDetail
import com.jr.android.ui.login.BindInviteCodeActivity
import www.osheng.osapp.R
import lib.base.util.check.CheckUtils
import lib.core.widget.ConfirmDialog
import org.quick.dialog.QuickDialog

object CommonDialog {

    /**
     * knownTv runs no() and inviteTv runs yes(). Touching outside or pressing back closes the
     * dialog without running either.
     */
    fun showPddAuth(context: Context, no: () -> Unit = {}, yes: () -> Unit = {}) {
        QuickDialog.Builder(context, R.layout.dialog_pdd_auth)
            .canceledOnTouchOutside(true)
            .blockBackKey(false)
            .show { dialog, holder ->
                holder.setOnClick({ view, _ ->
                    when (view.id) {
                        R.id.knownTv -> no()
                        R.id.inviteTv -> yes()
                    }
                    // Callbacks run before dismiss, so the dialog is still showing while they
                    // execute.
                    dialog.dismiss()
                }, R.id.knownTv, R.id.inviteTv)
            }
    }

    /**
     * money is shown as given after a "¥" sign, so the default shows "¥0". obtainTv runs yes();
     * closing the dialog any other way runs no().
     */
    fun showObtainMoneyDialog(context: Context, money: String = "0", no: () -> Unit = {}, yes: () -> Unit = {}) {
        // Each call gets its own flag. The click handler sets it before calling dismiss, so
        // onDismiss skips no() after a button tap.
        var tapped = false
        QuickDialog.Builder(context, R.layout.dialog_obtain_money)
            .canceledOnTouchOutside(true)
            .blockBackKey(false)
            .onDismiss {
                if (!tapped) no()
            }
            .show { dialog, holder ->
                holder.setText(R.id.hintTv, "¥$money")
                    .setOnClick({ view, _ ->
                        tapped = true
                        when (view.id) {
                            R.id.obtainTv -> yes()
                        }
                        dialog.dismiss()
                    }, R.id.obtainTv)
            }
    }

    /** closeIv runs no() and obtainTv yes(); closing the dialog any other way runs no(). */
    fun showFreeBuyDialog(context: Context, content: String, no: () -> Unit = {}, yes: () -> Unit = {}) {
        // Because closeIv sets this flag before calling no() itself, onDismiss does not run no() a
        // second time.
        var tapped = false
        QuickDialog.Builder(context, R.layout.dialog_free_buy)
            .canceledOnTouchOutside(true)
            .blockBackKey(false)
            .onDismiss {
                if (!tapped) no()
            }
            .show { dialog, holder ->
                holder.setText(R.id.hintTv, content)
                    .setOnClick({ view, _ ->
                        tapped = true
                        when (view.id) {
                            R.id.closeIv -> no()
                            R.id.obtainTv -> yes()
                        }
                        dialog.dismiss()
                    }, R.id.obtainTv, R.id.closeIv)
            }
    }

    /**
     * Touching outside does not close this dialog. shareBuyBtn only dismisses it, while
     * directBuyBtn also runs the purchase check below.
     */
    fun showComparePriceDialog(baseActivity: BaseActivity, goodsDetail: GoodsDetail) {
        QuickDialog.Builder(baseActivity, R.layout.dialog_compare_price)
            .canceledOnTouchOutside(false)
            .show { dialog, holder ->
                holder.setText(R.id.shareBuyBtn, "分享奖¥${goodsDetail.shareGet}")
                    .setOnClick({ view, _ ->
                        when (view.id) {
                            R.id.directBuyBtn -> goodsDetail?.let {
                                // Buying directly needs a bound inviter; without one, offer to fill it in
                                if (CheckUtils.isEmpty(App.instance.userInfo().data.invite_code)) {
                                    ConfirmDialog(baseActivity)
                                            .default_("执行该操作需要绑定邀请人")
                                            .setBtnRight("去填写")
                                            .setBtnLeft("稍后填写")
                                            .show { _, isRight ->
                                                if (isRight) {
                                                    // Only the right button opens the invite-code
                                                    // screen. The left button closes the confirm dialog
                                                    // with no further action.
                                                    BindInviteCodeActivity.updateInviteCode(baseActivity, 3)
                                                            .navigation()
                                                }
                                            }
                                } else {
                                    // Reached only when the user already has a non-empty invite
                                    // code.
                                    BCUtils.action(baseActivity, it.site, it.goodsId, it.couponurl)
                                }
                            }
                        }
                        // This runs for both buttons, so the compare dialog closes even while the
                        // confirm dialog is still open.
                        dialog.dismiss()
                    }, R.id.shareBuyBtn, R.id.directBuyBtn)
            }
    }
}
