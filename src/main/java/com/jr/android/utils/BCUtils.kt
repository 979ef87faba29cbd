package com.jr.android.utils

import android.app.Activity
import com.jr.android.BaseActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import lib.base.core.helper.JumpHelper
import lib.base.util.check.CheckUtils

/** Opens links and goods in Taobao: its app when installed (taobao://), else the web page. */
object BCUtils {
    fun openTaobaoWithUrl(activity: Activity, url: String?) {
        if (CheckUtils.isEmpty(url)) return
        JumpHelper.openAppOrPage(activity, url!!.replaceFirst(Regex("^https?"), "taobao"), url)
    }

    /** Buys a goods: its coupon link in the app of its site, or its details when it has none. */
    fun action(activity: BaseActivity, site: String?, goodsId: String?, couponUrl: String?) {
        when {
            CheckUtils.isEmpty(couponUrl) -> GoodsDetailsActivity.action(activity, site, goodsId)
            site == "pdd" -> PDDUtils.openPDD(activity, couponUrl)
            site == "jd" -> JDUtils.awakeJD(activity, couponUrl)
            site == "vph" -> VPHUtils.openWph(activity, couponUrl)
            site == "sn" -> SNUtils.openSuning(activity, couponUrl)
            else -> openTaobaoWithUrl(activity, couponUrl)
        }
    }
}
