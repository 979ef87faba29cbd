/*
 * View contract that receives the successful results of the two presenter requests, one method
 * each.
 */
package app.taobao;

import com.jr.android.model.JDPModel;
import com.jr.android.newModel.HomeCategoryModel;

import org.quick.core.mvp.BaseView;

public interface TaobaoView extends BaseView<TaobaoPresenter> {

    void getTaobaoSuc(JDPModel model);

    void getTaobaoCategorySuc(HomeCategoryModel model);

}
