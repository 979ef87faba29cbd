/*
 * Zero-argument Kotlin function reference bound to the given fragment's onLocationNeverAskAgain.
 * Invoking it calls that method on the stored receiver and returns Unit. The name, owner and
 * signature methods describe that target for reflection.
 */
package app.privilege;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LocationNeverAskAgainRef extends FunctionReference implements Function0 {
    @Override
    public final String getName() {
        return "onLocationNeverAskAgain";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PriviegeCenterFragment.class);
    }

    @Override
    public final String getSignature() {
        return "onLocationNeverAskAgain()V";
    }

    @Override
    public Object invoke() {
        this.invokeNeverAskAgain();
        return Unit.INSTANCE;
    }

    public final void invokeNeverAskAgain() {
        ((PriviegeCenterFragment)this.receiver).onLocationNeverAskAgain();
    }

    public LocationNeverAskAgainRef(PriviegeCenterFragment fragment) {
        // Arity 0 matches the no-argument signature reported above, and the fragment becomes the
        // receiver.
        super(0, fragment);
    }
}
