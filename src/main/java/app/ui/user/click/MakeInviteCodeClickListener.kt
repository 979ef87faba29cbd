/*
 * Lets the user start customising an invite code, or tells them it is already customised.
 */
package app.ui.user.click

import android.view.View
import com.jr.android.ui.user.MakeInviteCodeOneActivity
import com.jr.android.ui.user.MakeInviteCodeTwoActivity

class MakeInviteCodeClickListener(private val activity:MakeInviteCodeOneActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        // Nothing happens until the activity's model has loaded.
        activity.model?.let { model->
            if(model.is_exclusive() == "0"){
                // Only the exact string "0" from is_exclusive() leads to step two.
                activity.startActivity(MakeInviteCodeTwoActivity::class.java).navigation()
            }else{
                // Any other value, including null, shows this toast instead.
                activity.toast("邀请码已定制")
            }
        }
    }
}
