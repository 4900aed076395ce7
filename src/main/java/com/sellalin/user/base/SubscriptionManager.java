package com.sellalin.user.base;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Keeps one subscription group plus a key-to-observable map, so unsubscribeAll can cancel the
 * listeners and also unregister each key from the bus.
 */
public class SubscriptionManager {
    public RxBus store;
    private Map<String, rx.Observable<?>> subscriptions;
    private CompositeSubscription compositeSubscription;

    public SubscriptionManager() {
        this.store = RxBus.getInstance();
        this.subscriptions = new HashMap();
        this.compositeSubscription = new CompositeSubscription();
    }

    public void addSubscription(Subscription subscription) {
        this.compositeSubscription.add(subscription);
    }

    public void add(Subscription subscription) {
        addSubscription(subscription);
    }

    public void unsubscribeAll() {
        this.compositeSubscription.unsubscribe();

        // also release every keyed observable registered on the bus
        for (Map.Entry<String, rx.Observable<?>> entry : subscriptions.entrySet()) {
            this.store.unregister(entry.getKey(), entry.getValue());
        }
    }

    public void subscribeKeyed(String key, rx.functions.Action1<Object> action) {
        rx.Observable<Object> observable = store.observe(key);
        // The map holds one entry per key. If the same key is subscribed twice, only the newer
        // observable is kept in the map; the older one is unregistered with the subscription group.
        rx.Observable<?> previous = subscriptions.put(key, observable);
        if (previous != null) {
            compositeSubscription.add(Subscriptions.create(() -> store.unregister(key, previous)));
        }

        compositeSubscription.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace));
    }

    public void put(Object key, Object value) {
        store.postEvent(key, value);
    }
}
