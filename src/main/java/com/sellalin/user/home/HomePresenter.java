/*
 * Loads each home screen section and pushes the result to the view. Every load method follows one
 * pattern: it asks HomeModel for the raw response Observable and subscribes a ResultSubscriber,
 * which is given a Gson type for Result<T> to parse it. The parsed data goes to the matching show
 * method, and onRequestFinished ends that section's loading. The subscriptions collection and the
 * view field come from BasePresenterImpl, and the view is read when a callback fires, not when the
 * load starts. The sections share nothing but the model and the subscriptions, so callers may
 * start any subset in any order.
 */
package com.sellalin.user.home;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.BannerBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DepartmentBean;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.EventBean;
import com.sellalin.user.bean.HomeRemindBean;
import com.sellalin.user.bean.MyDoctorBean;
import com.sellalin.user.bean.MyDoctorReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.UpdateBean;
import com.sellalin.user.bean.UpdateReq;
import com.sellalin.user.network.ResultSubscriber;

import java.util.List;

/**
 * Every load method registers its subscriber through subscriptions.add. Each section's hide method
 * is called from onRequestFinished, not from handleData.
 */
public class HomePresenter extends BasePresenterImpl<HomeContract.View2> {

    /**
     * One model serves all loads. It holds no fields, so concurrent loads do not share request
     * state.
     */
    HomeModel model = new HomeModel();

    public void loadBanners(boolean isNeedLoading) {

        // The anonymous TypeToken subclass keeps the full generic type Result<List<BannerBean>> at
        // runtime, which erasure would otherwise lose. That type is passed to the subscriber.
        subscriptions.add(model.requestBanners()
                .subscribe(new ResultSubscriber<List<BannerBean>>(this, new TypeToken<Result<List<BannerBean>>>() {
                }.getType(), isNeedLoading) {

                    @Override
                    public void onRequestFinished() {
                        // The base handling runs before the section's own hide call.
                        super.onRequestFinished();
                        // This is qualified with HomePresenter.this so that the presenter's view
                        // field is used and not any member of the same name in the subscriber.
                        HomePresenter.this.view.hideBannerLoading();
                    }

                    @Override
                    public void handleData(List<BannerBean> data) {

                        // The data goes to the view exactly as the subscriber parsed it, with no
                        // filtering here.
                        HomePresenter.this.view.showBanners(data);
                    }

                }));
    }


    /**
     * The request object is passed unchanged to HomeModel, and isNeedLoading goes straight to the
     * subscriber.
     */
    public void loadDepartments(DoctorSearchReq req, boolean isNeedLoading) {

        subscriptions.add(model.requestDepartments(req)
                .subscribe(new ResultSubscriber<List<DepartmentBean>>(this, new TypeToken<Result<List<DepartmentBean>>>() {
                }.getType(), isNeedLoading) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        HomePresenter.this.view.hideDepartmentLoading();
                    }

                    @Override
                    public void handleData(List<DepartmentBean> data) {

                        HomePresenter.this.view.showDepartments(data);
                    }

                }));
    }

    public void loadMyDoctor(MyDoctorReq req, boolean isNeedLoading) {

        // Unlike the other loads, this subscriber also receives the extra argument 1.
        subscriptions.add(model.requestMyDoctor(req)
                .subscribe(new ResultSubscriber<MyDoctorBean>(this, new TypeToken<Result<MyDoctorBean>>() {
                }.getType(), isNeedLoading, 1) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        HomePresenter.this.view.hideMyDoctorLoading();
                    }

                    @Override
                    public void handleData(MyDoctorBean data) {

                        HomePresenter.this.view.showMyDoctor(data);
                    }

                }));
    }

    /**
     * The event section expects a single EventBean, so the type token is Result<EventBean> rather
     * than a list.
     */
    public void loadEvent(boolean isNeedLoading) {

        subscriptions.add(model.requestEvent()
                .subscribe(new ResultSubscriber<EventBean>(this, new TypeToken<Result<EventBean>>() {
                }.getType(), isNeedLoading) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        HomePresenter.this.view.hideEventLoading();
                    }

                    @Override
                    public void handleData(EventBean data) {

                        HomePresenter.this.view.showEvent(data);
                    }

                }));
    }

    public void loadHomeRemind(boolean isNeedLoading) {

        subscriptions.add(model.requestHomeRemind()
                .subscribe(new ResultSubscriber<HomeRemindBean>(this, new TypeToken<Result<HomeRemindBean>>() {
                }.getType(), isNeedLoading) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        HomePresenter.this.view.hideHomeRemindLoading();
                    }

                    @Override
                    public void handleData(HomeRemindBean data) {

                        HomePresenter.this.view.showHomeRemind(data);
                    }

                }));
    }

    /**
     * This load takes no isNeedLoading flag and uses the shorter subscriber constructor, so
     * whatever that constructor applies by default is used.
     */
    public void loadCurrentReminder(DoctorReq req) {

        subscriptions.add(model.requestCurrentReminder(req)
                .subscribe(new ResultSubscriber<CurrentReminderBean>(this, new TypeToken<Result<CurrentReminderBean>>() {
                }.getType()) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        HomePresenter.this.view.hideCurrentReminderLoading();
                    }



                    @Override
                    public void handleData(CurrentReminderBean data) {

                        HomePresenter.this.view.showCurrentReminder(data);
                    }

                }));
    }

    /**
     * The update check runs through the same pattern, and its parsed UpdateBean goes to
     * showUpdate.
     */
    public void checkUpdate(UpdateReq req, boolean isNeedLoading) {

        subscriptions.add(model.requestUpdate(req)
                .subscribe(new ResultSubscriber<UpdateBean>(this, new TypeToken<Result<UpdateBean>>() {
                }.getType(), isNeedLoading) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        HomePresenter.this.view.hideUpdateLoading();
                    }

                    @Override
                    public void handleData(UpdateBean data) {

                        HomePresenter.this.view.showUpdate(data);
                    }

                }));
    }

}
