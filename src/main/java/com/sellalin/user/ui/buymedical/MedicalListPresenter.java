/*
 * Connects the medicine list screen to its model. Each public method subscribes an HttpSubscriber,
 * typed by a Gson TypeToken for the Result envelope, to a model Observable. It then adds the
 * subscription to mRxManage and maps the outcomes onto IMedicalListView callbacks through mView.
 */
package com.sellalin.user.ui.buymedical;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.utils.ToastUtil;

import java.util.List;

public class MedicalListPresenter extends RxBasePresenter<MedicalListContract.IMedicalListView> {
    MedicalListModel mMedicalListModel = new MedicalListModel();
    /**
     * Fetches another batch described by myYwReq. Only the unwrapped list reaches the view, and
     * isshow is passed to the subscriber as given.
     */
    public void getMyYwMoreList(MyYwMoreReq myYwReq, boolean isshow) {
        mRxManage.add(mMedicalListModel.getMyYwMoreList(myYwReq).subscribe(new HttpSubscriber<List<MedicalListV3Bean>>(this,
                new TypeToken<Result<List<MedicalListV3Bean>>>() {
                }.getType(), isshow) {
            @Override
            public void success(List<MedicalListV3Bean> data) {
                mView.getMyYwListMoreSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getMyYwListMoreFail();
            }
        }));
    }

    /**
     * Mirrors the cart presenter's order creation. The payload goes to getBuyShopSuccess, the
     * envelope goes to getBuyShopFail via bfail, and code 1 shows a toast.
     */
    public void getBuyShop(String type, BuyShopBean buyShopBean){
        mRxManage.add(mMedicalListModel.getBuyShop(type,buyShopBean).subscribe(
                new HttpSubscriber<OrderBean>(this,new TypeToken<Result<OrderBean>>(){}.getType(),1){
            @Override
            public void success(OrderBean data) {
                mView.getBuyShopSuccess(data);
            }

            @Override
            public void success(Result<OrderBean> data) {
                super.success(data);
                if (data.code==1){
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void bfail(Result<OrderBean> data) {
                super.bfail(data);
                mView.getBuyShopFail(data);
            }

            // A plain failure runs only the base handling, and the view gets no callback.
            @Override
            public void fail() {
                super.fail();
            }
        }));

    }
}
