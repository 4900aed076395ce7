/*
 * Defines the record screen's contract. The view gets a list of records or a single bill, each
 * with its own failure callback. The model returns raw Observable<String> responses for the
 * presenter to parse.
 */
package com.sellalin.user.ui.account.accountrecord;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.AccountRecordBean;
import com.sellalin.user.bean.AccountRecordReq;

import java.util.List;

import rx.Observable;

public interface RecordContract {
    interface IRecordView extends BaseView {
        void getAccountRecordSuccess(List<AccountRecordBean> list);

        void getAccountRecordFail();

        void getBillDetailSuccess(AccountRecordBean bean);

        void getBillDetailFail();
    }

    abstract class IRecordModel extends BaseModel {

        protected abstract Observable<String> getAccountRecord(AccountRecordReq req);

        protected abstract Observable<String> getBillDetail(String billNo);
    }
}
