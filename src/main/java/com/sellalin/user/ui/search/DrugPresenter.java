/*
 * Drives the drug search requests for an IDrugView: each public method calls one DrugModel method,
 * subscribes an HttpSubscriber to the String response, and registers the subscription with
 * mRxManage from RxBasePresenter. The subscriber is given a Gson type such as
 * Result<List<DrugListInfo>> so it can decode the String into a Result, and the overrides forward
 * the payload or a failure to the matching mView callback. Some requests also override
 * success(Result) to toast the server message on certain codes, calling super first so the base
 * handling runs before that check.
 */
package com.sellalin.user.ui.search;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.bean.DrugManualBean;
import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugReq;
import com.sellalin.user.bean.DrugTypeListBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.utils.ToastUtil;

import java.util.List;

public class DrugPresenter extends RxBasePresenter<DrugContract.IDrugView>{

    /**
     * One model instance, created with the presenter, serves every request.
     */
    DrugModel mDrugModel = new DrugModel();


    public void getDrugList(DrugReq req){
        // The anonymous TypeToken subclass captures the full generic type, which a class literal
        // cannot express because of erasure; the last argument is false here, as in the other list
        // and favourites requests.
        mRxManage.add(mDrugModel.getDrugList(req).subscribe(new HttpSubscriber<List<DrugListInfo>>(this,new TypeToken<Result<List<DrugListInfo>>>(){}.getType(),false) {
            @Override
            public void success(List<DrugListInfo> data) {
                mView.getDrugListSuccess(data);
            }

            @Override
            public void fail() {
                // super.fail() runs the base failure handling before the view is told, here and in
                // the other fail overrides.
                super.fail();
                mView.getDrugListFail();
            }
        }));
    }

    public void getDrugManual(DrugManualReq req){
        mRxManage.add(mDrugModel.getDrugManual(req).subscribe(new HttpSubscriber<List<DrugManualBean>>(this,new TypeToken<Result<List<DrugManualBean>>>(){}.getType(),false) {
            @Override
            public void success(List<DrugManualBean> data) {
                mView.getDrugManualSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getDrugManualFail();
            }
        }));
    }

    public void getDrugTypeList(){
        mRxManage.add(mDrugModel.getDrugTypeList().subscribe(new HttpSubscriber<List<DrugTypeListBean>>(this,new TypeToken<Result<List<DrugTypeListBean>>>(){}.getType(),false) {
            @Override
            public void success(List<DrugTypeListBean> data) {
                mView.getDrugTypeListSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getDrugTypeListFail();
            }
        }));
    }

    public void saveCyy(String drugId){
        mRxManage.add(mDrugModel.saveCyy(drugId).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType(),false) {
            @Override
            public void success(Object data) {
                mView.saveCyySuccess(data);
            }

            // This overload sees the whole Result; after the base handling, any nonzero code, for
            // example 1 or -1, shows the server's msg as a toast.
            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code != 0){
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.saveCyyFail();
            }
        }));
    }

    public void deleteCyy(String drugId){
        mRxManage.add(mDrugModel.deleteCyy(drugId).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType(),false) {
            @Override
            public void success(Object data) {
                mView.deleteCyySuccess(data);
            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code != 0){
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.deleteCyyFail();
            }
        }));
    }

    public void drugShopAddCartDrugId(String drugId){
        // Unlike the requests above, this subscriber is built with true as its last argument.
        mRxManage.add(mDrugModel.drugShopAddCartDrugIdSuccess(drugId).subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType(),true) {
            @Override
            public void success(Object data) {
                mView.drugShopAddCartDrugIdSuccess(data);
            }

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                if (data.code != 0){
                    ToastUtil.show(data.msg);
                }else {
                    mView.drugShopAddCartDrugIdSuccess(data);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.drugShopAddCartDrugIdFail();
            }
        }));
    }

    public void getRequestVersion(final String flag){
        // flag is final so the anonymous subscriber can capture it and return it unchanged with
        // the result.
        mRxManage.add(mDrugModel.getRequestVersion().subscribe(new HttpSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType(),false) {

            @Override
            public void success(Result<Object> data) {
                super.success(data);
                // Only code 0 reaches the view; any other code shows msg as a toast instead.
                if (data.code == 0){
                    mView.getRequestVersionSuccess(data,flag);
                }else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void fail() {
                super.fail();
                mView.getRequestVersionFail();
            }

            // Left empty, so the payload on its own is not forwarded; the view is notified only
            // through the Result overload.
            @Override
            public void success(Object data) {
            }
        }));
    }

    public void drugShopBuyNowDrugid(String drugId,String version){
        mRxManage.add(mDrugModel.drugShopBuyNowDrugidSuccess(drugId,version).subscribe(new HttpSubscriber<OrderBean>(this,new TypeToken<Result<OrderBean>>(){}.getType(),true) {
            @Override
            public void success(OrderBean data) {
                mView.drugShopBuyNowDrugidSuccessSuccess(data);
            }

            @Override
            public void success(Result<OrderBean> data) {
                super.success(data);
                // Only a code of exactly 1 shows msg; a code such as 2 shows no toast from this
                // override.
                if (data.code == 1){
                    ToastUtil.show(data.msg);
                }
            }

            // This request overrides bfail rather than fail, and passes the Result it receives on
            // to the view.
            @Override
            public void bfail(Result<OrderBean> data) {
                super.bfail(data);
                mView.drugShopBuyNowDrugidSuccessFail(data);
            }
        }));
    }

    public void commonlyDrugList(int startPage, int pageSize){
        // startPage and pageSize go through unchanged; DrugModel sends startPage under the key
        // pageIndex.
        mRxManage.add(mDrugModel.commonlyDrugList(startPage,pageSize).subscribe(new HttpSubscriber<List<DrugListInfo>>(this,new TypeToken<Result<List<DrugListInfo>>>(){}.getType(),false) {
            @Override
            public void success(List<DrugListInfo> data) {
                mView.commonlyDrugListSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.commonlyDrugListFail();
            }
        }));
    }
}
