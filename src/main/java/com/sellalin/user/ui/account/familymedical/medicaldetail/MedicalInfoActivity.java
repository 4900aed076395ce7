/*
 * Lets the user edit one medical visit record: the visit date, hospital, department, doctor name
 * and first or follow-up visit type, then sends it through the presenter's updateRecord. The date
 * comes from a three-column wheel picker built in showDatePicker, while hospital and department
 * are chosen on separate screens and are accepted only as EventBus events, so the subscription
 * opened in initViews must stay live until onDestroy. Both the save button and the back button's
 * confirm dialog build the same MedicalDetailReq from the widgets and the id fields. The screen
 * closes only in onUpdateSuccess, or when back leaves without saving.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.familymedical.bean.DepartmentListInfo;
import com.sellalin.user.ui.account.familymedical.bean.HospitalsListInfo;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailReq;
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoBean;
import com.sellalin.user.ui.account.familymedical.medicaldetail.department.DepartmentActivity;
import com.sellalin.user.ui.account.familymedical.medicaldetail.hospital.HospitalsActivity;
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailContract;
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailPresenter;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.view.ThreeLevelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑病历信息
 */
public class MedicalInfoActivity extends BasePresenterActivity<MedicalDetailPresenter> implements MedicalDetailContract.MedicalDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.tv_jz_time)
    TextView tvJzTime;
    @BindView(R.id.ed_doctor_name)
    EditText edDoctorName;

    /**
     * Last accepted date in yyyy-MM-dd form, for example 2021-03-07, mirrored into tvJzTime.
     */
    private String selectedDate;
    /**
     * Zero means nothing chosen yet, and btSave and btBack treat hospitalId 0 as an unselected
     * hospital; departmentId is not validated, since the department check uses the title text
     * instead.
     */
    private int hospitalId = 0, departmentId = 0;
    /**
     * Null until one of the visit-type buttons is tapped, then "first" or "follow_up"; an empty
     * value blocks saving.
     */
    private String visitType;
    /**
     * Captured once when the activity is created; it supplies the default picker position, the
     * last year offered, and the year compared in the future-date check.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * These are picker indexes, not calendar values: each list starts at its first entry, so the
     * index equals month-1 (Calendar.MONTH is already 0-based), day-1 and year-1900, giving 2, 6
     * and 121 on 7 March 2021.
     */
    private int selectedMonth = calendar.get(Calendar.MONTH);
    private int selectedDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
    private int selectedYearIndex = calendar.get(Calendar.YEAR) - 1900;

    /**
     * Copied from the department event's departmentId and sent as the request's first argument; it
     * stays 0 if no department event arrived.
     */
    private int departmentRecordId = 0;

    /**
     * If the date, hospital, department or visit type is still missing, the screen closes without
     * asking; otherwise a dialog offers to save the edits first.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        if (TextUtils.isEmpty(tvJzTime.getText().toString()) ||
                hospitalId == 0 ||
                TextUtils.isEmpty(tvDepartmentTitle.getText().toString()) ||
                TextUtils.isEmpty(visitType)) {
            hideKeyboard(context, tvJzTime);
            finish();
        } else {
            CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setText("是否保存编辑内容？");
            // Cancel discards the edits and closes the screen.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(context, tvJzTime);
                    dialog.dismiss();
                    finish();
                }
            });
            // Confirm repeats only btSave's doctor-name check, because the outer condition already
            // guarantees the other fields; the screen stays open after the request and closes only
            // in onUpdateSuccess.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.containsSpecialChar(edDoctorName.getText().toString())) {
                        showToast("医生姓名不能包含特殊符号");
                        dialog.dismiss();
                        return;
                    }
                    presenter.updateRecord(new MedicalDetailReq(departmentRecordId,
                            tvDepartmentTitle.getText().toString(), edDoctorName.getText().toString(),
                            hospitalId, tvHospital.getText().toString(), getIntent().getStringExtra("medicalRecordArchiveId"),
                            0, departmentId, tvJzTime.getText().toString(), visitType));
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The two visit-type buttons act as a radio pair: each highlights itself, resets the other's
     * styling and overwrites visitType.
     */
    @OnClick(R.id.tv_cz)
    void btCz() {
        tvCz.setBackground(context.getResources().getDrawable(R.drawable.shape_jzlx_concer));
        tvCz.setTextColor(context.getResources().getColor(R.color.color_069a7f));
        tvFz.setBackground(context.getResources().getDrawable(R.color.transparent));
        tvFz.setTextColor(context.getResources().getColor(R.color.color_protocol));
        visitType = "first";
    }

    @OnClick(R.id.tv_fz)
    void btFz() {
        tvCz.setBackground(context.getResources().getDrawable(R.color.transparent));
        tvCz.setTextColor(context.getResources().getColor(R.color.color_protocol));
        tvFz.setBackground(context.getResources().getDrawable(R.drawable.shape_jzlx_concer));
        tvFz.setTextColor(context.getResources().getColor(R.color.color_069a7f));
        visitType = "follow_up";
    }

    @OnClick(R.id.rl_jz_time)
    void btJzTime() {
        showDatePicker();
    }

    /**
     * Started with startActivity and not for a result, so the choice is picked up only by the
     * EventBus subscribers getDepartment and getHospital.
     */
    @OnClick(R.id.rl_department)
    void btDepartment() {
        startActivity(new Intent(context, DepartmentActivity.class));
    }

    @OnClick(R.id.rl_hospital)
    void btHospital() {
        startActivity(new Intent(context, HospitalsActivity.class));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: date,
     * hospital, department, doctor-name characters, then visit type.
     */
    @OnClick(R.id.bt_save)
    void btSave() {
        if (TextUtils.isEmpty(tvJzTime.getText().toString())) {
            showToast("请选择就诊时间");
        } else if (hospitalId == 0) {
            showToast("请选择所属医院");
        } else if (TextUtils.isEmpty(tvDepartmentTitle.getText().toString())) {
            showToast("请选择所属科室");
        } else if (CommonUtils.containsSpecialChar(edDoctorName.getText().toString())) {
            showToast("医生姓名不能包含特殊符号");
        } else if (TextUtils.isEmpty(visitType)) {
            showToast("请选择就诊类型");
        } else {
            // The archive id is read from the launching intent's medicalRecordArchiveId extra each
            // time the request is built.
            presenter.updateRecord(new MedicalDetailReq(departmentRecordId,
                    tvDepartmentTitle.getText().toString(), edDoctorName.getText().toString(),
                    hospitalId, tvHospital.getText().toString(), getIntent().getStringExtra("medicalRecordArchiveId"),
                    0, departmentId, tvJzTime.getText().toString(), visitType));
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_medical_info);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("病历信息");
        rlSave.setVisibility(View.VISIBLE);
        // Pairs with the unregister in onDestroy; without this registration the department and
        // hospital subscribers would receive nothing.
        EventBus.getDefault().register(this);
    }

    /**
     * When the event's title is the literal "全部", the displayed name and id come from titleName
     * and idName instead of title and id, while departmentRecordId is taken from departmentId in
     * both cases; a null event is ignored.
     */
    @Subscribe
    public void getDepartment(DepartmentListInfo departmentListInfo) {
        if (departmentListInfo != null) {
            if ("全部".equals(departmentListInfo.getTitle())) {
                tvDepartmentTitle.setText(departmentListInfo.titleName);
                departmentId = departmentListInfo.idName;
            } else {
                tvDepartmentTitle.setText(departmentListInfo.title);
                departmentId = departmentListInfo.id;
            }
            departmentRecordId = departmentListInfo.departmentId;
        }
    }

    /**
     * Stores the hospital name for display and for the request, and sets a nonzero hospitalId so
     * the hospital check passes.
     */
    @Subscribe
    public void getHospital(HospitalsListInfo hospitalsListInfo) {
        if (hospitalsListInfo != null) {
            tvHospital.setText(hospitalsListInfo.hospitalName);
            hospitalId = hospitalsListInfo.id;
        }
    }

    /**
     * Rebuilds the lists on every call: years 1900 through the year in calendar, months 01 to 12,
     * and days 01 to 31 for every month, so impossible dates are rejected only after confirm.
     */
    public void showDatePicker() {
        List<String> years = new ArrayList<>();
        int curYear = calendar.get(Calendar.YEAR);
        for (int i = 1900; i < curYear + 1; i++) {
            if (i < 10) {
                years.add("0" + i);
            } else {
                years.add(i + "");
            }
        }

        List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(i + "");
            }
        }
        List<String> days = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add(i + "");
            }
        }
        ThreeLevelPicker picker = new ThreeLevelPicker(this, years, months, days);
        picker.setCycleDisable(true);
        picker.setUseWeight(false);
        picker.setTitleText("请选择就诊时间");
        picker.setFirstLabels(null, "年");
        picker.setSecondLabels(null, "月");
        picker.setThirdLabels(null, "日");
        picker.setTitleTextColor(getResources().getColor(R.color.tv_color));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setCancelTextColor(getResources().getColor(R.color.color_code));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setTextColor(getResources().getColor(R.color.tv_color));
        picker.setLabelTextColor(getResources().getColor(R.color.tv_color));
        // Reopens on the last accepted date, or on today the first time, through the index fields.
        picker.setSelectedIndexes(selectedYearIndex, selectedMonth, selectedDay);
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setOnConfirmListener(new ThreeLevelPicker.OnThreeSelectedListener() {
            @Override
            public void onSelected(int selectedFirstIndex, int selectedSecondIndex, int selectedThirdIndex) {
                // Reject a day that does not exist in the chosen month
                Calendar check = Calendar.getInstance();
                check.clear();
                // The month index goes straight to Calendar, which is 0-based, with day 1; for
                // example year 2023 with index 1 gives February, whose actual maximum of 28
                // rejects a picked "30".
                check.set(Integer.parseInt(years.get(selectedFirstIndex)), selectedSecondIndex, 1);
                if (Integer.parseInt(days.get(selectedThirdIndex)) > check.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    showToast("请选择有效的就诊时间");
                    return;
                }
                // Reject a visit date later than today
                if (Integer.parseInt(years.get(selectedFirstIndex)) == calendar.get(Calendar.YEAR)) {
                    // Only current-year dates can lie in the future because the year list ends
                    // there, and month strings are parsed back to 1-based to match MONTH+1; on 7
                    // March, picking 03-08 fails the day test and 04-01 fails the month test.
                    Calendar c = Calendar.getInstance();
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    if (Integer.parseInt(months.get(selectedSecondIndex)) > month) {
                        showToast("就诊时间不能大于当前时间");
                        return;
                    }
                    if (Integer.parseInt(months.get(selectedSecondIndex)) == month
                            && Integer.parseInt(days.get(selectedThirdIndex)) > day) {
                        showToast("就诊时间不能大于当前时间");
                        return;
                    }
                }
                // State changes only after both checks pass, so a rejected pick keeps the previous
                // date and picker position.
                selectedYearIndex = selectedFirstIndex;
                selectedMonth = selectedSecondIndex;
                selectedDay = selectedThirdIndex;
                selectedDate = years.get(selectedFirstIndex) + "-" + months.get(selectedSecondIndex) + "-" + days.get(selectedThirdIndex);
                tvJzTime.setText(selectedDate);
            }
        });
        picker.show();
    }

    /**
     * Of the contract's callbacks, only onUpdateSuccess has a body in this screen; the rest are
     * empty.
     */
    @Override
    public void showSaveIllnessStateLoading() {

    }

    @Override
    public void onIllnessStateSaved(Object data) {

    }

    @Override
    public void showDeleteLoading() {

    }

    @Override
    public void onDeleteSuccess(Object data) {

    }

    @Override
    public void showUpdateLoading() {

    }

    /**
     * Closes the screen once the presenter reports a successful update, whether it came from
     * btSave or from the back dialog.
     */
    @Override
    public void onUpdateSuccess(Object data) {
        showToast("保存成功");
        finish();
    }

    @Override
    public void showSaveMedicationLoading() {

    }

    @Override
    public void onMedicationSaved(Object data) {

    }

    @Override
    public void showUpdateIllnessStateLoading() {

    }

    @Override
    public void onIllnessStateUpdated(Object data) {

    }

    @Override
    public void showDetailLoading() {

    }

    @Override
    public void onDetailLoaded(MedicalInfoBean detailBean) {

    }

    @Override
    public void showUpdateInspectionLoading() {

    }

    @Override
    public void onInspectionUpdated(Object data) {

    }

    @Override
    public void showUpdateMedicationLoading() {

    }

    @Override
    public void onMedicationUpdated(Object data) {

    }

    @Override
    public void showSaveInspectionLoading() {

    }

    @Override
    public void onInspectionSaved(Object data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initViews so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard on every resume, including the return from the hospital or
        // department screen.
        hideKeyboard(context, edDoctorName);
    }
}
