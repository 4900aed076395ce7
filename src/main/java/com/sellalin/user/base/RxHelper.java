package com.sellalin.user.base;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class RxHelper {
    /**
     * The raw input is cast to Observable<String> unchecked, and its items are not converted.
     */
    public Observable<String> applySchedulers(Observable observable) {
        return observable.x5(Schedulers.e()).J3(AndroidSchedulers.c());
    }
}
