/*
 * Supplies the account record model by calling the API service for the list request and for a
 * detail by id, passing each call through applySchedulers before returning it.
 */
package com.sellalin.user.ui.account.accountrecord;

import com.sellalin.user.bean.AccountRecordReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class AccountRecordModelImpl extends AccountRecordContract.AccountRecordModel {
    @Override
    protected Observable<String> fetchList(AccountRecordReq req) {
        req.toString();
        return applySchedulers(ApiClient.getService().moneyFlowlist(req));
    }

    @Override
    protected Observable<String> fetchDetail(String id) {
        return applySchedulers(ApiClient.getService().getAccountRecordDetail(id));
    }
}
