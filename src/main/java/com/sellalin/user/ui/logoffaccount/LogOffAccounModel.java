/*
 * Each log-off request is taken from RetrofitUtils.getService(), passed through the inherited
 * io_main, and returned as an Observable<String>.
 */
package com.sellalin.user.ui.logoffaccount;

import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class LogOffAccounModel extends LogOffAccountContract.ILogOffAccountModel {

    @Override
    Observable<String> getYzm() {
        return io_main(RetrofitUtils.getService().getLogoffAccountYzm());
    }

    @Override
    Observable<String> applyLogoffAccount() {
        return io_main(RetrofitUtils.getService().applyLogoffAccount());
    }

    @Override
    Observable<String> logoffAccount(String code) {
        // The code goes to the service unchanged, with no empty or null check here.
        return io_main(RetrofitUtils.getService().logoffAccount(code));
    }
}
