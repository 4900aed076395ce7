/*
 * Fetches the department list from ApiClient's first service and passes the Observable through
 * RxHelper's applySchedulers.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.department;

import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class DepartmentModelImpl extends DepartmentContract.DepartmentModel {
    @Override
    Observable<String> requestDepartments() {
        return applySchedulers(ApiClient.getService1().getDeparts());
    }

}
