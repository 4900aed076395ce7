/*
 * Fetches the department list, taking no arguments, and wraps the shared service call with the
 * inherited io_main.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.department;

import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class DepartmentModel extends DepartmentContract.IDepartmentModel {
    @Override
    Observable<String> getDepartmentInfo() {
        return io_main(RetrofitUtils.getService().getDepartmentList());
    }
}
