/*
 * Presenter of the first page. Its construction hands itself to the view through setPresenter.
 * start() then fetches home/index, passes a code 1 result to requestHomeSuc while the fragment's
 * view exists, and hides the view's dialog in onEnd.
 */
package com.jr.android.ui.index.first

import com.jr.android.model.HomeModel
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback

/** The first page's presenter, bound to its view on creation: start() loads home/index. */
class FirstPresenterBinder(val fragment: FirstFragment, val view: Contract.View) : Contract.Presenter {
    init {
        view.setPresenter(this)
    }

    override fun start() {
        HttpRequest.Builder("home/index").binder(fragment.activity).enqueue(object : HttpCallback<HomeModel>() {
            override fun onResponse(model: HomeModel?) {
                if (model?.code == 1 && fragment.view != null) view.requestHomeSuc(model)
            }

            override fun onFailure(e: Throwable, isNetwork: Boolean) {}

            override fun onEnd() = view.hideDialog()
        })
    }
}
