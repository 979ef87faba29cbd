/*
 * One-argument Kotlin function reference bound to the fragment's onLocationShowRationale. The
 * generic invoke casts its argument to a PermissionRequest. The typed invoke checks that the
 * request is not null and forwards it to the receiver. The name, owner and signature methods
 * describe that target.
 */
package app.privilege;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import permissions.dispatcher.PermissionRequest;

public final class RationaleRequestRef extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "onLocationShowRationale";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PriviegeCenterFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onLocationShowRationale(Lpermissions/dispatcher/PermissionRequest;)V";
    }

    @Override
    public Object invoke(Object p1) {
        invoke((PermissionRequest)p1);
        return Unit.INSTANCE;
    }

    public final void invoke(PermissionRequest p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((PriviegeCenterFragment)this.receiver).onLocationShowRationale(p1);
    }

    public RationaleRequestRef(PriviegeCenterFragment fragment) {
        // Arity 1 matches the single PermissionRequest parameter in the reported signature, and
        // the fragment becomes the receiver.
        super(1, fragment);
    }
}
