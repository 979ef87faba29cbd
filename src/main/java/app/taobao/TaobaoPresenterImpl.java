/*
 * Presenter that links the activity to its view and issues the two network requests. The
 * constructor registers this presenter with the view. Each request method then enqueues an HTTP
 * call whose callback keeps this presenter and reaches the view when it fires. Callbacks read the
 * view through getView at that moment, so replacing it with setView redirects the results of
 * requests still in flight.
 */
package app.taobao;

import com.jr.android.ui.taobao.TaoBaoActivity;

import kotlin.jvm.internal.Intrinsics;

import lib.core.http.HttpRequest;

public final class TaobaoPresenterImpl implements TaobaoPresenter {

    public TaoBaoActivity activity;

    public TaobaoView view;

    public TaobaoPresenterImpl(TaoBaoActivity activity, TaobaoView view) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        // Registering here lets the view call the presenter as soon as construction finishes.
        view.setPresenter(this);
    }

    public final TaoBaoActivity getActivity() {
        return this.activity;
    }

    public final TaobaoView getView() {
        return this.view;
    }

    @Override
    public void requestTaobao() {
        new HttpRequest.Builder("home/jp").addParams("type", "haodanku")
                .enqueue(new TaobaoCallback(this));
    }

    @Override
    public void requestTaobaoCategory() {
        new HttpRequest.Builder("goods/category").addParams("type", "haodanku")
                .enqueue(new TaobaoCategoryCallback(this));
    }

    public final void setActivity(TaoBaoActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setView(TaobaoView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
    }

    /**
     * start does nothing, so requests begin only when requestTaobao or requestTaobaoCategory is
     * called.
     */
    @Override
    public void start() {

    }

}
