package com.sellalin.user.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The subscriptions of an RxBasePresenter, ended together when its view detaches.
 */
public class RxManage {
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void add(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public void clear() {
        compositeSubscription.clear();
    }
}
