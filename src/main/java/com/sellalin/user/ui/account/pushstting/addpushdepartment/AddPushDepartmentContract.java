/*
 * Declares the parts of the add-department screen: two abstract request sources that each return
 * an Observable of String, and the callbacks the presenter uses to report an addition and the
 * loaded list.
 */
package com.sellalin.user.ui.account.pushstting.addpushdepartment;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;

import java.util.List;

import rx.Observable;

public interface AddPushDepartmentContract {
    /**
     * Extends RxHelper so implementations can wrap service calls with applySchedulers.
     */
    abstract class  DepartmentRepository extends RxHelper {
        protected abstract Observable<String> createAddObservable(String mDepartment);
        protected abstract Observable<String> createListObservable();
    }
    interface AddPushDepartmentView extends BaseView {
        void onAddSuccess(Object data,Object showData);
        void onAddComplete();
        void showDepartments(List<DepartmentNameBean> data);
        void onLoadComplete();
    }

    abstract class IDepartmentNameModel extends BaseModel {
        protected abstract Observable<String> getDepartment();

        protected abstract Observable<String> addDepartment(String s);
    }
}
