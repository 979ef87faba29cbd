package com.jr.android.ui.index.first

import com.jr.android.model.HomeModel
import org.quick.core.mvp.BasePresenter
import org.quick.core.mvp.BaseView

/** The home first page and its presenter. */
interface Contract {
    interface View : BaseView<Presenter> {
        fun requestHomeSuc(homeModel: HomeModel)
    }

    interface Presenter : BasePresenter
}
