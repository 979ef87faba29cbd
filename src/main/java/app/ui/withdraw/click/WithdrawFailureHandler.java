/*
 * Kotlin one-argument function run when a withdraw fails. It casts the message to String and shows
 * it as a toast through the listener's activity.
 */
package app.ui.withdraw.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawFailureHandler extends Lambda implements Function1 {

    public final WithdrawClickListener holder;

    public WithdrawFailureHandler(WithdrawClickListener holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object msg) {
        // A non-String argument fails the cast with ClassCastException.
        invoke((String) msg);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        holder.activity.toast(it);
    }

}
