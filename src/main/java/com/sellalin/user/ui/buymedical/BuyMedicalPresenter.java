/*
 * Drives the cart screen. Each public method gets a request Observable from the single
 * BuyMedicalModel and subscribes an anonymous HttpSubscriber, typed by a Gson TypeToken for the
 * Result envelope, then registers the subscription with the inherited mRxManage. The subscriber's
 * overrides turn the outcome into ImedicalView callbacks on mView. The envelope handlers mostly
 * key on Result.code: 0 is success and any other code shows data.msg as a toast.
 */
package com.sellalin.user.ui.buymedical;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;
import com.sellalin.user.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class BuyMedicalPresenter extends RxBasePresenter<BuyMedicalContract.ImedicalView> {
    /**
     * One model instance, created with the presenter, serves every request it makes.
     */
    BuyMedicalModel buyMedicalModel = new BuyMedicalModel();

    /**
     * Loads the cart. isshow goes straight to the subscriber, and the list payload rather than the
     * envelope is what reaches the view.
     */
    public void getShopCarList(boolean isshow) {
        mRxManage.add(buyMedicalModel.getShopCarList().subscribe(new HttpSubscriber<List<ShopCarBean>>(
                this, new TypeToken<Result<List<ShopCarBean>>>() {
        }.getType(), isshow) {
            @Override
            public void success(List<ShopCarBean> list) {
                mView.getShopListSuccess(list);
            }

            @Override
            public void success(Result<List<ShopCarBean>> data) {
                super.success(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getShopListFail();
            }
        }));
    }

    public void updateSopNum(RequestBody map) {
        mRxManage.add(buyMedicalModel.updateShopNum(map).subscribe(new HttpSubscriber<Object>(this,
                new TypeToken<Result<Object>>() {
                }.getType(), false) {
            // Left empty, so the view is notified only from the envelope overload below, where the
            // code can be checked.
            @Override
            public void success(Object data) {
            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                // Only code 0 counts as success. Any other value, such as 1, shows data.msg and
                // calls neither view callback; upDateShopNumFail comes only from fail.
                if (data.code == 0) {
                    mView.upDateShopNumSuccess();
                } else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.upDateShopNumFail();
            }
        }));
    }

    public void deleteShopCar(RequestBody map) {
        mRxManage.add(buyMedicalModel.deleteShopCar(map).subscribe(new HttpSubscriber<Object>(this,
                new TypeToken<Result<Object>>() {
                }.getType(), false) {
            @Override
            public void success(Object data) {
            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code == 0) {
                    mView.deleteShopCarSucess();
                } else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.deleteShopCarFail();
            }
        }));
    }

    public void getRequestVersion(){
        mRxManage.add(buyMedicalModel.getRequestVersion().subscribe(new HttpSubscriber<Object>(this
        , new TypeToken<Result<Object>>(){

        }.getType(),false) {
            @Override
            public void success(Object data) {

            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                // Unlike the update and delete handlers, this passes the whole envelope on, so the
                // view reads the payload from data itself.
                if (data.code==0){
                    mView.getRequestVersionSuccess(data);
                }else {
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
     * Creates an order. The fourth subscriber argument is the int 1 instead of a boolean, and
     * bfail hands the full Result to the view.
     */
    public void creatOrderPay(String type,GoodsReq goodsReq){
        mRxManage.add(buyMedicalModel.creatOrderPay(type,goodsReq).subscribe(new HttpSubscriber<OrderBean>(this,
                new TypeToken<Result<OrderBean>>(){

                }.getType(),1) {
            @Override
            public void success(OrderBean data) {
                mView.creatOrderPaySuccess(data);
            }

            @Override
            public void success(Result<OrderBean> data) {
                super.success(data);
                // Code 1 only raises a toast. The view is notified only from the OrderBean
                // overload and from bfail, never from this branch.
                if (data.code==1){
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void bfail(Result<OrderBean> data) {
                super.bfail(data);
                mView.creatOrderPayFail(data);
            }

            // A plain failure runs only the base handling; unlike the other requests here, no view
            // callback follows.
            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    /**
     * Removes several cart items in one request described by req, using the same code-0 rule as
     * the single delete.
     */
    public void  deleteBatchShopCar(DeleteShopCarReq req){
        mRxManage.add(buyMedicalModel.deleteBatchShopCar(req).subscribe(new HttpSubscriber<Object>(this
        ,new TypeToken<Result<Object>>(){

                }.getType(),false) {
            @Override
            public void success(Object data) {

            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code==0){
                    mView.deleteBatchShopCarSuccess();
                }else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.deleteBatchShopCarFail();
            }
        }));
    }
}
