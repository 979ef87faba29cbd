/*
 * Reacts to the invite-code fragment's switch: only a change to selected opens the
 * bind-invite-code flow, passing 3.
 */
package app.ui.user.click

import com.jr.android.ui.login.BindInviteCodeActivity
import lib.core.holder.ViewHolder

/**选中时跳转绑定邀请码*/
class InviteCodeSwitchListener(private val host:InviteCodeFragmentHolder) : (ViewHolder, Boolean) -> Unit {
    override fun invoke(holder: ViewHolder, selected: Boolean) {
        if(selected){
            // The !! throws if the fragment is detached from its activity.
            BindInviteCodeActivity.updateInviteCode(host.fragment.activity!!,3).navigation()
        }
    }
}
