/*
 * Zero-argument Kotlin function reference bound to the given fragment's onLocationDenied. Invoking
 * it calls that method on the receiver and returns Unit. The name, owner and signature methods
 * describe that target for reflection.
 */
package app.privilege;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LocationDeniedRef extends FunctionReference implements Function0 {
    @Override
    public final String getName() {
        return "onLocationDenied";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PriviegeCenterFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onLocationDenied()V";
    }

    @Override
    public Object invoke() {
        this.invokeDenied();
        return Unit.INSTANCE;
    }

    public final void invokeDenied() {
        ((PriviegeCenterFragment)this.receiver).onLocationDenied();
    }

    public LocationDeniedRef(PriviegeCenterFragment fragment) {
        // Arity 0 matches the no-argument signature reported above.
        super(0, fragment);
    }
}
