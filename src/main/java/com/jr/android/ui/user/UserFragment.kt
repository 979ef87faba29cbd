/*
 * Builds the mine tab from three independent requests started in start. userInfo fills the
 * profile, invite code, notice and four income figures, and it is also handed to App. userAd shows
 * the first name of each center list, and regional_area fills the agent card. Results are kept in
 * the public fields, and the tutor click reads model. Every failure is ignored, and text writes
 * are skipped once the fragment's view is gone.
 */
package com.jr.android.ui.user

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.api.urls.ApiUrls
import app.ui.user.click.InviteCodeFragmentHolder
import app.ui.user.click.InviteCodeSwitchListener
import app.ui.user.click.TutorDialogBinder
import app.ui.user.click.UserFragmentClickHandler
import app.ui.user.click.WeixinBindCallback
import app.ui.user.click.WeixinBindHost
import com.jr.android.App
import com.jr.android.model.QdModel
import com.jr.android.model.UserCenter
import com.jr.android.model.UserModel
import com.jr.android.newModel.HomeData
import lib.core.base.model.DataModel
import lib.core.dialog.DialogHelper
import lib.core.holder.ViewHolder
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback
import org.quick.core.base.BaseFragment
import org.quick.dialog.QuickDialog
import www.osheng.osapp.R

/** The mine tab: the user, their income and entries, and the area agent card, as the server gives them. */
class UserFragment : BaseFragment() {
    /**
     * Holds the whole userInfo response, not just its data. It is null until a response with data
     * arrives, and the tutor click checks for that.
     */
    var model: UserModel? = null
    var center: List<HomeData>? = null
    var center_right: List<HomeData>? = null
    var qdModel: QdModel? = null
    /**
     * lazy defers requireActivity until the helper is first used, when the fragment is attached.
     */
    val loadingDialog by lazy { DialogHelper(requireActivity()) }

    override fun onResultLayoutResId() = R.layout.fragment_user

    override fun onBindListener() {
        // One UserFragmentClickHandler, built with this fragment, receives clicks on every id
        // listed here.
        onClick(
            UserFragmentClickHandler(this), R.id.settingIv, R.id.userContainer, R.id.noticeTv, R.id.msgTv,
            R.id.inviteCodeCopyIv, R.id.valueTv, R.id.moneyValueTv, R.id.withdrawDayTv, R.id.withdrawTv,
            R.id.shouyiTv0, R.id.shouyiTv0Hint, R.id.shouyiTv1, R.id.shouyiTv1Hint,
            R.id.shouyiTv2, R.id.shouyiTv2Hint, R.id.shouyiTv3, R.id.shouyiTv3Hint, R.id.card00
        )
        // the tutor dialog shows a cover and a title, as a goods item does
        onClick({
            // No dialog opens until the user info has loaded with a tutor; before that, a tap does
            // nothing.
            model?.data?.takeIf { it.tutor != null }?.let { QuickDialog.Builder(requireContext(), R.layout.item_goods).show(TutorDialogBinder(it, this)) }
        }, R.id.tutorTv)
        onClick({ bindWeixin() }, R.id.weixinTv)
        onClick({ startActivity(MakeInviteCodeOneActivity::class.java).navigation() }, R.id.makeInviteCodeTv)
        // Each change of the switch builds a new listener and a holder around appContent, then
        // passes the new checked state.
        requireView().findViewById<CompoundButton>(R.id.inviteCodeSwitch).setOnCheckedChangeListener { _, on ->
            InviteCodeSwitchListener(InviteCodeFragmentHolder(this)).invoke(ViewHolder(appContent), on)
        }
    }

    override fun start() {
        request(ApiUrls.userInfo, object : Load<UserModel>() {
            override fun onResponse(model: UserModel?) {
                val data = model?.data ?: return
                this@UserFragment.model = model
                // Stored app-wide before any view is touched, so it is saved even if the
                // fragment's view is already gone.
                App.instance.setUserInfo(model)
                text(R.id.userContainer, data.nickname)
                text(R.id.inviteCodeTv, "邀请码：" + (data.invite_code ?: ""))
                text(R.id.noticeTv, data.notice?.title)
                data.income?.run {
                    text(R.id.moneyTv, "可提现 ¥$money")
                    // zip pairs ids with values by position, so today goes to shouyiTv0 and so on
                    // up to last_month in shouyiTv3. The hint views are not touched.
                    listOf(R.id.shouyiTv0, R.id.shouyiTv1, R.id.shouyiTv2, R.id.shouyiTv3)
                        .zip(listOf(today, yesterday, month, last_month)).forEach { (id, value) -> text(id, value) }
                }
            }
        })
        request(ApiUrls.userAd, object : Load<DataModel<UserCenter>>() {
            override fun onResponse(model: DataModel<UserCenter>?) {
                center = model?.data?.center
                center_right = model?.data?.center_right
                // Only the first entry of each list is shown; a null or empty list leaves the
                // earlier text in place.
                center?.firstOrNull()?.let { text(R.id.valueTv, it.name) }
                center_right?.firstOrNull()?.let { text(R.id.withdrawDayTv, it.name) }
            }
        })
        request(ApiUrls.regional_area, object : Load<DataModel<QdModel>>() {
            override fun onResponse(model: DataModel<QdModel>?) {
                // When basic is missing, qdModel becomes null and the card keeps its text;
                // otherwise area name "X" shows "X代理".
                qdModel = model?.data?.takeIf { it.basic != null }?.also { text(R.id.card00, it.basic.area_name + "代理") }
            }
        })
    }

    /**
     * Shared by all three loads; the possibly null activity is passed to binder.
     */
    private fun <T> request(url: String, callback: HttpCallback<T>) = HttpRequest.Builder(url).binder(activity).enqueue(callback)

    /** The mine tab's loads: a failure leaves the tab as it is. */
    private abstract class Load<T> : HttpCallback<T>() {
        override fun onFailure(e: Throwable, isNetwork: Boolean) {}
    }

    private fun text(id: Int, value: String?) {
        // view?. turns a response that arrives after the view is destroyed into a no-op instead of
        // a crash.
        view?.findViewById<TextView>(id)?.text = value
    }

    /** Asks for a weixin number and binds it; the dialog stays until the server accepts. */
    private fun bindWeixin() {
        QuickDialog.Builder(requireContext(), R.layout.dialog_bind_weixin).show { dialog, holder ->
            DialogHelper.hold(dialog)
            holder.setOnClick({ _, _ ->
                val weixinNo = dialog.findViewById<EditText>(R.id.weixinEt).text.toString()
                // Every tap on confirm sends a new request, even while an earlier one is still
                // pending.
                HttpRequest.Builder(ApiUrls.bindWechat).binder(activity).addParams("weixin_no", weixinNo)
                    .enqueue(WeixinBindCallback(WeixinBindHost(this), weixinNo))
            }, R.id.confirmTv)
        }
    }
}
