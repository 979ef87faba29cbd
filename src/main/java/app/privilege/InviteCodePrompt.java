package app.privilege;

import android.view.View;

import com.jr.android.App;
import com.jr.android.ui.privilege.UpdateDialogListener;

import lib.core.widget.ConfirmDialog;

/** The update dialog's invite-code control: asks whether to bind an invite code; InviteCodeBindHandler acts on the answer. */
public final class InviteCodePrompt implements View.OnClickListener {
    public final UpdateDialogListener owner;
    public InviteCodePrompt(UpdateDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new ConfirmDialog(owner.fragment.requireContext()).default_("绑定邀请码后即可激活特权，是否前往绑定？")
                .setBtnLeft("取消").setBtnRight("去绑定")
                .show(new InviteCodeBindHandler(App.Companion.getInstance().userInfo().data, this));
    }
}
