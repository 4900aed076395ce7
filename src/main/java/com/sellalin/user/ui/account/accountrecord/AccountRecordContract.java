/*
 * Groups the account record screen's two halves: an abstract model that returns raw string
 * responses as observables for a list query and for one record by id, and a view that shows a list
 * or one record and hides each loading state.
 */
package com.sellalin.user.ui.account.accountrecord;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.AccountRecordBean;
import com.sellalin.user.bean.AccountRecordReq;

import java.util.List;

import rx.Observable;

public interface AccountRecordContract {

    abstract class AccountRecordModel extends RxHelper {

        protected abstract Observable<String> fetchList(AccountRecordReq req);

        protected abstract Observable<String> fetchDetail(String id);
    }

    interface AccountRecordView extends BaseView {

        void showList(List<AccountRecordBean> list);

        void showDetail(AccountRecordBean bean);

        void dismissListLoading();

        void dismissDetailLoading();
    }
}
