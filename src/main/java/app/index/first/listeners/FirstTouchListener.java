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
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
        // Action 1 is ACTION_UP: the picture shows only when the finger lifts, and every other
        // action, DOWN and MOVE included, hides it.
        this.fragment.picVisible(motionEvent.getAction() == 1);
        int action = motionEvent.getAction();
        switch (action) {
            case 0:
                Logger.d("coordinatorLayout.setOnTouchListener ACTION_DOWN");
                break;
            case 1:
                Logger.d("coordinatorLayout.setOnTouchListener ACTION_UP");
                break;
            default:
                Logger.d("coordinatorLayout.setOnTouchListener");
                break;
        }
        // Returns false so the touch still reaches the views underneath and scrolling keeps
        // working.
        return false;
    }
}
