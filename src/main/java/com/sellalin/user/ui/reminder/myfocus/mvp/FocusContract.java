/*
 * Declares both sides of the focus screens' request wiring: the callbacks a view receives and the
 * network calls a model must supply. FocusPresenter calls a FocusModel method, parses its String
 * result and reports to FocusView. Each model request has a matching result callback. Every
 * request except the acknowledge request also has a paired start callback.
 */
package com.sellalin.user.ui.reminder.myfocus.mvp;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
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

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface FocusContract {
    /**
     * The presenter calls each onXStart method from its subscriber's onRequestFinished, once the
     * request ends. It passes the parsed data to the matching show or result method.
     */
    interface FocusView extends BaseView {

        void onSaveConfigStart();

        void showFocusConfigResult(Object data);

        void onUpdateConfigStart();

        void onUpdateConfigResult(Object data);

        void onFlowersStart();

        void showFlowers(List<MyFlowerListBean> myFlowerList);

        void onMyFocusStart();

        void showMyFocusResult(Object data);

        void onFocusDetailStart();

        void showFocusDetail(FocusDetailBean focusDetailBean);

        void onInvitationsStart();

        void showNewInvitations(List<NewInvitationList> invitations);

        void onAcknowledgeResult(Object data);

        void onMedicalStart();

        void showMedicalList3(List<MedicalListBean> medicalList);

        void onMedicalNewStart();

        void showMedicalNewList(List<MedicalNewListV3Bean> medicalList);

        void onFlowerConfigStart();

        /**
         * unique_id and ind are the values given to FocusPresenter.loadFlowerConfig, returned
         * unchanged along with the data.
         */
        void showFlowerConfig(ArrayList<FlowerConfigList> flowerConfigLists, String unique_id, int ind);

        void onFocusDetailInfoStart();

        void showFocusDetailInfo(FocusDetailInfoBean detailInfo);

        void onMedicationStart();

        void showMedicationList(List<MedicationList> list);

        void onDoctorYzStart();

        void showDoctorYzInfo(List<DoctorYzInfo> doctorYzInfos);

        void onDoctorDetailStart();

        void showDoctorDetail(DoctorDetailBean doctorDetailBean);
    }

    /**
     * Every request returns the raw response body as Observable<String>, and the presenter's
     * ResultSubscriber parses it into beans. Methods without a modifier are package-private, so
     * implementations that override them must be in this mvp package.
     */
    abstract class FocusModel extends RxHelper {
        abstract Observable<String> postFocusConfig(FocusConfigReq focusConfigReq);

        abstract Observable<String> getMyFlowers();

        abstract Observable<String> postMyFocus(MyFocusReq myFocusReq);

        abstract Observable<String> getDoctorDetail(String docid);

        abstract Observable<String> getFlowerConfig(FocusConfigReq focusConfigReq);

        abstract Observable<String> getFocusDetailInfo(String focusid); //关注详情

        abstract Observable<String> getDoctorYzInfo(FocusConfigReq yzInfoReq);

        abstract Observable<String> getMedicalNewList(MedicationReq focusRequest);

        abstract Observable<String> getMedicalList(MedicationReq focusRequest);

        abstract Observable<String> getMedicationList(FocusConfigReq focusConfigReq);

        protected abstract Observable<String> getFocusDetail(String focusid); //关注详情

        abstract Observable<String> getNewInvitations(); //新的邀请

        abstract Observable<String> acknowledgeInvitations(); //新邀请接收状态

        abstract Observable<String> updateFocusConfig(FocusConfigReq focusConfigReq); //编辑关注提醒
    }
}
