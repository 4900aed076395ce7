/*
 * Connects the record model to the view. Each request's Observable is subscribed with an
 * HttpSubscriber, which is given the Gson type of Result wrapping the expected payload. The
 * subscription is added to mRxManage. On success the parsed payload goes to the view; on fail the
 * base handling runs first, then the view is notified.
 */
package com.sellalin.user.ui.account.accountrecord;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.AccountRecordBean;
import com.sellalin.user.bean.AccountRecordReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;

import java.util.List;

public class RecordPresenter extends RxBasePresenter<RecordContract.IRecordView> {
    RecordModel mRecordModel = new RecordModel();

    public void getAccountRecord(AccountRecordReq req, boolean showdialog) {
        // The anonymous TypeToken subclass keeps the generic type Result<List<AccountRecordBean>>
        // at runtime, which Gson needs to parse a generic list.
        mRxManage.add(mRecordModel.getAccountRecord(req).subscribe(new HttpSubscriber<List<AccountRecordBean>>(this, new TypeToken<Result<List<AccountRecordBean>>>() {
        }.getType(), showdialog) {
            @Override
            public void success(List<AccountRecordBean> accountRecordBeans) {
                mView.getAccountRecordSuccess(accountRecordBeans);
            }

            @Override
            public void fail() {
                // super.fail() runs before the view callback, so the base failure handling always
                // comes first.
                super.fail();
                mView.getAccountRecordFail();
            }
        }));
    }

    public void getBillDetail(String  billNo) {
        // Unlike getAccountRecord, no showdialog flag is passed, so the HttpSubscriber constructor
        // without it is used.
        mRxManage.add(mRecordModel.getBillDetail(billNo).subscribe(new HttpSubscriber<AccountRecordBean>(this, new TypeToken<Result<AccountRecordBean>>() {
        }.getType()) {
            @Override
            public void success(AccountRecordBean accountRecordBean) {
                mView.getBillDetailSuccess(accountRecordBean);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getBillDetailFail();
            }
        }));
    }
}
