/*
 * Supplies the two department requests from ApiClient.getService1(), each wrapped by
 * applySchedulers from RxHelper before the presenter subscribes.
 */
package com.sellalin.user.ui.account.pushstting.addpushdepartment;

import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class DepartmentRepositoryImpl extends AddPushDepartmentContract.DepartmentRepository {
    @Override
    protected Observable<String> createAddObservable(String mDepartment) {
        // The department name is the only request argument.
        return applySchedulers(ApiClient.getService1().addPushDepartment(mDepartment));
    }
    @Override
    protected Observable<String> createListObservable() {
        return applySchedulers(ApiClient.getService1().getDepartment());
    }
}
