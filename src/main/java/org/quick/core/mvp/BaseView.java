package org.quick.core.mvp;

/** A screen that a presenter reports to. */
public interface BaseView<P> {
    void setPresenter(P presenter);

    void showDialog(String content);

    void hideDialog();
}
