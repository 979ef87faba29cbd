/*
 * Shared, stateless click listener whose handler does nothing; the single instance is created once
 * in the static initializer.
 */
package app.privilege;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick(View view) {

    }

    static {
        INSTANCE = new NoOpClickListener();
    }
}
