/*
 * Zero-argument lambda that shows the fixed text requiresPermission as a fragment toast; the
 * generic invoke delegates to showToast and returns Unit.
 */
package app.privilege;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequiresPermissionToast extends Lambda<Unit> implements Function0<Unit> {
    public final PriviegeCenterFragment fragment;
    public RequiresPermissionToast(PriviegeCenterFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        this.showToast();
        return Unit.INSTANCE;
    }

    public final void showToast() {
        // The literal is passed as it stands, with no resource lookup.
        this.fragment.toast("requiresPermission");
    }
}
