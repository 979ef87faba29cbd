/*
 * Validates the withdraw amount after each edit and updates the hint and the confirm button. The
 * text is parsed to a double and compared with the activity's maximum, and the outcome is stored
 * through setSuc. The confirm button's enabled state is then read back from isSuc, so the button
 * follows the flag. Only afterTextChanged does any work.
 */
package app.ui.withdraw.click;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.jr.android.ResId;

import com.jr.android.ui.tiXian.WithdrawActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lib.base.util.CommonUtils;

import java.util.Arrays;

public final class ValueTextWatcher implements TextWatcher {

    public final WithdrawActivity activity;

    public ValueTextWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty or non-numeric input (such as a lone ".") passes this branch but is marked
        // unsuccessful, and an amount equal to the maximum is valid. With a maximum of "100",
        // "100" is valid and "100.01" is over the limit.
        Double amount = StringsKt.toDoubleOrNull("" + editable);
        // The maximum string must parse as a double, or parseDouble throws NumberFormatException
        // inside the watcher.
        if (amount == null || !(amount > Double.parseDouble(activity.getMaxValue()))) {
            // setSuc must run before the final isSuc read, because that read sets the button
            // state.
            activity.setSuc(amount != null);
            TextView valueHintTv = activity.findViewById(ResId.valueHintTv);
            Intrinsics.checkExpressionValueIsNotNull(valueHintTv, "valueHintTv");
            Object[] args = new Object[]{CommonUtils.INSTANCE.numberSplit(Double.parseDouble(activity.getMaxValue()))};
            String format = String.format("可提现金额:%s", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            // Valid or empty input restores the normal hint with the formatted maximum in the grey
            // color, clearing any earlier over-limit message.
            valueHintTv.setText(format);
            ((TextView) activity.findViewById(ResId.valueHintTv)).setTextColor(Color.parseColor("#999999"));
        } else {
            TextView valueHintTv = activity.findViewById(ResId.valueHintTv);
            Intrinsics.checkExpressionValueIsNotNull(valueHintTv, "valueHintTv");
            // Over-limit input replaces the amount hint with a warning in red, and the flag is
            // cleared so the button below is disabled.
            valueHintTv.setText("提现金额超限");
            ((TextView) activity.findViewById(ResId.valueHintTv)).setTextColor(Color.parseColor("#F50E34"));
            activity.setSuc(false);
        }
        Button confirmBtn = activity.findViewById(ResId.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull(confirmBtn, "confirmBtn");
        confirmBtn.setEnabled(activity.isSuc());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
