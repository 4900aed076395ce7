/*
 * Supplies the department screen's data calls: each takes an rx Observable of String from the
 * shared Retrofit service and returns it through the inherited io_main.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname;

import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class DepartmentNameModel extends DepartmentNameContract.IDepartmentNameModel {
    @Override
    protected Observable<String> getDepartment() {
        return io_main(RetrofitUtils.getService().getDepartment());
    }

    @Override
    protected Observable<String> addDepartment(String department) {
        // The department text is passed on unchecked, so null or empty input reaches the service
        // as is.
        return io_main(RetrofitUtils.getService().addDepartment(department));
    }
}
