/*
 * Requests the MySpecialBean list and reports the result to the view. The subscription is added to
 * mRxManage, and success hands the list over. On failure the base handling runs first, then the
 * view is notified.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.MySpecialBean;
import com.sellalin.user.bean.MySpecialReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;

import java.util.List;

public class MySpecialPresenter extends RxBasePresenter<MySpecialContract.IMySpecialView> {

    MySpecialModel mMySpecialModel = new MySpecialModel();

    public void getMySpecialList(MySpecialReq req, boolean isLoading) {
        mRxManage.add(mMySpecialModel
                .getMySpecialList(req)
                .subscribe(new HttpSubscriber<List<MySpecialBean>>(this, new TypeToken<Result<List<MySpecialBean>>>() {
                }.getType(), isLoading) {
                    @Override
                    public void success(List<MySpecialBean> data) {
                        mView.getMySpecialListSuccess(data);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getMySpecialListFail();
                    }
                }));

    }


}
