/*
 * Screen for adding one patient to the user's care list. initViews reads the patientId extra and
 * asks the presenter for that patient's focus detail. showFocusDetail then fills the avatar and
 * name and, based on isFollow, either locks the next button as already followed or enables it for
 * saving. Tapping the button calls saveMyFocus with the same id and a name. showMyFocusResult
 * switches the screen to the followed state, shows a toast and closes the screen. Of the FocusView
 * callbacks, only showFocusDetail and showMyFocusResult have bodies.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.sellalin.user.bean.MyFocusReq;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusContract;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddMyCareActivity extends BasePresenterActivity<FocusPresenter> implements FocusContract.FocusView {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_update_tip)
    TextView tvUpdateTip;

    /**
     * Patient id taken from the launching intent, or 0 if the extra is absent. btNext reuses it,
     * so the save targets the same patient whose detail was loaded.
     */
    private int patientId;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_add_to_my_care);
    }

    @Override
    protected void initViews() {
        patientId = getIntent().getIntExtra("patientId", 0);
        // The id is sent as text, so 42 becomes "42".
        presenter.loadFocusDetail(patientId + "");
    }

    @Override
    public void onFocusDetailStart() {

    }

    @Override
    public void showFocusDetail(FocusDetailBean focusDetailBean) {
        if (focusDetailBean != null) {
            // A non-empty headPic URL is loaded directly into the avatar; an empty or null one
            // falls through to the gender-based default.
            if (!TextUtils.isEmpty(focusDetailBean.patientInfo.headPic)) {
                Picasso.with(context)
                        .load(focusDetailBean.patientInfo.headPic)
                        .into(ivHead);
            } else {
                // no head picture: show the default avatar for the gender
                if (focusDetailBean.patientInfo.gender == 1) {
                    // Gender 1 uses the man default drawable as the placeholder. Every other
                    // gender value, including 0, takes the woman drawable in the else branch.
                    Picasso.with(context)
                            .load("1")
                            .placeholder(R.drawable.icon_default_man)
                            .into(ivHead);
                } else {
                    Picasso.with(context)
                            .load("2")
                            .placeholder(R.drawable.icon_default_woman)
                            .into(ivHead);
                }
            }
            tvPatientName.setText(focusDetailBean.patientInfo.name);
            // Already followed: the button gets the inactive background and is disabled, and only
            // the plain patient-name label stays visible, so the user cannot save again.
            if (focusDetailBean.isFollow) {
                tvNext.setBackground(getResources().getDrawable(R.drawable.shape_wd_gx_nomarl));
                rlNext.setEnabled(false);

                tvPatientName.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.GONE);
                tvUpdateTip.setVisibility(View.GONE);

            } else {
                // Not yet followed: the button is enabled and tvName plus the update tip are
                // shown. The name is copied into tvName, and btNext reads it back from there when
                // saving.
                tvNext.setBackground(getResources().getDrawable(R.drawable.shape_wd_gx));
                rlNext.setEnabled(true);

                tvPatientName.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                tvUpdateTip.setVisibility(View.VISIBLE);

                tvName.setText(focusDetailBean.patientInfo.name);
            }
        }
    }

    @Override
    public void showFocusDetailInfo(FocusDetailInfoBean focusDetailInfoBean) {

    }

    @Override
    public void onFocusDetailInfoStart() {

    }

    @Override
    public void showMyFocusResult(Object object) {
        // Puts the views into the same state as the isFollow branch of showFocusDetail before the
        // toast is shown and the activity finishes.
        tvNext.setBackground(getResources().getDrawable(R.drawable.shape_wd_gx_nomarl));
        rlNext.setEnabled(false);

        tvPatientName.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.GONE);
        tvUpdateTip.setVisibility(View.GONE);

        showToast();
        finish();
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

    private void showToast() {
        // The toast's whole content is the inflated toast_layout view, so whatever it shows comes
        // from that layout. Gravity centres it horizontally with zero offsets.
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setView(toastView);
        toast.show();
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
    public void showDoctorDetail(DoctorDetailBean doctorDetailBean) {

    }

    @Override
    public void onDoctorDetailStart() {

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

    @OnClick(R.id.ll_next)
    void btNext() {
        // The name comes from tvName, or from tvPatientName when tvName is empty, e.g. before
        // showFocusDetail has filled it. For patientId 42 and tvName "A", the request is
        // MyFocusReq(42, "A").
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            presenter.saveMyFocus(new MyFocusReq(patientId, tvPatientName.getText().toString()));
        } else {
            presenter.saveMyFocus(new MyFocusReq(patientId, tvName.getText().toString()));
        }
    }

    @OnClick(R.id.imgbt_back)
    void btBack() {
        // Back closes the screen without saving anything.
        finish();
    }
}
