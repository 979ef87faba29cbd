/*
 * Zero-argument Kotlin function that hides the loading dialog on the view reached through the
 * callback's presenter. It returns Unit so a timer can run it.
 */
package app.taobao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideDialogAction extends Lambda implements Function0 {

    public final TaobaoCallback callback;

    public HideDialogAction(TaobaoCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        hideDialog();
        return Unit.INSTANCE;
    }

    public final void hideDialog() {
        callback.presenter.getView().hideDialog();
    }

}
