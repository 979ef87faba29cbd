package org.quick.core.mvp;

/** A screen's presenter: start() makes its first requests. */
public interface BasePresenter {
    void start();
}
