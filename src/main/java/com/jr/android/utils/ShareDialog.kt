package com.jr.android.utils

import com.jr.android.BaseActivity
import com.jr.android.newModel.CommonShare
import common.share.wechat.api.WechatShareUtils
import core.base.utils.BitmapUtils
import www.osheng.osapp.R

/** Shares a page the web page names to WeChat, with the app icon as thumbnail. */
object ShareDialog {
    fun shareHungryPlus(activity: BaseActivity, share: CommonShare) {
        val thumb = BitmapUtils.decodeSampledBitmapFromResource(activity.resources, R.mipmap.ic_launcher)
        WechatShareUtils.urlToWechatFriend(thumb, share.title, share.content, share.url) { type ->
            if (type == 1) activity.toast("分享成功")
        }
    }
}
