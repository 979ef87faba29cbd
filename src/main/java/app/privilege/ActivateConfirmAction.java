package app.privilege;

import android.app.Dialog;
import android.view.View;

import app.api.urls.ApiUrls;

import com.jr.android.ui.privilege.UpdateDialogListener;

import lib.core.http.HttpRequest;

/**
 * The update dialog's confirm: asks the server to activate the privileges; ActivateCallback closes
 * the dialog on success and toasts the server's refusal otherwise.
 */
public final class ActivateConfirmAction implements View.OnClickListener {
    public final UpdateDialogListener owner;
    public final Dialog dialog;
    public ActivateConfirmAction(UpdateDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new HttpRequest.Builder(ApiUrls.active_priviege).binder(owner.fragment.getActivity())
                .enqueue(new ActivateCallback(this));
    }
}
