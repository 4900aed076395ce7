/*
 * Drives the department screen. loadDepartments parses the list response as
 * Result<List<DepartmentNameBean>> and hands the beans to showDepartments. addDepartment parses
 * its response as Result<Object> and passes the returned id, together with the name it sent, to
 * onAddDepartmentSuccess. Both subscriptions are added to compositeSubscription, and each one
 * calls a loading hook from onRequestFinished.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;

import java.util.List;

public class DepartmentNamePresenter extends BasePresenterImpl<DepartmentNameContract.DepartmentNameView> {
    /**
     * A single model instance serves both requests.
     */
    DepartmentNameModelImpl model = new DepartmentNameModelImpl();
    public void addDepartment(String department) {
        compositeSubscription.add(model.requestAddDepartment(department)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showAddLoading();
                    }

                    @Override
                    public void handleData(Object id) {
                        // department is the argument of addDepartment, captured by the anonymous
                        // subscriber, so the view gets back the name it sent alongside the
                        // server's reply.
                        view.onAddDepartmentSuccess(id,department);
                    }

                }));
    }

    public void loadDepartments() {
        compositeSubscription.add(model.requestDepartments()
                .subscribe(new ResultSubscriber<List<DepartmentNameBean>>(this, new TypeToken<Result<List<DepartmentNameBean>>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showListLoading();
                    }

                    @Override
                    public void handleData(List<DepartmentNameBean> departmentNameBeans) {
                        view.showDepartments(departmentNameBeans);

                    }

                }));
    }
}
