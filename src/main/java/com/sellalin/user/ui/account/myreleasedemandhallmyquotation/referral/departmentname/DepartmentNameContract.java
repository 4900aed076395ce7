/*
 * Declares the department screen's contract. It covers the view callbacks for the loaded list, the
 * two loading hooks and the result of adding a department. It also declares abstract model bases
 * whose requests return Observables of raw response strings.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;

import java.util.List;

import rx.Observable;

public interface DepartmentNameContract {
    interface DepartmentNameView extends BaseView {
        void showDepartments(List<DepartmentNameBean> obj);
        void showListLoading();
        void showAddLoading();
        /**
         * Receives the id from the add response and the name that was sent, both as plain Objects.
         */
        void onAddDepartmentSuccess(Object id,Object department);

    }


    abstract class DepartmentNameModel extends RxHelper {
        protected abstract Observable<String> requestDepartments();
        protected abstract Observable<String> requestAddDepartment(String department);

    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IDepartmentNameModel extends com.sellalin.user.base.BaseModel {
        protected abstract Observable<String> getDepartment();
        protected abstract Observable<String> addDepartment(String department);
    }
}
