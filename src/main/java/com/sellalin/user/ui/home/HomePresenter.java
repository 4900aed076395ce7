/*
 * Drives the home screen's seven requests. Each public method subscribes to one HomeModel
 * Observable with an HttpSubscriber built for the expected Result<T> type and registers the
 * subscription in mRxManage. It forwards the parsed bean to the view's success callback or, after
 * the base fail() handling, to its fail callback. Most methods pass a dialog flag to
 * HttpSubscriber. getRecentReminder passes none, and getDoctorList passes an extra 1.
 */
package com.sellalin.user.ui.home;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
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
import com.sellalin.user.http.HttpSubscriber;

import java.util.List;

public class HomePresenter extends RxBasePresenter<HomeContract.IHomeView> {
    HomeModel mHomeModel = new HomeModel();
    /**
     * Only this request passes the extra argument 1 to HttpSubscriber; the request bean goes
     * through HomeModel, which logs it and so needs it non-null.
     */
    public void getDoctorList(MyDoctorReq reqNean, boolean isShowDialog){
        // The empty anonymous TypeToken subclass captures Result<MyDoctorBean> at runtime despite
        // erasure, so the subscriber can parse the string into that type.
        mRxManage.add(mHomeModel.getDoctorList(reqNean).subscribe(new HttpSubscriber<MyDoctorBean>(this, new TypeToken<Result<MyDoctorBean>>() {
        }.getType(),isShowDialog,1) {
            @Override
            public void success(MyDoctorBean mMyDoctorBeans) {
                mView.getDoctorListSuccess(mMyDoctorBeans);
            }
            @Override
            public void fail() {
                super.fail();
                mView.getDoctorListFail();
            }
        }));
    }

    /** 版本更新 */
    public void getVersionUpdate(UpdateReq reqNean, boolean isShowDialog){
        // super.fail() runs the base subscriber's failure handling first, so code in the view's
        // getVersionUpdateFail runs after it.
        mRxManage.add(mHomeModel.getVersionUpdate(reqNean).subscribe(new HttpSubscriber<UpdateBean>(this, new TypeToken<Result<UpdateBean>>() {
        }.getType(),isShowDialog) {
            @Override
            public void success(UpdateBean mUpdateBean) {
                mView.getVersionUpdateSuccess(mUpdateBean);
            }
            @Override
            public void fail() {
                super.fail();
                mView.getVersionUpdateFail();
            }
        }));
    }

    public void getBannerInfo(boolean isShowDialog){
        // The token type is Result<List<BannerBean>>, so the view receives the whole banner list
        // in a single callback.
        mRxManage.add(mHomeModel.getBannerInfo().subscribe(new HttpSubscriber<List<BannerBean>>(this, new TypeToken<Result<List<BannerBean>>>() {
        }.getType(),isShowDialog) {
            @Override
            public void success(List<BannerBean> mBannerBeans) {
                mView.getBannerSuccess(mBannerBeans);
            }
            @Override
            public void fail() {
                super.fail();
                mView.getBannerFail();
            }
        }));
    }

    public void getEventsInfo(boolean isShowDialog){
        // Named getEventsInfo here but calls the model's getEventInfo, which reaches the service's
        // getEventsInfo endpoint.
        mRxManage.add(mHomeModel.getEventInfo().subscribe(new HttpSubscriber<EventBean>(this, new TypeToken<Result<EventBean>>() {
        }.getType(),isShowDialog) {
            @Override
            public void success(EventBean mMyDoctorBeans) {
                mView.getEventSuccess(mMyDoctorBeans);
            }
            @Override
            public void fail() {
                super.fail();
                mView.getEventFail();
            }
        }));
    }

    public void getDepartmentInfo(DoctorSearchReq req,boolean isShowDialog){
        // The DoctorSearchReq is passed through unchanged to the department request; the view gets
        // a List<DepartmentBean>.
        mRxManage.add(mHomeModel.getDepartmentInfo(req).subscribe(new HttpSubscriber<List<DepartmentBean>>(this, new TypeToken<Result<List<DepartmentBean>>>() {
        }.getType(),isShowDialog) {
            @Override
            public void success(List<DepartmentBean> departmentbeans) {
                mView.getAppDepartmentSuccess(departmentbeans);
            }
            @Override
            public void fail() {
                super.fail();
                mView.getAppDepartmentFail();
            }
        }));
    }

    public void getRecentReminder(DoctorReq reqNean){
        // Uses the two-argument HttpSubscriber constructor, so this request passes no dialog flag;
        // reqNean must be non-null because HomeModel logs it.
        mRxManage.add(mHomeModel.getRecentReminder(reqNean).subscribe(new HttpSubscriber<CurrentReminderBean>(this, new TypeToken<Result<CurrentReminderBean>>() {
        }.getType()) {
            @Override
            public void success(CurrentReminderBean mCurrentReminderBeans) {
                mView.getRecentReminderSuccess(mCurrentReminderBeans);
            }
            @Override
            public void fail() {
                super.fail();
                mView.getRecentReminderFail();
            }
        }));
    }


/**
 *定时提醒信息
 * @param isShowDialog  false 不展示加载进度条
 */
    public void getHomeRemindInfo(boolean isShowDialog) {
        // Maps to the model's getHomeRemind and then to the service's getHomeInfo call; the result
        // is parsed as HomeRemindBean.
        mRxManage.add(mHomeModel.getHomeRemind().subscribe(new HttpSubscriber<HomeRemindBean>(this, new TypeToken<Result<HomeRemindBean>>() {
        }.getType(),isShowDialog) {
            @Override
            public void success(HomeRemindBean  mHomeRemindBean) {
                mView.getHomeRemindSuccess(mHomeRemindBean);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getHomeRemindFail();
            }
        }));
    }
}
