/*
 * Runs every focus-related request for a FocusView. Each public method calls one FocusModelImpl
 * request and subscribes a ResultSubscriber, which parses the String body into the expected type
 * and forwards it to the view. Each Subscription is kept in the inherited compositeSubscription.
 * The type given to each subscriber is a Gson TypeToken for Result<T>, where T must match the
 * handleData parameter and the view method's argument. Nothing here orders the calls, and two
 * loads of the same kind may both deliver.
 */
package com.sellalin.user.ui.reminder.myfocus.mvp;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.DoctorDetailBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.FocusDetailBean;
import com.sellalin.user.bean.FocusDetailInfoBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MedicationReq;
import com.sellalin.user.bean.MyFlowerListBean;
import com.sellalin.user.bean.MyFocusReq;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class FocusPresenter extends BasePresenterImpl<FocusContract.FocusView> {

    /**
     * Created with the presenter and shared by every request method.
     */
    FocusModelImpl model = new FocusModelImpl();

    public void saveFocusConfig(FocusConfigReq focusConfigReq) {
        // The anonymous TypeToken subclass keeps the full generic type Result<Object> at runtime,
        // which a plain class literal cannot express.
        Subscription subscription = model.postFocusConfig(focusConfigReq).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onSaveConfigStart();
            }

            @Override
            public void handleData(Object data) {
                view.showFocusConfigResult(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void loadFlowers() {
        // The parsed list goes to showFlowers as delivered, without filtering.
        Subscription subscription = model.getMyFlowers().subscribe(new ResultSubscriber<List<MyFlowerListBean>>(this, new TypeToken<Result<List<MyFlowerListBean>>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onFlowersStart();
            }

            @Override
            public void handleData(List<MyFlowerListBean> data) {
                view.showFlowers(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void saveMyFocus(MyFocusReq myFocusReq) {
        // Posts a MyFocusReq, a different request from the configuration save above; its result
        // goes to showMyFocusResult.
        Subscription subscription = model.postMyFocus(myFocusReq).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onMyFocusStart();
            }

            @Override
            public void handleData(Object data) {
                view.showMyFocusResult(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void loadDoctorDetail(String docid) {
        // docid is forwarded to the model, which sends it under "doctorid".
        Subscription subscription = model.getDoctorDetail(docid).subscribe(new ResultSubscriber<DoctorDetailBean>(this, new TypeToken<Result<DoctorDetailBean>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onDoctorDetailStart();
            }

            @Override
            public void handleData(DoctorDetailBean data) {
                view.showDoctorDetail(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void loadFlowerConfig(FocusConfigReq focusConfigReq, String unique_id, int ind) {
        // The third constructor argument is false here. loadMedicalNewList and loadMedicalList
        // pass their caller's mShowdialog instead, and the other methods use the two-argument
        // form.
        Subscription subscription = model.getFlowerConfig(focusConfigReq).subscribe(new ResultSubscriber<ArrayList<FlowerConfigList>>(this, new TypeToken<Result<ArrayList<FlowerConfigList>>>(){}.getType(), false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onFlowerConfigStart();
            }

            @Override
            public void handleData(ArrayList<FlowerConfigList> data) {
                // unique_id and ind are captured by the anonymous subscriber and returned with the
                // data, so the view receives them alongside each response even when several
                // requests overlap.
                view.showFlowerConfig(data, unique_id, ind);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void loadFocusDetailInfo(String focusid) {
        Subscription subscription = model.getFocusDetailInfo(focusid).subscribe(new ResultSubscriber<FocusDetailInfoBean>(this, new TypeToken<Result<FocusDetailInfoBean>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onFocusDetailInfoStart();
            }

            @Override
            public void handleData(FocusDetailInfoBean data) {
                view.showFocusDetailInfo(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void loadDoctorYzInfo(FocusConfigReq yzInfoReq) {
        Subscription subscription = model.getDoctorYzInfo(yzInfoReq).subscribe(new ResultSubscriber<List<DoctorYzInfo>>(this, new TypeToken<Result<List<DoctorYzInfo>>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onDoctorYzStart();
            }

            @Override
            public void handleData(List<DoctorYzInfo> data) {
                view.showDoctorYzInfo(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * mShowdialog is passed straight to ResultSubscriber, and the parsed list goes to
     * showMedicalNewList.
     */
    public void loadMedicalNewList(MedicationReq focusRequest, boolean mShowdialog) {
        Subscription subscription = model.getMedicalNewList(focusRequest).subscribe(new ResultSubscriber<List<MedicalNewListV3Bean>>(this, new TypeToken<Result<List<MedicalNewListV3Bean>>>(){}.getType(), mShowdialog) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onMedicalNewStart();
            }

            @Override
            public void handleData(List<MedicalNewListV3Bean> data) {
                view.showMedicalNewList(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * Same shape as loadMedicalNewList, but it uses the model's getMedicalList and reports to
     * showMedicalList3.
     */
    public void loadMedicalList(MedicationReq focusRequest, boolean mShowdialog) {
        Subscription subscription = model.getMedicalList(focusRequest).subscribe(new ResultSubscriber<List<MedicalListBean>>(this, new TypeToken<Result<List<MedicalListBean>>>(){}.getType(), mShowdialog) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onMedicalStart();
            }

            @Override
            public void handleData(List<MedicalListBean> data) {
                view.showMedicalList3(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void loadMedicationList(FocusConfigReq focusConfigReq) {
        Subscription subscription = model.getMedicationList(focusConfigReq).subscribe(new ResultSubscriber<List<MedicationList>>(this, new TypeToken<Result<List<MedicationList>>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onMedicationStart();
            }

            @Override
            public void handleData(List<MedicationList> data) {
                view.showMedicationList(data);
            }
        });
        compositeSubscription.add(subscription);
    }
    public void loadFocusDetail(String focusid) {
        // Uses the model's getFocusDetail, which is separate from getFocusDetailInfo above, and
        // delivers a FocusDetailBean to showFocusDetail.
        Subscription subscription = model.getFocusDetail(focusid).subscribe(new ResultSubscriber<FocusDetailBean>(this, new TypeToken<Result<FocusDetailBean>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onFocusDetailStart();
            }

            @Override
            public void handleData(FocusDetailBean data) {
                view.showFocusDetail(data);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * NewInvitationActivity calls this on start and on each refresh event. Every delivery replaces
     * that screen's list, so when loads overlap, the response delivered last is the one shown.
     */
    public void loadNewInvitations() {
        Subscription subscription = model.getNewInvitations().subscribe(new ResultSubscriber<List<NewInvitationList>>(this, new TypeToken<Result<List<NewInvitationList>>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onInvitationsStart();
            }

            @Override
            public void handleData(List<NewInvitationList> data) {
                view.showNewInvitations(data);
            }
        });
        compositeSubscription.add(subscription);
    }
    //邀请接收状态改变
    public void acknowledgeInvitations() {
        // Here onRequestFinished adds nothing beyond super, so the view gets no start callback;
        // only a parsed result reaches onAcknowledgeResult.
        Subscription subscription = model.acknowledgeInvitations().subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void handleData(Object data) {
                view.onAcknowledgeResult(data);
            }
        });
        compositeSubscription.add(subscription);
    }
    // 编辑关注提醒
    public void updateFocusConfig(FocusConfigReq focusConfigReq) {
        // Reaches the model's updateFocusConfig, a different service call from saveFocusConfig.
        // The view gets onUpdateConfigStart when the request finishes and onUpdateConfigResult
        // with the parsed data.
        Subscription subscription = model.updateFocusConfig(focusConfigReq).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onUpdateConfigStart();
            }

            @Override
            public void handleData(Object data) {
                view.onUpdateConfigResult(data);
            }
        });
        compositeSubscription.add(subscription);
    }

}
