/*
 * Declares the privilege center's view and presenter pair. Each presenter request has a matching
 * success callback on the view, and only the category load also has a failure callback. A view
 * receives its presenter through setPresenter.
 */
package com.jr.android.ui.privilege

import com.jr.android.newModel.Bank
import com.jr.android.newModel.Category
import com.jr.android.newModel.TequanAdvModel
import com.jr.android.newModel.UserInfo
import org.quick.core.mvp.BaseView

/** The privilege center and its presenter. */
interface Contract {
    interface View : BaseView<Presenter> {
        fun getCategorySuc(value: List<Category>)
        /**
         * The banner callback calls this directly; no presenter request here leads to it.
         */
        fun getAdvSuc(adv: TequanAdvModel.DataBean)
        fun getCategoryFail(msg: String)
        fun getRankSuc(item: List<Bank>)
        fun getUserInfoSuc(userInfo: UserInfo)
    }

    interface Presenter {
        fun requestUserInfo()
        fun requestCategory()
        fun requestRank()
    }
}
