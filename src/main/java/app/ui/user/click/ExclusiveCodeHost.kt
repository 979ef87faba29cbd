package app.ui.user.click

import com.jr.android.ui.user.MakeInviteCodeTwoActivity

/** What the exclusive-code pay answer acts on: the paying screen, as holder.activity. */
class ExclusiveCodeHost(activity: MakeInviteCodeTwoActivity) {
    val holder = Holder(activity)

    class Holder(val activity: MakeInviteCodeTwoActivity)
}
