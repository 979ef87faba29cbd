/*
 * Turns each presenter request into one HttpRequestUtils call that is bound to the fragment's
 * activity, and passes each result to the view. Construction registers the binder with the view,
 * so creating it is all it takes to connect the two. Only the category load shows a loading dialog
 * and handles failure; the other two loads ignore errors.
 */
package com.jr.android.ui.privilege

import app.api.urls.ApiUrls
import com.jr.android.newModel.Bank
import com.jr.android.newModel.Category
import com.jr.android.newModel.UserInfo
import com.jr.android.utils.HttpRequestUtils
import lib.common.core.callback.RequestCallback

/** The privilege center's presenter, bound to its view on creation. */
class PresenterBinder(val fragment: PriviegeCenterFragment, val view: Contract.View) : Contract.Presenter {
    init {
        view.setPresenter(this)
    }

    override fun requestUserInfo() = HttpRequestUtils.request(ApiUrls.userInfo, fragment.activity, object : RequestCallback<UserInfo>() {
        override fun suc(value: UserInfo) = view.getUserInfoSuc(value)
    })

    /** The categories; a failure shows its message in the empty state. */
    override fun requestCategory() {
        // On this path only the failure branch hides the dialog; the success branch passes the
        // list on without hiding it.
        view.showDialog("加载中")
        HttpRequestUtils.request(ApiUrls.km_category, fragment.activity, object : RequestCallback<List<Category>>() {
            override fun suc(value: List<Category>) = view.getCategorySuc(value)

            override fun failed(e: Throwable?, msg: String?, isNetwork: Boolean, isEmpty: Boolean) {
                view.hideDialog()
                // A null message becomes an empty string, because getCategoryFail takes a non-null
                // String.
                view.getCategoryFail(msg ?: "")
            }
        })
    }

    override fun requestRank() = HttpRequestUtils.request(ApiUrls.peoplehot, fragment.activity, object : RequestCallback<List<Bank>>() {
        override fun suc(value: List<Bank>) = view.getRankSuc(value)
    })
}
