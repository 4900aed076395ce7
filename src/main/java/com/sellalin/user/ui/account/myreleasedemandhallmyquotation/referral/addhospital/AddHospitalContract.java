/*
 * Declares the contract for the hospital picker screen: the view callbacks the presenter drives
 * after an add or a search, and two abstract model shapes that return Observable<String> for those
 * two requests. The activity implements the view, and the presenter calls a concrete subclass of
 * AddHospitalModel.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.HospitalsListBean;

import java.util.List;

import rx.Observable;

public interface AddHospitalContract {

    interface AddHospitalView extends BaseView {
        void showAddLoading();
        void onAddSuccess(Object aString, String s);

        void showSearchLoading();

        void showHospitals(List<HospitalsListBean> hospitalsListBeen);
    }


    abstract class AddHospitalModel extends RxHelper {
        /**
         * These abstract methods are package-private, so only subclasses in this package can
         * override or call them.
         */
        abstract Observable<String> addHospital(String hospital);

        abstract Observable<String> searchHospitals(String hospitalName);
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IHospitalModel extends com.sellalin.user.base.BaseModel {
        abstract Observable<String> getHospitalInfo(String hospitalName);
        abstract Observable<String> addHospital(String hospitalName);
    }
}
