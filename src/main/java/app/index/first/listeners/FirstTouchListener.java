/*
 * Watches raw touches on the first page's layout so the picture appears only when a finger lifts.
 * It logs DOWN, UP and other actions without consuming any event.
 */
package app.index.first.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.jr.android.ui.index.first.FirstFragment;

import common.log.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class FirstTouchListener implements View.OnTouchListener {
    public final FirstFragment fragment;

    public FirstTouchListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // The picture shows only when the finger lifts, and every other
        // action, DOWN and MOVE included, hides it.
        this.fragment.picVisible(event.getAction() == MotionEvent.ACTION_UP);
        // getAction also carries a pointer index, so a second finger lifting arrives as
        // ACTION_POINTER_UP. That action matches neither case and, by the rule above, hides the
        // picture.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Logger.d("coordinatorLayout.setOnTouchListener ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Logger.d("coordinatorLayout.setOnTouchListener ACTION_UP");
                break;
            default:
                Logger.d("coordinatorLayout.setOnTouchListener");
                break;
        }
        // Returning false leaves the event to the touched view's normal handling.
        return false;
    }
}
