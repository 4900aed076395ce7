/*
 * Backs the add-department screen: getDepartment fetches the department data and addDepartment
 * sends the entered string, both returning the service Observable passed through io_main.
 */
package com.sellalin.user.ui.account.pushstting.addpushdepartment;

import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class AddPushDepartmentModel extends AddPushDepartmentContract.IDepartmentNameModel {
    @Override
    protected Observable<String> getDepartment() {
        return io_main(RetrofitUtils.getService().getDepartment());
    }

    @Override
    protected Observable<String> addDepartment(String s) {
        return io_main(RetrofitUtils.getService().addDepartment(s));
    }

}
