package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds what is added to it for the life of the process. The needs presenters keep their requests'
 * subscriptions in their own subscriptions instead, which detachView ends when the screen closes.
 */
public class RxUtils {
    private static final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
