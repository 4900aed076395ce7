/*
 * Drives the focus screen's requests. Each public method asks MyFocusModel for an Observable of
 * the raw response and subscribes to it with an HttpSubscriber built around a Gson type for Result
 * of the expected payload. On success the payload goes to the matching view callback; on failure
 * the base failure handling runs first, then the view's failure callback where one exists. Each
 * Subscription is added to the inherited mRxManage. The methods share only the single model
 * instance and the attached view, and none depends on another having run.
 */
package com.sellalin.user.ui.reminder.myfocus.mvp;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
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
import com.sellalin.user.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MyFocusPresenter extends RxBasePresenter<MyFocusContract.IMyFocusView> {

    /**
     * One model per presenter, created along with the presenter. MyFocusModel declares no fields,
     * and every request below goes through this one instance.
     */
    MyFocusModel mMyFocusModel = new MyFocusModel();

    public void getMyFocus(String followedId) {
        // The anonymous TypeToken subclass keeps the full generic type Result<FocusDetailBean>
        // available at runtime, which a plain class literal cannot express because of erasure. The
        // same pattern repeats in every method below.
        mRxManage.add(mMyFocusModel.getMyFocus(followedId).subscribe(new HttpSubscriber<FocusDetailBean>(this, new TypeToken<Result<FocusDetailBean>>() {
        }.getType()) {
            @Override
            public void success(FocusDetailBean focusDetailBean) {
                // The MyFocusPresenter.this qualifier makes mView resolve to the presenter's field
                // even though this code runs inside the anonymous subscriber.
                MyFocusPresenter.this.mView.getMyFocusDetailSuccess(focusDetailBean);
            }

            @Override
            public void fail() {
                // super.fail runs the base subscriber's failure handling before the view is told,
                // and each fail override below keeps this order.
                super.fail();
                MyFocusPresenter.this.mView.getMyFocusDetailFail();
            }
        }));
    }

    public void addMyFocus(MyFocusReq myFocusReq) {
        // The payload is typed as Object, so whatever the Result carries reaches the view without
        // being parsed into a specific bean.
        mRxManage.add(mMyFocusModel.addMyFocus(myFocusReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void success(Object bean) {
                MyFocusPresenter.this.mView.getAddMyFocusSuccess(bean);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getAddMyFocusFail();
            }
        }));
    }

    public void getNewInvitationList() {
        mRxManage.add(mMyFocusModel.getNewInvitationList().subscribe(new HttpSubscriber<List<NewInvitationList>>(this, new TypeToken<Result<List<NewInvitationList>>>() {
        }.getType()) {
            @Override
            public void success(List<NewInvitationList> newInvitationLists) {
                MyFocusPresenter.this.mView.getNewInvitationSuccess(newInvitationLists);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getNewInvitationFail();
            }
        }));
    }

    public void getFocusDetail(String focusId) {
        mRxManage.add(mMyFocusModel.getFocusDetail(focusId).subscribe(new HttpSubscriber<FocusDetailInfoBean>(this, new TypeToken<Result<FocusDetailInfoBean>>() {
        }.getType()) {
            @Override
            public void success(FocusDetailInfoBean focusDetailInfoBean) {
                MyFocusPresenter.this.mView.getFocusDetailSuccess(focusDetailInfoBean);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getFocusDetailFail();
            }
        }));
    }

    public void updateFocusConfig(FocusConfigReq FocusConfigReq) {
        // FocusConfigReq is both the parameter's name and its type. Inside this method, the bare
        // name in an expression refers to the parameter.
        mRxManage.add(mMyFocusModel.updateFocusConfig(FocusConfigReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void success(Object object) {
                MyFocusPresenter.this.mView.updateFocusConfigSuccess(object);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.updateFocusConfigFail();
            }
        }));
    }

    public void AgreeFocus(FocusConfigReq FocusConfigReq) {
        mRxManage.add(mMyFocusModel.AgreeFocus(FocusConfigReq).subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void success(Object object) {
                MyFocusPresenter.this.mView.AgreeFocusSuccess(object);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.AgreeFocusFail();
            }
        }));
    }

    public void MyFlowerList() {
        mRxManage.add(mMyFocusModel.MyFlowerList().subscribe(new HttpSubscriber<List<MyFlowerListBean>>(this, new TypeToken<Result<List<MyFlowerListBean>>>() {
        }.getType()) {
            @Override
            public void success(List<MyFlowerListBean> myFlowerListBean) {
                MyFocusPresenter.this.mView.MyFlowerListSuccess(myFlowerListBean);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.MyFlowerListFail();
            }
        }));
    }

    public void getFlowerConfig(FocusConfigReq FocusConfigReq, String name, int flowerId) {
        // Passes false as the subscriber's third argument. getHisMedication fills that same slot
        // from its isShowDialog parameter, while most other requests here use the two-argument
        // constructor.
        mRxManage.add(mMyFocusModel.getFlowerConfig(FocusConfigReq).subscribe(new HttpSubscriber<ArrayList<FlowerConfigList>>(this, new TypeToken<Result<ArrayList<FlowerConfigList>>>() {
        }.getType(), false) {
            @Override
            public void success(ArrayList<FlowerConfigList> serviceList) {
                // name and flowerId are captured from this method's effectively final parameters
                // and sent to the view with the list. The view gets back the values it supplied
                // without having to keep them between the call and the reply.
                MyFocusPresenter.this.mView.getFlowerConfigSuccess(serviceList, name, flowerId);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getFlowerConfigFail();
            }
        }));
    }

    public void getMedicationToday(FocusConfigReq FocusConfigReq) {
        mRxManage.add(mMyFocusModel.getMedicationToday(FocusConfigReq).subscribe(new HttpSubscriber<List<MedicationList>>(this, new TypeToken<Result<List<MedicationList>>>() {
        }.getType()) {
            @Override
            public void success(List<MedicationList> flowerConfig) {
                MyFocusPresenter.this.mView.getMedicationTodaySuccess(flowerConfig);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getMedicationTodayFail();
            }
        }));
    }

    public void getHisMedication(MedicationReq medicationReq,boolean isShowDialog) {
        // isShowDialog is forwarded unchanged as the subscriber's third constructor argument, so
        // the caller chooses its value per request; getHisMedicalListV3 does the same.
        mRxManage.add(mMyFocusModel.getHisMedication(medicationReq).subscribe(new HttpSubscriber<List<MedicalListBean>>(this, new TypeToken<Result<List<MedicalListBean>>>() {
        }.getType(),isShowDialog) {
            @Override
            public void success(List<MedicalListBean> medicalListBean) {
                MyFocusPresenter.this.mView.getHisMedicationSuccess(medicalListBean);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getHisMedicationFail();
            }
        }));
    }

    public void getHisDoctorList(FocusConfigReq FocusConfigReq) {
        mRxManage.add(mMyFocusModel.getHisDoctorList(FocusConfigReq).subscribe(new HttpSubscriber<List<DoctorYzInfo>>(this, new TypeToken<Result<List<DoctorYzInfo>>>() {
        }.getType()) {
            @Override
            public void success(List<DoctorYzInfo> hisDoctorList) {
                MyFocusPresenter.this.mView.getHisDoctorListSuccess(hisDoctorList);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getHisDoctorListFail();
            }
        }));
    }

    public void getDoctorDetail(String doctorId) {
        mRxManage.add(mMyFocusModel.getDoctorDetail(doctorId).subscribe(new HttpSubscriber<DoctorDetailBean>(this, new TypeToken<Result<DoctorDetailBean>>() {
        }.getType()) {
            @Override
            public void success(DoctorDetailBean detailBean) {
                MyFocusPresenter.this.mView.getDoctorDetailSuccess(detailBean);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getDoctorDetailFail();
            }
        }));
    }

    public void getUpdateRead() {
        mRxManage.add(mMyFocusModel.getUpdateRead().subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void success(Object object) {
                MyFocusPresenter.this.mView.getUpdateReadSuccess(object);
            }

            // Failure goes only to the base subscriber's handling. The view interface has no
            // failure callback for this request, so the screen is only notified on success.
            @Override
            public void fail() {
                super.fail();
            }
        }));
    }

    public void getHisMedicalListV3(MedicationReq medicationReq,boolean isShowDialog) {
        // Same request shape as getHisMedication, but it calls the model's V3 list method and
        // delivers MedicalNewListV3Bean items to getHisMedicationV3Success.
        mRxManage.add(mMyFocusModel.getHisMedicalListV3(medicationReq).subscribe(new HttpSubscriber<List<MedicalNewListV3Bean>>(this, new TypeToken<Result<List<MedicalNewListV3Bean>>>() {
        }.getType(),isShowDialog) {
            @Override
            public void success(List<MedicalNewListV3Bean> hisMedicalListV3Bean) {
                MyFocusPresenter.this.mView.getHisMedicationV3Success(hisMedicalListV3Bean);
            }

            @Override
            public void fail() {
                super.fail();
                MyFocusPresenter.this.mView.getHisMedicationV3Fail();
            }
        }));

    }

}
