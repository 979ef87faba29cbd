package app.privilege;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

import lib.core.widget.ConfirmDialog;

/** Location permission refused: offers to ask again or to open the app's settings (PermissionSwitchHandler). */
public final class LocationPermissionPrompt {
    public final PriviegeCenterFragment fragment;
    public LocationPermissionPrompt(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        new ConfirmDialog(fragment.requireContext()).default_("定位权限未开启，无法查看附近的特权")
                .setBtnLeft("去设置").setBtnRight("重试").show(new PermissionSwitchHandler(this));
    }
}
