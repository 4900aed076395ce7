/*
 * Runs the order confirmation screen's requests. Each method subscribes an HttpSubscriber, typed
 * by a Gson TypeToken for the Result envelope, to an OrderPayModel Observable, registers it with
 * mRxManage and reports to OrderPayView through mView. The subscriber constructors differ: some
 * take only the presenter and type, others add false or 1, and each argument is passed to
 * HttpSubscriber unchanged.
 */
package com.sellalin.user.ui.buymedical;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class OrderPayPresenter extends RxBasePresenter<OrderPayContract.OrderPayView> {
    OrderPayModel orderPayModel = new OrderPayModel();

    /**
     * Uses the two-argument subscriber constructor; the address list itself, not the envelope,
     * reaches the view.
     */
    public void getAddressList() {
        mRxManage.add(orderPayModel.getAddressList().subscribe(new HttpSubscriber<List<AddressBean>>(
                this, new TypeToken<Result<List<AddressBean>>>() {
        }.getType()) {

            @Override
            public void success(List<AddressBean> d) {
                mView.getAddressListSuccess(d);
            }

            @Override
            public void success(Result<List<AddressBean>> data) {
                super.success(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getAddresslistFail();
            }
        }));
    }

    public void getRequestVersion(){
        mRxManage.add(orderPayModel.getRequestVersion().subscribe(new HttpSubscriber<Object>(
                this, new TypeToken<Result<Object>>(){}.getType(),false) {

            // Empty, so the version check reports only after its code is checked in the envelope
            // overload.
            @Override
            public void success(Object  data) {

            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code==0){
                    mView.getRequestVersionSuccess(data);
                }else{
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
     * Creates the order. Unlike the cart presenter's version, code 1 raises no toast here, and the
     * view hears only through the OrderBean overload or bfail.
     */
    public void creatOrderPay(String type, GoodsReq goodsReq){
        mRxManage.add(orderPayModel.creatOrderPay(type, goodsReq).subscribe(new HttpSubscriber<OrderBean>(
                this, new TypeToken<Result<OrderBean>>(){}.getType(),1) {
            @Override
            public void success(OrderBean data) {
                mView.creatOrderPaySuccess(data);
            }

            @Override
            public void success(Result<OrderBean> data) {
                super.success(data);
            }

            @Override
            public void bfail(Result<OrderBean> data) {
                super.bfail(data);
                mView.creatOrderPayFail(data);
            }

            @Override
            public void fail() {
                super.fail();
            }
        }));
    }


    /**
     * Submits the order. The unwrapped payload goes to ordertoWxt, and a failure calls
     * orderSumbitFail.
     */
    public void orderSumbit(String type, RequestBody params){
        mRxManage.add(orderPayModel.orderSumbit(type,params).subscribe(new HttpSubscriber<Object>(
                this, new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void success(Object data) {
                    mView.ordertoWxt(data);
            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                // Only code 1 shows a toast; code 0 and every other code do nothing here, so
                // ordertoWxt and orderSumbitFail remain the only routes to the view.
                if (data.code==1){
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.orderSumbitFail();
            }
        }));
    }

    /**
     * Updates an order from params and hands the returned OrderBean to the view; failures call
     * orderUpdateFail.
     */
    public void  orderUpdate(RequestBody params){
        mRxManage.add(orderPayModel.orderUpdate(params).subscribe(new HttpSubscriber<OrderBean>(
        this,new TypeToken<Result<OrderBean>>(){}.getType()) {
            @Override
            public void success(OrderBean data) {
                mView.orderUpdateSuccess(data);
            }

            @Override
            public void success(Result<OrderBean> data) {
                super.success(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.orderUpdateFail();
            }
        }));
    }
}
