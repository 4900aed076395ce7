/*
 * Declares the parts of the add-hospital screen. A view interface lets the presenter report search
 * results, an added hospital and when each request ends. Two abstract model bases declare calls
 * that return Observables of String.
 */
package com.sellalin.user.ui.account.pushstting.addpushhospital;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.HospitalsListBean;

import java.util.List;

import rx.Observable;

public interface AddPushHospitalContract {
    interface AddPushHospitalView extends BaseView{
        void showHospitals(List<HospitalsListBean> hospitalsListBean);

        void onSearchFinished();

        void onHospitalAdded(Object response, String hospitalName);

        void onAddFinished();
    }

    abstract class HospitalModel extends RxHelper {
        /**
         * These abstract methods are package-private, so an implementation must sit in this
         * package, as HospitalModelImpl does.
         */
        abstract Observable<String> requestHospitals(String hospitals);

        abstract Observable<String> requestAddHospital(String hospitalName);
    }

    abstract class IHospitalModel extends BaseModel {
        abstract Observable<String> getHospitalInfo(String hospitalName);

        abstract Observable<String> addHospital(String hospitalName);
    }
}
