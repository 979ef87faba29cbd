/*
 * Wraps a single RecyclerViewX that fills the whole frame in both directions; the list is created
 * once in the constructor and reached only through getRecyclerViewX.
 */
package org.quick.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame holding one RecyclerViewX, the list that loads its pages. */
public class RecyclerViewXX extends FrameLayout {
    private final RecyclerViewX recyclerViewX;

    public RecyclerViewXX(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerViewX = new RecyclerViewX(context);
        addView(recyclerViewX, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerViewX getRecyclerViewX() {
        return recyclerViewX;
    }
}
