/*
 * Pairs a model that fetches one page of the doctor list as a string Observable with a view that
 * receives either the parsed DoctorBean or a failure signal that carries no detail.
 */
package com.sellalin.user.ui.finddoctor;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.DoctorBean;

import rx.Observable;

/**
 * @ClassName FindDoctorContract
 * @Description: 寻医问药
 */
public interface FindDoctorContract {
    // Model 的接口
    abstract  class IFindBindModel extends BaseModel {

        abstract Observable<String> getFindDoctorList(int pageIndex);
    }

    // View接口
    interface IFindDoctorView extends BaseView {
        void getFindDoctorListSuccess(DoctorBean mDoctorInfoBean);

        void getFindDoctorListFail();
    }

}
