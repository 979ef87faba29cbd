package app.ui.user.click

import com.jr.android.ui.user.UserFragment

/** What the weixin bind answer acts on: the mine tab, as holder.fragment. */
class WeixinBindHost(fragment: UserFragment) {
    val holder = InviteCodeFragmentHolder(fragment)
}
