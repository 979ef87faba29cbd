/*
 * Kotlin one-argument function that applies a fetched gold balance to the withdraw screen. It
 * stores the balance on the activity, then writes the formatted maximum withdrawable amount into
 * the hint text. It also fills the account field with the balance's account string after passing
 * it through CommonUtils.mobileStar.
 */
package app.ui.withdraw.click;

import android.widget.TextView;

import com.jr.android.ResId;

import com.jr.android.newModel.GoldBalance;
import com.jr.android.ui.tiXian.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.base.util.CommonUtils;

import java.util.Arrays;

public final class BalanceHandler extends Lambda implements Function1 {

    public final WithdrawActivity activity;

    public BalanceHandler(WithdrawActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The generic entry point casts its argument to GoldBalance, so any other type fails with
     * ClassCastException.
     */
    @Override
    public Object invoke(Object balance) {
        invoke((GoldBalance) balance);
        return Unit.INSTANCE;
    }

    public final void invoke(GoldBalance it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        activity.goldBalance = it;
        TextView valueHintTv = activity.findViewById(ResId.valueHintTv);
        Intrinsics.checkExpressionValueIsNotNull(valueHintTv, "valueHintTv");
        // getMaxValue returns a string that is parsed as a double here, so non-numeric text throws
        // NumberFormatException before the hint is set.
        Object[] args = new Object[]{CommonUtils.INSTANCE.numberSplit(Double.parseDouble(activity.getMaxValue()))};
        String format = String.format("可提现金额:%s", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        valueHintTv.setText(format);
        TextView inputAlipay = activity.findViewById(ResId.inputAlipay);
        Intrinsics.checkExpressionValueIsNotNull(inputAlipay, "inputAlipay");
        inputAlipay.setText(CommonUtils.INSTANCE.mobileStar(it.getAlipay_account()));
    }

}
