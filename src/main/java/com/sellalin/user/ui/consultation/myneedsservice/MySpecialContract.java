/*
 * Declares the callbacks and model operation for listing MySpecialBean items. The model returns
 * the reply as an Observable of String for MySpecialPresenter to subscribe to.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.MySpecialBean;
import com.sellalin.user.bean.MySpecialReq;

import java.util.List;

import rx.Observable;

public interface MySpecialContract {
    interface IMySpecialView extends BaseView {
        void getMySpecialListSuccess(List<MySpecialBean> data);
        void getMySpecialListFail();

    }

    abstract class IMySpecialModel extends BaseModel {
        abstract Observable<String> getMySpecialList(MySpecialReq req);

    }
}
