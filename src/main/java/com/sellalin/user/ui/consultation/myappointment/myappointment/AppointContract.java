/*
 * Declares the two sides of the appointment screens. The view side gets loading callbacks, a
 * schedule list and the whole appointment bundle. The model side inherits RxHelper and returns
 * each server response as an Observable of String.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointListBean;

import java.util.List;

import rx.Observable;

/**
 * 预约记录合同
 */
public interface AppointContract {

    interface AppointView extends BaseView {
        void showLoading();
        void hideLoading();
        void showSchedules(List<MyAppointList> list);
        void showAppointments(MyAppointListBean bean);
    }

    abstract class AppointModel extends RxHelper {
        /**
         * These abstract methods have package access, so only classes in this package can
         * implement or call them.
         */
        abstract Observable<String> fetchSummary();
        abstract Observable<String> fetchRecords(AppointRecordReq req);
    }
}
