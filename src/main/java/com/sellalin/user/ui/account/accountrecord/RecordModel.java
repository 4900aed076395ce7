/*
 * Implements the record model by calling the account record list and bill detail endpoints through
 * io_main.
 */
package com.sellalin.user.ui.account.accountrecord;

import android.util.Log;

import com.sellalin.user.bean.AccountRecordReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class RecordModel extends RecordContract.IRecordModel {
    @Override
    protected Observable<String> getAccountRecord(AccountRecordReq req) {
        // Logs the request under the devlog tag before the call; req must be non-null because
        // toString is called on it.
        Log.i("devlog",req.toString());
        return io_main(RetrofitUtils.getService().getAccountRecordList(req));
    }

    @Override
    protected Observable<String> getBillDetail(String billNo) {
        return io_main(RetrofitUtils.getService().getBillDetail(billNo));
    }
}
