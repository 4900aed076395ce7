/*
 * Runs subscription work on the IO scheduler and delivers the results on the Android main thread.
 */
package com.sellalin.user.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class RxHelper {
    public Observable<String> applySchedulers(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
