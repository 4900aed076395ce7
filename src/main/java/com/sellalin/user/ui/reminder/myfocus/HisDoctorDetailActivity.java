/*
 * Shows one doctor's profile. initViews reads doctorId and doctorName from the intent, puts the
 * name in the title right away and asks the presenter for the doctor detail. showDoctorDetail then
 * fills the photo, name, professional field and introduction from the response. Every other
 * FocusView callback is empty, and the back button only finishes the activity.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.DoctorDetailBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.FocusDetailBean;
import com.sellalin.user.bean.FocusDetailInfoBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MyFlowerListBean;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusContract;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Ta的医生
 */
public class HisDoctorDetailActivity extends BasePresenterActivity<FocusPresenter> implements FocusContract.FocusView {

    @BindView(R.id.iv_doctor_head)
    ImageView ivDoctorHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_hisdoctor_detail);
    }

    @Override
    protected void initViews() {
        // A missing doctorId extra becomes 0, and the id is sent as text, so 7 is sent as "7".
        int doctorId = getIntent().getIntExtra("doctorId", 0);
        presenter.loadDoctorDetail(doctorId + "");
        // The title uses the name passed in by the caller rather than the loaded one, so it is
        // visible before the detail request returns.
        String doctorName = getIntent().getStringExtra("doctorName");
        tvTitle.setText(doctorName);
    }

    @Override
    public void showDoctorDetail(DoctorDetailBean doctorDetailBean) {
        // A null response leaves the screen unchanged, with only the title filled.
        if (doctorDetailBean != null) {
            // An empty photo URL is passed as null rather than as an empty string, because Picasso
            // accepts a null path as "no image" but rejects an empty one.
            Picasso.with(context)
                    .load(TextUtils.isEmpty(doctorDetailBean.docphotourl) ? null : doctorDetailBean.docphotourl)
                    .into(ivDoctorHead);
            tvDoctorName.setText(doctorDetailBean.docname);
            // tvSc receives the professional field and tvJj the introduction text, unchanged.
            tvSc.setText(doctorDetailBean.professional);
            tvJj.setText(doctorDetailBean.introduction);
        }
    }

    @Override
    public void onDoctorDetailStart() {

    }

    @Override
    public void showFocusDetail(FocusDetailBean focusDetailBean) {

    }

    @Override
    public void onFocusDetailStart() {

    }

    @Override
    public void showFocusDetailInfo(FocusDetailInfoBean focusDetailInfoBean) {

    }

    @Override
    public void onFocusDetailInfoStart() {

    }

    @Override
    public void showMyFocusResult(Object object) {

    }

    @Override
    public void onMyFocusStart() {

    }

    @Override
    public void showFlowers(List<MyFlowerListBean> myFlowerListBeans) {

    }

    @Override
    public void onFlowersStart() {

    }

    @Override
    public void onAcknowledgeResult(Object t) {

    }

    @Override
    public void showNewInvitations(List<NewInvitationList> newInvitationList) {

    }

    @Override
    public void onInvitationsStart() {

    }

    @Override
    public void showFlowerConfig(ArrayList<FlowerConfigList> flowerConfigLists, String line, int count) {

    }

    @Override
    public void onFlowerConfigStart() {

    }

    @Override
    public void showMedicationList(List<MedicationList> medicationLists) {

    }

    @Override
    public void onMedicationStart() {

    }

    @Override
    public void showMedicalList3(List<MedicalListBean> medicalListBeans) {

    }

    @Override
    public void onMedicalStart() {

    }

    @Override
    public void showMedicalNewList(List<MedicalNewListV3Bean> medicalNewListV3Beans) {

    }

    @Override
    public void onMedicalNewStart() {

    }

    @Override
    public void showDoctorYzInfo(List<DoctorYzInfo> listobjectdatas) {

    }

    @Override
    public void onDoctorYzStart() {

    }

    @Override
    public void showFocusConfigResult(Object t) {

    }

    @Override
    public void onSaveConfigStart() {

    }

    @Override
    public void onUpdateConfigResult(Object t) {

    }

    @Override
    public void onUpdateConfigStart() {

    }

    @OnClick(R.id.imgbt_back)
    void btBack() {
        // Back simply closes the screen.
        finish();
    }
}
