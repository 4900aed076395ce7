/*
 * Declares the department picker's view callbacks and its model. The model's request yields the
 * raw response string, which DepartmentPresenter parses with a type token before calling
 * showDepartments. hideDepartmentLoading is called once the request finishes.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.department;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.familymedical.bean.DepartmentBean;

import java.util.List;

import rx.Observable;

public interface DepartmentContract {

    interface DepartmentView extends BaseView {
        void showDepartments(List<DepartmentBean> tagBean);

        void hideDepartmentLoading();
    }

    abstract class DepartmentModel extends RxHelper {
        abstract Observable<String> requestDepartments();
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IDepartmentModel extends BaseModel {
        abstract Observable<String> getDepartmentInfo();
    }
}
