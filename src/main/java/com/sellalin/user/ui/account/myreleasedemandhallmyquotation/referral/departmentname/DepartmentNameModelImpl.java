package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import com.sellalin.user.network.ApiClient;

import rx.e_2;

/**
 * Both requests use getService1() and applySchedulers; the add request sends only the department
 * name.
 */
public class DepartmentNameModelImpl extends DepartmentNameContract.DepartmentNameModel {

    @Override
    protected e_2<String> requestDepartments() {
        return applySchedulers(ApiClient.getService1().getDepartments());
    }

    @Override
    protected e_2<String> requestAddDepartment(String department) {
        return applySchedulers(ApiClient.getService1().addDepartment(department));
    }
}
