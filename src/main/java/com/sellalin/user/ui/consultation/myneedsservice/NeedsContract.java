/*
 * Declares the callbacks a needs screen must implement: showNeeds for a result list and
 * onLoadError for a failure. Also declares an abstract RxHelper-based presenter whose fetchNeeds
 * turns a request into an Observable of the raw response string.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.MySpecialBean;
import com.sellalin.user.bean.MySpecialReq;

import java.util.List;

import rx.Observable;

public interface NeedsContract {
    interface NeedsView extends BaseView {
        void showNeeds(List<MySpecialBean> mySpecialBeanList);

        void onLoadError();
    }

    abstract class NeedsPresenter extends RxHelper {

        abstract Observable<String> fetchNeeds(MySpecialReq mySpecialReq);
    }

}
