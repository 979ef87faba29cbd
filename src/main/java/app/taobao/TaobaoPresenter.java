/*
 * Presenter contract with two requests whose results reach the TaobaoView callbacks.
 */
package app.taobao;

import org.quick.core.mvp.BasePresenter;

public interface TaobaoPresenter extends BasePresenter {

    void requestTaobao();

    void requestTaobaoCategory();

}
