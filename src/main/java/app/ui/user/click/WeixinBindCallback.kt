/*
 * Handles the reply to a WeChat-number bind request. It shows a loading dialog for the request's
 * duration, and on success stores the number in the cached user info.
 */
package app.ui.user.click

import com.jr.android.App
import com.jr.android.BaseActivity
import lib.core.base.model.BaseModel
import lib.core.dialog.DialogHelper
import lib.core.http.callback.HttpCallback

/**微信绑定回调*/
class WeixinBindCallback(private val host:WeixinBindHost,private val weixinNo: String) : HttpCallback<BaseModel>() {
    /**
     * Failures show nothing beyond the dialog being dismissed in onEnd.
     */
    override fun onFailure(e: Throwable, isNetwork: Boolean) {

    }
    /**
     * Paired with onEnd, which dismisses the same loadingDialog.
     */
    override fun onStart() {
        host.holder.fragment.loadingDialog.show("绑定中")
    }

    override fun onEnd() {
        host.holder.fragment.loadingDialog.dismiss()
    }

    override fun onResponse(model: BaseModel?) {
        // Success means the response code equals BaseActivity.SUC; a null model takes the failure
        // branch.
        if (model?.code == BaseActivity.SUC) {
            DialogHelper.dismiss()//对话框dismiss
            // The new number is written into the cached user info first, then saved, so the change
            // persists.
            App.instance.userInfo().data.weixin_no = weixinNo;App.instance.saveUserInfo()
            host.holder.fragment.toast("绑定成功")
        } else {
            host.holder.fragment.toast("绑定失败，请重试")
        }
    }
}
