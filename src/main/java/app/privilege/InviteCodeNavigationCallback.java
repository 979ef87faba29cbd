package app.privilege;

import android.app.Activity;
import android.content.Intent;

import org.quick.core.base.Navigator;

/** Back from binding an invite code: once bound, the privilege center reloads the user's info. */
public final class InviteCodeNavigationCallback implements Navigator.Callback {
    public final InviteCodeBindHandler handler;
    public InviteCodeNavigationCallback(InviteCodeBindHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            handler.parent.owner.fragment.presenter.requestUserInfo();
        }
    }
}
