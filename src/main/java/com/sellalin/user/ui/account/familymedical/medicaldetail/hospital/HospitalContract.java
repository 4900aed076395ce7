/*
 * Declares what the hospital search screen and its data source must provide: the view receives a
 * parsed hospital list and a completion callback, and the model returns the server response as a
 * raw String Observable for a name, page index and page size. A second abstract model on BaseModel
 * declares getHospitalInfo with the same parameters.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.hospital;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.familymedical.bean.HospitalsListInfo;

import java.util.List;

import rx.Observable;

public interface HospitalContract {
    interface HospitalView extends BaseView{
        void showHospitals(List<HospitalsListInfo> hospitalsListInfos);
        void onRequestComplete();
    }

    abstract class  HospitalModel extends RxHelper{
        abstract Observable<String> loadHospitals(String hospitalName,int pageIndex,int pageSize);
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IHospitalModel extends BaseModel {
        abstract Observable<String> getHospitalInfo(String hospitalName, int pageIndex, int pageSize);
    }
}
