/*
 * Click handler that fills the amount field with the activity's maximum value and moves the cursor
 * to the end of that text, so further typing appends.
 */
package app.ui.withdraw.click;

import android.view.View;

import com.jr.android.ResId;

import com.jr.android.ui.tiXian.WithdrawActivity;

import org.quick.core.widgets.EditTextClear;

public final class FillMaxValueListener implements View.OnClickListener {

    public final WithdrawActivity activity;

    public FillMaxValueListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditTextClear valueEtc = activity.findViewById(ResId.valueEtc);
        valueEtc.setText(activity.getMaxValue());
        valueEtc.setSelection(valueEtc.length());
    }

}
