/*
 * Pairs the appointment screen's view callbacks with its model's request methods, so a presenter
 * can call the model and report each outcome back through the view.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointListBean;

import java.util.List;

import rx.Observable;

public interface MyAppointContract {


    /**
     * Every request has a success callback carrying typed data and a failure callback with no
     * arguments, so the view gets no error detail.
     */
    interface IMyAppointView extends BaseView {
        void getMyAppointListSuccess(MyAppointListBean data);

        void getMyAppointListFail();

        void getAppointRecordListSuccess(List<MyAppointList> data);

        void getAppointRecordListFail();

    }

    /**
     * Model methods return strings, leaving parsing into MyAppointListBean or MyAppointList to
     * whoever subscribes.
     */
    abstract class IMyAppointModel extends BaseModel {

         abstract Observable<String> getMyAppointList();

         abstract Observable<String> getAppointRecordList(AppointRecordReq appointmentReq);

    }
}
