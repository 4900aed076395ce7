/*
 * Contract for presenters: attachView binds a view and detachView releases it.
 */
package com.sellalin.user.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T t);

    void detachView();
}
