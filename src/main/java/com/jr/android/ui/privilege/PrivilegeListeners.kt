package com.jr.android.ui.privilege

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.urls.ApiUrls
import app.privilege.ActivateConfirmAction
import app.privilege.InviteCodePrompt
import app.privilege.LocationPermissionPrompt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.jr.android.ResId
import com.jr.android.newModel.TequanAdvModel
import com.jr.android.newModel.TequanBrandData
import com.jr.android.newModel.UserInfo
import com.yanzhenjie.permission.Action
import lib.base.util.CommonUtils
import lib.core.base.model.DataModel
import lib.core.holder.ViewHolder
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R
import kotlin.math.abs

/** The header fades as the app bar collapses. */
class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (appBarLayout.totalScrollRange > 0) appBarLayout.getChildAt(0).alpha = 1f - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
    }
}

/** The km banner's carousel. */
class BannerAdCallback(val fragment: PriviegeCenterFragment) : HttpCallback<TequanAdvModel>() {
    override fun onResponse(model: TequanAdvModel?) {
        val data = model?.data ?: return
        fragment.carousels = data.tequan?.list
        if (fragment.view != null) fragment.getAdvSuc(data)
    }

    override fun onFailure(e: Throwable, isNetwork: Boolean) {}
}

/** A brand section opens its recharge screen. */
class BrandItemClickListener(val fragment: PriviegeCenterFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = fragment.brankAdapter.getItem(position) ?: return
        fragment.startActivity(PrivilegeRechargeActivity::class.java).addParams("id", item.id).addParams("title", item.name).navigation()
    }
}

/** The brand list's pages of 5 sections; a shorter page is the last. */
class BrandRefreshCallback(val fragment: PriviegeCenterFragment) : RecyclerViewX.RequestCallback<DataModel<List<TequanBrandData>>>() {
    override fun url(): String = ApiUrls.km_catebrandlist

    override fun params(builder: HttpRequest.Builder, isRefresh: Boolean) {
        builder.addParams("page_size", 5)
    }

    override fun onRefresh(model: DataModel<List<TequanBrandData>>) = show(model.data, true)

    override fun onLoadMore(model: DataModel<List<TequanBrandData>>) = show(model.data, false)

    private fun show(data: List<TequanBrandData>?, first: Boolean) {
        if (first) fragment.brankAdapter.setNewData(data?.toMutableList()) else data?.let { fragment.brankAdapter.addData(it) }
        if ((data?.size ?: 0) < 5) fragment.view?.findViewById<RecyclerViewX>(ResId.brandRv)?.loadMoreEnd()
    }
}

/** The user's own drag of the brand list lets its scrolling select the tabs again. */
class BrandTouchListener(val fragment: PriviegeCenterFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        fragment.fromClick = false
        return false
    }
}

/** The calculator dialog: the money the user saved. */
class CalculatorInitializer(val fragment: PriviegeCenterFragment, val context: Context, val userInfo: UserInfo) : (Dialog, ViewHolder) -> Unit {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setText(R.id.moneyTv, "¥" + CommonUtils.numberSplit(userInfo.sheng_money.toDouble()))
            .setOnClick({ _, _ -> dialog.dismiss() }, R.id.closeTv)
    }
}

/** The location prompt's "去开启": asks for the location permission. */
class GoTvClickListener(val fragment: PriviegeCenterFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.requestPermission()
}

/** Location permission refused: the prompt to ask again or open the settings. */
class LocationPermissionDenyAction(val fragment: PriviegeCenterFragment) : Action<List<String>> {
    override fun onAction(data: List<String>) = LocationPermissionPrompt(fragment).show()
}

/** Opens the privilege orders. */
class OrderClickListener(val fragment: PriviegeCenterFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.startActivity(PrivilegeOrderActivity::class.java).addParams("title", "特权订单").navigation()
}

/** A ranked brand opens its recharge screen. */
class RankItemClickListener(val fragment: PriviegeCenterFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = fragment.privieveRankAdapter.getItem(position) ?: return
        fragment.startActivity(PrivilegeRechargeActivity::class.java).addParams("id", item.id).addParams("title", item.name).navigation()
    }
}

/** The saved money opens the calculator. */
class SaveMoneyClickListener(val fragment: PriviegeCenterFragment) : (View) -> Unit {
    override fun invoke(v: View) = fragment.showCalculator(v.context, fragment.userInfo)
}

/** Pulling down reloads the whole page. */
class SwipeRefreshListener(val fragment: PriviegeCenterFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.start()
}

/** The update dialog: confirm activates the privileges, the invite-code control offers to bind one. */
class UpdateDialogListener(@JvmField val fragment: PriviegeCenterFragment) : (Dialog, ViewHolder) -> Unit {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.itemView.findViewById<View>(R.id.confirmTv).setOnClickListener(ActivateConfirmAction(this, dialog))
        holder.itemView.findViewById<View>(R.id.inviteTv).setOnClickListener(InviteCodePrompt(this))
    }
}
