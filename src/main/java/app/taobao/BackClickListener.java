/*
 * Forwards a click to the held activity's onBackPressed, so the tapped view acts like the system
 * back key.
 */
package app.taobao;

import android.view.View;

import com.jr.android.ui.taobao.TaoBaoActivity;

public final class BackClickListener implements View.OnClickListener {

    public final TaoBaoActivity activity;

    public BackClickListener(TaoBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }

}
