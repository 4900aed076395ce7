/*
 * Gives each model a helper that runs a request on the IO scheduler and delivers its results on
 * Android's main thread.
 */
package com.sellalin.user.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseModel {

    public Observable<String> io_main(Observable observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
