/*
 * Declares the view callbacks and model operations for one appointment's detail screen. The
 * model's two abstract methods return the server reply as an Observable of String.
 * AppointDetailPresenter subscribes to them and reports each outcome through one success or one
 * fail callback on the view.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;

import rx.Observable;

public interface AppointDetailContract {
    interface IAppointDetailView extends BaseView {
        void getAppointDetailSuccess(MyAppointList data);

        void getAppointDetailFail();

        void updateDetailStatusSuccess(Result<Object> data);

        void updateDetailStatusFail();

    }

    abstract class IAppointDetailModel extends BaseModel {
        abstract Observable<String> getAppointDetail(String id);

        abstract Observable<String> updateDetailStatus(UpdateDetailReq req);

    }
}
