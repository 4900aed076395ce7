/*
 * Shows the detail of one medication reminder and lets the user mark it as taken or refused.
 * initViews reads the reminder id from the launching intent and asks the MedicalPresenter to load
 * the detail. The presenter answers through showYyDetail, which fills the bound views, or through
 * showYyDetailLoading, which closes the screen. The two action buttons send a status update that
 * carries that same id, and showDoctorSaved then posts a refresh event on the default EventBus and
 * finishes. Every other View2 callback here is empty.
 */
package com.sellalin.user.ui.reminder.mymedicine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YyDetailActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_drug_pic)
    ImageView ivDrugPic;
    @BindView(R.id.tv_drug_name)
    TextView tvDrugName;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_yl)
    TextView tvYl;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_yy_pc)
    TextView tvYyPc;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_zysx)
    TextView tvZySx;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.ll_next)
    RelativeLayout llNext;

    /**
     * Reminder id read from the intent extra "id", which is 0 when absent; it is both the key for
     * loading the detail and the single id sent in each status update.
     */
    private int medicineId;

    /**
     * Reused request list created in initViews; each click clears it and then adds only medicineId
     * as text, so a request never carries more than one id.
     */
    private List<String> selectedIds;

    /**
     * Does nothing here; only showYyDetail, showYyDetailLoading and showDoctorSaved change this
     * screen.
     */
    @Override
    public void showMessages(Result<List<MessageBean>> resp) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showProfile(Object resp) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRecordStatus(Object resp) {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> resp) {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object resp, String msg) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showAddResult(Object resp) {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> resp) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showTxConfigSaved(Object resp) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq resp, int requestType) {

    }

    @Override
    public void showExchangeResult(Object resp) {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> data) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean resp, String msg) {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showMedications(List<MedicationList> resp) {

    }

    @Override
    public void showMedicationsLoading() {

    }

    /**
     * Posting the plain "RefreshTx" String reaches EventBus subscribers registered for String
     * events so they can reload, and finishing then returns the user to the previous screen.
     */
    @Override
    public void showDoctorSaved(Object resp, String msg, int requestType) {
        EventBus.getDefault().post("RefreshTx");
        finish();
    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> resp) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showConfirmResult(Result<Object> resp) {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showHistoryResult(Object resp) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showHistoryResultFull(Result<Object> resp) {

    }

    @Override
    public void showApprovalResult(Result<Object> resp, String msg, String name, int status) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> resp) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> resp) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> resp) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> resp) {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> resp) {

    }

    /**
     * A null bean leaves every view as laid out. Only the first entry of drugList drives the
     * picture, name, dosage, method and frequency, and those views stay untouched when the list is
     * null or empty.
     */
    @Override
    public void showYyDetail(YyDetailBean bean) {
        if (bean != null) {
            if (bean.medicalAdvice.drugList != null && !bean.medicalAdvice.drugList.isEmpty()) {
                // Glide appends the picture field to a fixed base address and loads it as a bitmap
                // into the drug image view.
                Glide.with(context).asBitmap().load("https://resource.example/" + bean.medicalAdvice.drugList.get(0).picture).into(ivDrugPic);
                tvDrugName.setText(bean.medicalAdvice.drugList.get(0).drugName);
                tvYl.setText(bean.medicalAdvice.drugList.get(0).dosage + bean.medicalAdvice.drugList.get(0).dosageUnit);
                tvYf.setText(bean.medicalAdvice.drugList.get(0).method);
                tvYyPc.setText(bean.medicalAdvice.drugList.get(0).frequencyStr);
            }
            tvPatientName.setText("用药人:" + bean.medicalAdvice.patientInfo.name);
            // A null or empty reminder or attention text is replaced by a fixed "none" label, so
            // these rows never show blank.
            if (TextUtils.isEmpty(bean.medicalAdvice.remind)) {
                tvRemind.setText("无");
            }else {
                tvRemind.setText(bean.medicalAdvice.remind);
            }
            if (TextUtils.isEmpty(bean.medicalAdvice.attention)) {
                tvZySx.setText("无");
            }else {
                tvZySx.setText(bean.medicalAdvice.attention);
            }
            // Statuses 1 and 2 are treated as pending: they show a time left or overdue with the
            // action row visible. Status 3 shows a fixed refused label and status 4 a fixed taken
            // label, and both hide the action row. Any other status leaves tvSj and llNext
            // unchanged.
            if (bean.status == 1||bean.status==2) {
                // Non-positive timeAway is minutes left, positive is minutes overdue
                if (bean.timeAway <= 0) {
                    // Zero minutes left is shown as one minute, so the label never reads zero.
                    if (Math.abs(bean.timeAway) == 0) {
                        tvSj.setText("还剩1分钟");
                    } else if (Math.abs(bean.timeAway) < 60) {
                        tvSj.setText("还剩" + Math.abs(bean.timeAway) + "分钟");
                    } else {
                        // The division truncates before Math.round, so hf is whole hours and mf is
                        // the leftover minutes. For example, timeAway -135 gives abs 135, hf 2 and
                        // mf 135-120=15, shown as 2 hours 15 minutes remaining. At -120, mf is 0
                        // and the minutes part is dropped.
                        int hf = Math.round(Math.abs(bean.timeAway) / 60);
                        int mf = Math.round(Math.abs(bean.timeAway) - hf*60);
                        tvSj.setText("还剩" + hf + "小时"+ (mf==0?"":(mf + "分钟")));
                    }
                    llNext.setVisibility(View.VISIBLE);
                } else if (bean.timeAway > 0) {
                    llNext.setVisibility(View.VISIBLE);
                    if (Math.abs(bean.timeAway) == 0) {
                        tvSj.setText("超时1分钟");
                    } else if (Math.abs(bean.timeAway) < 60) {
                        tvSj.setText("超时" + Math.abs(bean.timeAway) + "分钟");
                    } else {
                        // The overdue time is split the same way: timeAway 75 gives hf 1 and mf
                        // 15, shown as 1 hour 15 minutes overdue.
                        int hf = Math.round(Math.abs(bean.timeAway) / 60);
                        int mf = Math.round(Math.abs(bean.timeAway) - hf*60);
                        tvSj.setText("超时" + hf + "小时"+ (mf==0?"":(mf + "分钟")));
                    }
                }
            } else if (bean.status == 3) {
                tvSj.setText("拒服");
                llNext.setVisibility(View.GONE);
            } else if (bean.status == 4) {
                tvSj.setText("已服用");
                llNext.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Despite its name, this shows no progress: it tells the user the medicine has been stopped
     * and closes the screen.
     */
    @Override
    public void showYyDetailLoading() {
        showToast("该药品已停用!");
        finish();
    }



    @OnClick(R.id.ll_back)
    void btBack(){
        finish();
    }

    /**
     * Sends status 4, the value showYyDetail labels as taken; the other three arguments are the
     * same in both buttons.
     */
    @OnClick(R.id.tv_next)
    void btNext(){
        selectedIds.clear();
        selectedIds.add(medicineId+"");
        presenter.updateRemindStatus(new DoctorReq(selectedIds, 4), true,"111",1);
    }

    /**
     * Sends status 3, the value showYyDetail labels as refused, for the same single id.
     */
    @OnClick(R.id.tv_wfy)
    void btWfy(){
        selectedIds.clear();
        selectedIds.add(medicineId+"");
        presenter.updateRemindStatus(new DoctorReq(selectedIds, 3), true,"111",1);
    }

    /**
     * selectedIds must exist before either button runs, since both clear it first. The detail
     * request starts once per call to initViews, using the id read just before it.
     */
    @Override
    protected void initViews() {
        tvTitle.setText("用药详情");
        selectedIds = new ArrayList<>();
        medicineId = getIntent().getIntExtra("id", 0);
        presenter.loadYyDetail(medicineId, true);
    }

    /**
     * Sets the layout whose ids the binding class looks up; if the layout lacks any required id,
     * binding throws.
     */
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_medicine_detail);
    }
}
