package com.jr.android.utils

import app.api.urls.ApiUrls
import com.jr.android.newModel.GoldBalance
import com.jr.android.ui.tiXian.WithdrawActivity
import lib.core.base.model.BaseModel
import lib.core.base.model.DataModel
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback

/** Requests that several screens make. */
object HttpRequestUtils {
    /** The gold balance; onDone runs after the answer or the failure. */
    fun goldBalance(activity: WithdrawActivity, onSuccess: (GoldBalance) -> Any?, onDone: () -> Any?) {
        HttpRequest.Builder(ApiUrls.get_money).binder(activity).enqueue(object : HttpCallback<DataModel<GoldBalance>>() {
            override fun onResponse(model: DataModel<GoldBalance>?) {
                if (model?.code == 1 && model.data != null) onSuccess(model.data) else activity.toast(model?.msg ?: "数据获取失败")
            }

            override fun onFailure(e: Throwable, isNetwork: Boolean) = activity.toast("网络异常")

            override fun onEnd() {
                onDone()
            }
        })
    }

    /** Withdraws the amount; the server's message goes to onSuccess or onError. */
    fun withdraw(activity: WithdrawActivity, type: Int, money: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        HttpRequest.Builder(ApiUrls.gold_withdraw).binder(activity).addParams("type", type).addParams("money", money)
            .enqueue(object : HttpCallback<BaseModel>() {
                override fun onResponse(model: BaseModel?) {
                    if (model?.code == 1) onSuccess(model.msg ?: "") else onError(model?.msg ?: "提现失败")
                }

                override fun onFailure(e: Throwable, isNetwork: Boolean) = onError("网络异常")
            })
    }
}
