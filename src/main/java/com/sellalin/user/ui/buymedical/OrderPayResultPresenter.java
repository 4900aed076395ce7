/*
 * Drives the pay result screen. Each method subscribes an HttpSubscriber, typed by a Gson
 * TypeToken for the Result envelope, to an OrderPayResultModel Observable, adds it to mRxManage
 * and reports through mView. In the envelope handlers, code 0 is success and any other code shows
 * data.msg as a toast.
 */
package com.sellalin.user.ui.buymedical;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.utils.ToastUtil;

import okhttp3.RequestBody;

public class OrderPayResultPresenter extends RxBasePresenter<OrderPayResultContract.IorderPayResultView> {
    OrderPayResultModel orderPayResultModel = new OrderPayResultModel();

    public void getRequestVersion() {
        mRxManage.add(orderPayResultModel.getRequestVersion().subscribe(new HttpSubscriber<Object>(this,
                new TypeToken<Result<Object>>() {
                }.getType(), false) {
            @Override
            public void success(Object data) {

            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code == 0) {
                    mView.getRequestVersionSuccess(data);
                } else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.getRequestVersionFail();
            }
        }));
    }

    /**
     * Both overloads can reach the view independently: the payload one calls orderToWx, and the
     * envelope one calls orderSubmitSuccess when code is 0.
     */
    public void orderSumbit(String type, RequestBody params) {
        mRxManage.add(orderPayResultModel.orderSumbit(type, params).subscribe(new HttpSubscriber<Object>(this,
                new TypeToken<Result<Object>>() {
                }.getType()) {
            @Override
            public void success(Object data) {
                mView.orderToWx(data);
            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code == 0) {
                    mView.orderSubmitSuccess(data);
                } else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.orderSubmitFail();
            }
        }));
    }

    /**
     * Fetches by order_id. On code 0 the view gets the full envelope, and the payload overload at
     * the end is left empty.
     */
    public void getPresList(String order_id) {
        mRxManage.add(orderPayResultModel.getPresList(order_id).subscribe(new HttpSubscriber<Object>(this,
                new TypeToken<Result<Object>>() {
                }.getType()) {
            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code == 0) {
                    mView.getPresListSuccess(data);
                } else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.getPresListFail();
            }

            // Kept empty, so the view reads the payload only from the envelope passed to
            // getPresListSuccess.
            @Override
            public void success(Object data) {

            }
        }));
    }
}
