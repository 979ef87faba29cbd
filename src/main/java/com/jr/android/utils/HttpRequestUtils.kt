package com.jr.android.utils

import android.app.Activity
import app.api.urls.ApiUrls
import com.jr.android.newModel.TequanAdvModel
import com.jr.android.newModel.GoldBalance
import com.jr.android.ui.tiXian.WithdrawActivity
import lib.core.base.model.BaseModel
import lib.core.base.model.DataModel
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback
import lib.common.core.callback.RequestCallback
import com.squareup.moshi.Types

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

    /** Asks url for one object (data) and hands it to callback, whose type argument is the model; a refusal's message goes to failed. */
    fun <T> request(url: String, activity: Activity?, callback: RequestCallback<T>, vararg params: Pair<String, Any?>) {
        val builder = HttpRequest.Builder(url).binder(activity)
        params.forEach { builder.addParams(it.first, it.second) }
        builder.enqueue(Types.newParameterizedType(DataModel::class.java, HttpRequest.modelType(callback)), object : HttpCallback<DataModel<T>>() {
            override fun onResponse(model: DataModel<T>?) {
                if (model?.code == 1 && model.data != null) callback.suc(model.data) else callback.failed(null, model?.msg ?: "数据获取失败", false, true)
            }

            override fun onFailure(e: Throwable, isNetwork: Boolean) = callback.failed(e, "网络异常", isNetwork, false)
        })
    }

    /** The banner of a page (type "km": the privilege center). */
    fun requestBannerAd(type: String, callback: HttpCallback<TequanAdvModel>) =
        HttpRequest.Builder(ApiUrls.tequan_adv).addParams("type", type).enqueue(callback)

    /** Tells the server where the user is, so that it can assign their area. */
    fun ranSe(longitude: String, latitude: String) = HttpRequest.Builder(ApiUrls.regional_area)
        .addParams("longitude", longitude).addParams("latitude", latitude).enqueue(object : HttpCallback<BaseModel>() {
            override fun onResponse(model: BaseModel?) {}
            override fun onFailure(e: Throwable, isNetwork: Boolean) {}
        })
}
