/*
 * Dispatches every click on the user page by view id to settings, notices, messages, invite-code
 * actions, balance, earnings or the regional-agent screen. Most branches first check that the
 * fragment's model, list or qdModel has loaded, and do nothing while it is null.
 */
package app.ui.user.click

import android.view.View
import com.jr.android.ui.WebActivity
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.notice.MsgPlusActivity
import com.jr.android.ui.setting.SettingActivity
import com.jr.android.ui.shouYi.ShouYiActivity
import com.jr.android.ui.user.QuYuDaiLiActivity
import com.jr.android.ui.user.UserFragment
import com.jr.android.ui.user.balance.BalanceActivity
import com.jr.android.utils.RouteUtils
import lib.core.util.ClipboardUtils
import lib.base.util.check.CheckUtils as StringUtils
import www.osheng.osapp.R

class UserFragmentClickHandler(private val fragment: UserFragment):(View)->Unit {
    override fun invoke(target: View) {
        val id = target.id
        // Ids that are not listed fall through the when with no action.
        when(id){
            R.id.settingIv -> {
                fragment.startActivity(SettingActivity::class.java).addParams("title", arrayOf("设置")).navigation()
            }
            // userContainer matches but does nothing, so the tap has no effect.
            R.id.userContainer->{}
            R.id.noticeTv->{
                // The notice page opens only when the loaded data carries a notice; its title and
                // h5url are used.
                fragment.model?.data?.run {
                    val bean = notice
                    if (bean != null) {
                        WebActivity.startAction(fragment.activity, bean.title, bean.h5url)
                    }
                }
            }
            R.id.msgTv -> {
                fragment.model?.let {
                    // The unread dot is hidden before navigating. view!! requires the fragment's
                    // view to exist.
                    val dot = fragment.view!!.findViewById<View>(R.id.msgDotView)
                    dot.visibility = View.GONE
                    fragment.startActivity(MsgPlusActivity::class.java).navigation()
                }
            }
            R.id.inviteCodeCopyIv -> {
                // A null model or data skips both branches below.
                fragment.model?.data?.run {
                    if (StringUtils.isEmpty(invite_code)){//邀请码为空时去绑定邀请码
                        BindInviteCodeActivity.updateInviteCode(fragment.activity!!, 3).navigation()
                    }else{
                        ClipboardUtils.copyTxt(fragment.activity!!, invite_code)
                        fragment.toast("复制成功")
                    }
                }
            }
            R.id.valueTv -> {//累计市值
                // Follows the route of the first center entry; a null or empty list does nothing.
                fragment.center?.run {
                    if (isNotEmpty()) {
                        RouteUtils.navigation(fragment.context!!, get(0).route)
                    }
                }
            }
            R.id.moneyValueTv->{//累计收益规则
                // Opens a fixed rules page titled "收益规则"; no loaded data is needed.
                WebActivity.startAction(fragment.context, "收益规则", "https://appapi.example/webapp/accumulated_income")
            }
            R.id.withdrawDayTv -> {//每日佣金
                // Works as the valueTv branch does, but reads center_right.
                fragment.center_right?.run {
                    if (isNotEmpty()) {
                        RouteUtils.navigation(fragment.context!!, get(0).route)
                    }
                }
            }
            R.id.withdrawTv -> {//立即提现
                fragment.model?.run {
                    // Passes data.income directly as the "data" extra, not wrapped in an array.
                    fragment.startActivity(BalanceActivity::class.java).addParams("data",data.income).navigation()
                }
            }
            // All eight value and hint views open the earnings screen, but only after the model
            // has loaded.
            R.id.shouyiTv0,R.id.shouyiTv0Hint,
            R.id.shouyiTv1,R.id.shouyiTv1Hint,
            R.id.shouyiTv2,R.id.shouyiTv2Hint,
            R.id.shouyiTv3,R.id.shouyiTv3Hint ->{//收益
                fragment.model?.let {
                    ShouYiActivity.start(fragment.activity!!)
                }
            }
            R.id.card00 -> {
                // The title is area_name plus "代理", so area_name "A" gives "A代理".
                fragment.qdModel?.let { qdModel->
                    fragment.startActivity(QuYuDaiLiActivity::class.java).addParams("title", arrayOf(qdModel.basic.area_name+"代理")).navigation()
                }
            }
        }
    }
}
