/*
 * Handles the server reply for the exclusive invite code payment. On code 1 the returned data goes
 * to PayDialog.pay tagged "exclusive_code"; otherwise the server message is shown as a toast.
 */
package app.ui.user.click

import com.jr.android.newModel.PayResultModel
import com.jr.android.utils.PayDialog
import lib.core.http.callback.HttpCallback

/**专属邀请码支付回调*/
class ExclusiveCodePayCallback(private val host:ExclusiveCodeHost) : HttpCallback<PayResultModel>() {
    /**
     * Failures produce no toast or retry here.
     */
    override fun onFailure(e: Throwable, isNetwork: Boolean) {

    }

    override fun onResponse(model: PayResultModel?) {
        if (model != null && model.code == 1) {
            PayDialog.pay(host.holder.activity, model.data, "exclusive_code")
        } else {
            // A null model shows an empty toast.
            host.holder.activity.toast(model?.msg ?: "")
        }
    }
}
