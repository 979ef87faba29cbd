package app.pdd;

import com.jr.android.model.JDPModel;
import com.jr.android.newModel.GoodsListModel;
import com.jr.android.newModel.HomeCategoryModel;

import org.quick.core.mvp.BaseView;

/**
 * Receives successful results only. Both goods-list requests report through getPddGoodsListSuc.
 */
public interface PddView extends BaseView<PddPresenter> {

    void getPddSuc(JDPModel model);

    void getPddCategorySuc(HomeCategoryModel model);

    void getPddGoodsListSuc(GoodsListModel model);
}
