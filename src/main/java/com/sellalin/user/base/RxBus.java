/*
 * Process-wide event bus keyed by arbitrary objects. observe creates a new PublishSubject and adds
 * it to the list for its key. postEvent pushes an event to every subject under a key, and post
 * uses the event's class name as the key. unregister removes one subject and drops the key once
 * its list is empty, while clearKey drops all of a key's subjects at once.
 */
package com.sellalin.user.base;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.Subject;

public class RxBus {
    private static RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subscriptions = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public static boolean isEmptyList(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }

    public Subscription subscribe(Observable<?> observable, Action1<Object> action) {
        // Delivers on the Android main thread. Errors are printed instead of propagated, and an
        // error ends the subscription.
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action, e -> e.printStackTrace());
    }

    public void post(@NonNull Object event) {
        // The key is the fully qualified class name string, so observers must use that string, for
        // example observe(MyEvent.class.getName()).
        postEvent(event.getClass().getName(), event);
    }

    public void postEvent(@NonNull Object key, @NonNull Object event) {
        List<Subject> list = this.subscriptions.get(key);
        // Posting to a key with no subjects does nothing. PublishSubject delivers only to current
        // subscribers, so events are not kept for later observers.
        if (isEmptyList(list)) {
            return;
        }
        for (Subject subject : list) {
            subject.onNext(event);
        }
    }

    /**
     * Every call adds a new subject, so two observe calls on one key receive each event twice
     * between them. Each returned subject must be passed back to unregister.
     */
    public <T> Observable<T> observe(@NonNull Object key) {
        List<Subject> list = this.subscriptions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            this.subscriptions.put(key, list);
        }
        rx.subjects.PublishSubject<T> subject = rx.subjects.PublishSubject.create();
        list.add(subject);
        return subject;
    }

    public RxBus unregister(@NonNull Object key, @NonNull Observable<?> observable) {
        if (observable == null) return getInstance();
        List<Subject> list = this.subscriptions.get(key);
        if (list != null) {
            // Removal is by equality, so only the exact subject returned from observe is removed.
            list.remove(observable);
            if (isEmptyList(list)) {
                this.subscriptions.remove(key);
            }
        }
        // Returns the singleton so calls can be chained.
        return getInstance();
    }

    public void clearKey(@NonNull Object key) {
        if (this.subscriptions.get(key) != null) {
            this.subscriptions.remove(key);
        }
    }
}
