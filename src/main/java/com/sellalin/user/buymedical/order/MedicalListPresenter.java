/*
 * Drives MedicalListView from MedicalListModel. loadMedicalList delivers the parsed list, and
 * submitBuyShop delivers both the resulting OrderBean and the full Result of a purchase. Each
 * Subscription is kept in the inherited subscriptions collection.
 */
package com.sellalin.user.buymedical.order;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;

import java.util.List;

public class MedicalListPresenter extends BasePresenterImpl<MedicalListContract.MedicalListView> {

    MedicalListModelImpl model ;

    public MedicalListPresenter() {
        this.model = new MedicalListModelImpl();
    }

    public void loadMedicalList(MyYwMoreReq req,boolean showLoading) {
        // showLoading is passed to ResultSubscriber as its boolean argument. onResultReceived is
        // not overridden here, so only handleData passes the list to the view.
        subscriptions.add(model.loadMedicalList(req).subscribe(new ResultSubscriber<List<MedicalListV3Bean>>(this, new TypeToken<Result<List<MedicalListV3Bean>>>() {
        }.getType(),showLoading) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showLoading();
            }

            @Override
            public void handleData(List<MedicalListV3Bean> data) {
                view.showMedicalList(data);
            }
        }));
    }

    public void submitBuyShop(String version, BuyShopBean shopBean) {
        // Uses the int 1 constructor and overrides showServerMessage, the same pattern as the
        // createOrder methods in CartPresenter and AddressPresenter.
        subscriptions.add(model.submitBuyShop(version,shopBean).subscribe(new ResultSubscriber<OrderBean>(this, new TypeToken<Result<OrderBean>>() {
        }.getType(), 1) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void onResultReceived(Result<OrderBean> result) {
                super.onResultReceived(result);
                // Only code 1 shows msg as a toast here.
                if (result.code==1){
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(OrderBean orderBean) {
                view.showOrderDetail(orderBean);
            }

            @Override
            public void showServerMessage(Result<OrderBean> result) {
                // The whole Result goes to onSubmitResult after super runs. This is separate from
                // the OrderBean that handleData sends to showOrderDetail.
                super.showServerMessage(result);
                view.onSubmitResult(result);
            }
        }));
    }
}
