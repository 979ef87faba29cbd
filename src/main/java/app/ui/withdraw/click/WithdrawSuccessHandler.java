/*
 * Kotlin one-argument function run after a successful withdraw. It toasts the returned message,
 * then calls onWithdrawSuccess on the activity reached through the listener.
 */
package app.ui.withdraw.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawSuccessHandler extends Lambda implements Function1 {

    public final WithdrawClickListener holder;

    public WithdrawSuccessHandler(WithdrawClickListener holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object msg) {
        invoke((String) msg);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The toast is queued before onWithdrawSuccess runs, whatever that method then does to the
        // screen.
        holder.activity.toast(String.valueOf(it));
        holder.activity.onWithdrawSuccess();
    }

}
