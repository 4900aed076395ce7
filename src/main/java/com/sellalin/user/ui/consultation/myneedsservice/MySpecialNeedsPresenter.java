/*
 * Loads the user's special-needs list for the needs screen. requestSpecialNeeds asks the
 * NeedsPresenterImpl model for an Rx observable and subscribes a ResultSubscriber to it. That
 * subscriber hands the parsed list to the attached view's showNeeds, and when the request finishes
 * it calls the view's onLoadError after the base finish handling.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.MySpecialBean;
import com.sellalin.user.bean.MySpecialReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

import java.lang.reflect.Type;
import java.util.List;

import rx.Subscription;

public class MySpecialNeedsPresenter extends BasePresenterImpl<NeedsContract.NeedsView> {

    NeedsPresenterImpl model = new NeedsPresenterImpl();

    public void requestSpecialNeeds(MySpecialReq serviceReq, boolean showProgress) {
        // The anonymous TypeToken subclass keeps the full generic type
        // Result<List<MySpecialBean>>, which erasure would otherwise drop, so the subscriber can
        // parse the nested list.
        Type type = new TypeToken<Result<List<MySpecialBean>>>() {
        }.getType();
        Subscription dis = model.fetchNeeds(serviceReq).subscribe(
                new ResultSubscriber<List<MySpecialBean>>(this, type, showProgress) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onLoadError();
                    }

                    @Override
                    public void handleData(List<MySpecialBean> needsBeans) {
                        view.showNeeds(needsBeans);
                    }
                });
        // Kept in this presenter, so detachView ends it when the screen closes.
        subscriptions.add(dis);
    }
}
