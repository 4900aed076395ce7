/*
 * Default presenter. attachView stores the view and creates a LoadingManager from the host
 * activity, which is taken from a Fragment view or from the view itself when it is an Activity.
 * detachView cancels the Rx work tracked in rxManager and subscriptions.
 */
package com.sellalin.user.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sellalin.user.dialog2.LoadingManager;

import rx.subscriptions.CompositeSubscription;

public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {
    public LoadingManager loadingDialog;
    protected SubscriptionManager rxManager = new SubscriptionManager();
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * compositeSubscription is another name for subscriptions, so clearing one clears both.
     */
    protected CompositeSubscription compositeSubscription = subscriptions;
    public T view;

    @Override // com.sellalin.user.base.BasePresenter
    public void attachView(T t) {
        if (t instanceof Fragment) {
            this.loadingDialog = LoadingManager.create(((Fragment) t).getActivity());
        } else if (t instanceof Activity) {
            this.loadingDialog = LoadingManager.create((Context) t);
        }
        this.view = t;
    }

    @Override // com.sellalin.user.base.BasePresenter
    public void detachView() {
        this.rxManager.unsubscribeAll();
        // clear unsubscribes the current entries but leaves the CompositeSubscription usable.
        // After a later attachView, as BasePresenterFragment does, new subscriptions can still be
        // added.
        this.subscriptions.clear();
    }
}
