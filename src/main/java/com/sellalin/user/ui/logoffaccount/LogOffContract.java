package com.sellalin.user.ui.logoffaccount;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.Result;

import rx.Observable;

/**
 * contract 接口
 */

public interface LogOffContract {
    /**
     * Each request has a finished callback and a result callback. Results with code 1 or 2 never
     * reach the result callbacks because the presenter handles them.
     */
    interface LogOffView extends BaseView {
        void onApplyFinished();

        void onApplyResult(Result<Object> result);

        void onYzmFinished();

        void onYzmSent(Result<Object> result);

        void onLogoffFinished();

        void onLogoffResult(Result<Object> result);
    }

    /**
     * Model calls return the raw response as a String. The presenter's ResultSubscriber parses it
     * into Result.
     */
    abstract class LogOffModel extends RxHelper {

        abstract Observable<String> applyLogoff();

        abstract Observable<String> requestYzm();

        abstract Observable<String> submitLogoff(String phoneCode);


    }
}
