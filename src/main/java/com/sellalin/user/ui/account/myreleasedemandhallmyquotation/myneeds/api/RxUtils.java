package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.api;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the subscriptions of the needs requests.
 */
public class RxUtils {
    private static final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
