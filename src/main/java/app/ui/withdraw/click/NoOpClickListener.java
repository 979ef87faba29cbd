/*
 * Shared, stateless click handler that ignores every click and is reused through INSTANCE.
 */
package app.ui.withdraw.click;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }

}
