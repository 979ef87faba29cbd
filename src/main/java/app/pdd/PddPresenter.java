/*
 * Presenter contract listing the home, category, recommendation and paged category-goods requests.
 */
package app.pdd;

import org.quick.core.mvp.BasePresenter;

public interface PddPresenter extends BasePresenter {

    void requestPdd();
    void requestPddCategory();
    void requestPddRecommendList();
    void requestPddCategoryDetails(String category_id, int page);
}
