/*
 * Drives the account record screen: each load subscribes to a model observable through a
 * ResultSubscriber that is given the full Result type to decode. It registers the subscription in
 * subscriptions and forwards the decoded data to the view. Each request ends by hiding its own
 * loading indicator after the base finish handling.
 */
package com.sellalin.user.ui.account.accountrecord;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.AccountRecordBean;
import com.sellalin.user.bean.AccountRecordReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

import java.util.List;

public class AccountRecordPresenter extends BasePresenterImpl<AccountRecordContract.AccountRecordView> {
    /**
     * Created with the presenter and shared by both loads.
     */
    AccountRecordModelImpl model = new AccountRecordModelImpl();


    public void loadList(AccountRecordReq req, boolean isFooterLoadMode) {
        // The anonymous TypeToken subclass keeps the generic type Result<List<AccountRecordBean>>
        // at runtime, which a plain class literal would lose to erasure; isFooterLoadMode is
        // passed on unchanged.
        subscriptions.add(model.fetchList(req).subscribe(new ResultSubscriber<List<AccountRecordBean>>(this,
                new TypeToken<Result<List<AccountRecordBean>>>() {
                }.getType(), isFooterLoadMode) {
            @Override
            public void onRequestFinished() {
                // Base handling runs first, then the list loading indicator is dismissed.
                super.onRequestFinished();
                view.dismissListLoading();
            }

            @Override
            public void handleData(List<AccountRecordBean> tradeOrders) {
                view.showList(tradeOrders);
            }
        }));
    }

    public void loadDetail(String tradeNo) {
        // Built without the footer flag, unlike loadList.
        subscriptions.add(model.fetchDetail(tradeNo).subscribe(new ResultSubscriber<AccountRecordBean>(this,
                new TypeToken<Result<AccountRecordBean>>() {
                }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.dismissDetailLoading();
            }

            @Override
            public void handleData(AccountRecordBean tradeOrders) {
                view.showDetail(tradeOrders);
            }
        }));
    }
}
