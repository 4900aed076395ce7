package com.sellalin.user.base;

import java.util.HashMap;
import java.util.Map;

import rx.android.d.a;
import rx.m;
import rx.w.b;

/**
 * Keeps one subscription group plus a key-to-observable map, so unsubscribeAll can cancel the
 * listeners and also unregister each key from the bus.
 */
public class SubscriptionManager {
    public RxBus store;
    private Map<String, rx.e<?>> subscriptions;
    private b compositeSubscription;

    public SubscriptionManager() {
        this.store = RxBus.getInstance();
        this.subscriptions = new HashMap();
        this.compositeSubscription = new b();
    }

    public void addSubscription(m subscription) {
        this.compositeSubscription.a(subscription);
    }

    public void unsubscribeAll() {
        this.compositeSubscription.unsubscribe();

        // also release every keyed observable registered on the bus
        for (Map.Entry<String, rx.e<?>> entry : subscriptions.entrySet()) {
            this.store.unregister(entry.getKey(), entry.getValue());
        }
    }

    public void subscribeKeyed(String key, rx.o.b<Object> action) {
        rx.e<Object> observable = store.observe(key);
        // The map holds one entry per key. If the same key is subscribed twice, only the newer
        // observable is kept for unregistering.
        subscriptions.put(key, observable);

        compositeSubscription.a(observable
                .J3(a.c())
                .v5(action, Throwable::printStackTrace));
    }

    public void put(Object key, Object value) {
        store.postEvent(key, value);
    }
}
