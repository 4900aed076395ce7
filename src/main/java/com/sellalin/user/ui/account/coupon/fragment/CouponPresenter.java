/*
 * Loads coupons for the fragment. requestCoupons subscribes to the remote model, and the
 * ResultSubscriber parses the reply into a list of CouponListInfo using the TypeToken. Results go
 * to showCoupons, and the end of any request stops the refresh spinner.
 */
package com.sellalin.user.ui.account.coupon.fragment;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.bean.CouponReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

import java.util.List;

public class CouponPresenter extends BasePresenterImpl<CouponContract.CouponView> {
    CouponRemoteModel model = new CouponRemoteModel();


    public void requestCoupons(CouponReq req, boolean isFirstLoad) {
        // Adding the subscription to subscriptions keeps it alongside the presenter's other
        // subscriptions, and isFirstLoad is passed through to the subscriber.
        subscriptions.add(model.fetchCoupons(req).subscribe(new ResultSubscriber<List<CouponListInfo>>(this, new TypeToken<Result<List<CouponListInfo>>>() {
        }.getType(), isFirstLoad) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.hideRefresh();
            }

            @Override
            public void handleData(List<CouponListInfo> listBeans) {
                view.showCoupons(listBeans);
            }
        }));
    }
}
