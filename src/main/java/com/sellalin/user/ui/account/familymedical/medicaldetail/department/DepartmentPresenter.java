/*
 * Loads the department list for DepartmentActivity. It subscribes to the model's string Observable
 * through a ResultSubscriber that parses the string as a Result of a DepartmentBean list, passes
 * the data to showDepartments, and calls hideDepartmentLoading when the request finishes.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.department;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.familymedical.bean.DepartmentBean;

import java.util.List;

public class DepartmentPresenter extends BasePresenterImpl<DepartmentContract.DepartmentView> {
    DepartmentModelImpl model = new DepartmentModelImpl();

    public void loadDepartments() {
        subscriptions.add(model.requestDepartments().subscribe(new ResultSubscriber<List<DepartmentBean>>(this, new TypeToken<Result<List<DepartmentBean>>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.hideDepartmentLoading();
            }

            @Override
            public void onResultReceived(Result<List<DepartmentBean>> result) {

            }

            @Override
            public void handleData(List<DepartmentBean> departmentBeans) {
                view.showDepartments(departmentBeans);
            }
        }));
    }
}
