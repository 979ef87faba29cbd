/*
 * Presenter that starts each request with a new callback bound to itself, and each callback
 * reports its result to the view through getView(). The constructor stores the activity and the
 * view, then registers itself with the view, so the view holds the presenter before any request
 * can be made. The home request is the only one whose callback shows and hides a dialog.
 */
package app.pdd;

import com.jr.android.ui.pdd.PddActivity;

import kotlin.jvm.internal.Intrinsics;

import lib.core.http.HttpRequest;

public final class PddPresenterImpl implements PddPresenter {

    public PddActivity activity;
    public PddView view;

    @Override
    public void start() {
    }

    @Override
    public void requestPdd() {
        new HttpRequest.Builder("home/jp").addParams("type", "pdd")
                .enqueue(new PddHomeCallback(this));
    }

    @Override
    public void requestPddRecommendList() {
        // Always sends lastPage 1 and sort_type 1. Its result goes through the same view method as
        // the category goods request.
        new HttpRequest.Builder("app/pinduoduo/recommendList").addParams("lastPage", 1)
               .addParams("sort_type", 1)
               .enqueue(new PddRecommendCallback(this));
    }

    @Override
    public void requestPddCategory() {
        new HttpRequest.Builder("goods/category").addParams("type", "pdd")
                .enqueue(new PddCategoryCallback(this));
    }

    @Override
    public void requestPddCategoryDetails(String category_id, int page) {
        Intrinsics.checkParameterIsNotNull(category_id, "category_id");
        // Page size is fixed at 10, and the caller passes the page number.
        new HttpRequest.Builder("goods/goods_list").addParams("category_id", category_id)
                .addParams("site", "pdd")
                .addParams("page", page)
                .addParams("page_size", 10)
                .enqueue(new PddGoodsListCallback(this));
    }

    public final PddActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(PddActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    public final PddView getView() {
        return this.view;
    }

    public final void setView(PddView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
    }

    public PddPresenterImpl(PddActivity activity, PddView view) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        this.view.setPresenter(this);
    }
}
