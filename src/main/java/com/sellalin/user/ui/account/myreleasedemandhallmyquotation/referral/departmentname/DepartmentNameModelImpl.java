/*
 * Implements the department model by taking the list and add calls from ApiClient.getService1 and
 * wrapping each Observable with RxHelper's applySchedulers before returning it.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class DepartmentNameModelImpl extends DepartmentNameContract.DepartmentNameModel {

    @Override
    protected Observable<String> requestDepartments() {
        return applySchedulers(ApiClient.getService1().getDepartment());
    }

    @Override
    protected Observable<String> requestAddDepartment(String department) {
        return applySchedulers(ApiClient.getService1().addDepartment(department));
    }
}
