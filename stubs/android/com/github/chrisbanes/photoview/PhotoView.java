// Stand-in for PhotoView 2.x com.github.chrisbanes.photoview.PhotoView: an image view that reports
// single taps with their position (no pinch zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float lastX, lastY;

    public PhotoView(Context context) { super(context); }

    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** A click on the view calls the listener with the last touch position (null removes it). */
    public void setOnViewTapListener(final OnViewTapListener listener) {
        if (listener == null) { setOnClickListener(null); setClickable(false); return; }
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) { listener.onViewTap(v, lastX, lastY); }
        });
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event);
    }
}
