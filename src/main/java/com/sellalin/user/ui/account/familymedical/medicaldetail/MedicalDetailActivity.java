/*
 * Shows one medical record identified by the "medicalRecordArchiveInfoId" intent extra and lets
 * the user delete it or open edit screens for its three sub-lists. initViews reads the id and
 * builds three RecyclerViews, each backed by its own ArrayList and an IllnessRecordAdapter.
 * onResume asks the presenter to load the record, and onDetailLoaded refills those lists in place
 * and hides any section that came back empty. Because loading happens on every onResume, the
 * record is fetched again whenever the user returns from one of the screens it opens. Deletion
 * goes through a confirmation dialog, and onDeleteSuccess closes the screen.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.familymedical.adapter.IllnessRecordAdapter;
import com.sellalin.user.ui.account.familymedical.bean.BasicIllnessList;
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoBean;
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailContract;
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailPresenter;
import com.sellalin.user.ui.vip.bean.SuggestionBean;

import java.util.ArrayList;

/**
 * 病历详情
 */
public class MedicalDetailActivity extends BasePresenterActivity<MedicalDetailPresenter> implements MedicalDetailContract.MedicalDetailView {


    /**
     * Set from the intent in initViews. It is null when the extra is absent, in which case
     * onResume skips loading and the opened screens receive a null id.
     */
    private String recordId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_jz_time)
    TextView tvJzTime;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_jz_type)
    TextView tvJzType;
    @BindView(R.id.ll_bq_ms)
    LinearLayout llBqMs;
    @BindView(R.id.rc_bq_ms)
    RecyclerView rcBqMs;
    @BindView(R.id.ll_jc_jy)
    LinearLayout llJcJy;
    @BindView(R.id.rc_jc_jy)
    RecyclerView rcJcJy;
    @BindView(R.id.ll_yy_qk)
    LinearLayout llYyQk;
    @BindView(R.id.rc_yy_qk)
    RecyclerView RcYyQk;
    /**
     * Each list is the backing list handed to its adapter. onDetailLoaded clears and refills the
     * same instance rather than replacing it, so notifyDataSetChanged shows the new rows.
     */
    private IllnessRecordAdapter basicIllnessAdapter;
    private ArrayList<BasicIllnessList> basicIllnessList;

    private IllnessRecordAdapter inspectionAdapter;
    private ArrayList<BasicIllnessList> inspectionList;

    private IllnessRecordAdapter medicationAdapter;
    private ArrayList<BasicIllnessList> medicationList;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_medical_detail);
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    /**
     * The title bar's save slot is relabelled as delete in initViews, and its click opens this
     * dialog.
     */
    @OnClick(R.id.tv_save)
    void btDelete() {
        CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_cancel.setText("取消");
        tv_confirm.setText("确认");
        tv_content.setText("确认删除医院病历信息？");
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        // Confirm sends deleteRecord with the current recordId and dismisses the dialog right
        // away. The screen itself closes only when onDeleteSuccess is called.
        tv_confirm.setOnClickListener(v -> {
            presenter.deleteRecord(recordId);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Passes only the record id with no "id" extra. In contrast, a tap on a list row below also
     * passes that entry's id and contents to the same screen.
     */
    @OnClick(R.id.rl_add_bq_ms)
    void btAddMq() {
        Intent intent = new Intent();
        intent.putExtra("medicalRecordArchiveInfoId", recordId);
        intent.setClass(context, MedicalDepictionActivity.class);
        startActivity(intent);
    }

    /**
     * Opens MedicalInspectionActivity in the same way, with only the record id.
     */
    @OnClick(R.id.rl_jc_jy)
    void btAddJc() {
        Intent intent = new Intent();
        intent.putExtra("medicalRecordArchiveInfoId", recordId);
        intent.setClass(context, MedicalInspectionActivity.class);
        startActivity(intent);
    }

    /**
     * Opens MedicalMedicationActivity in the same way, with only the record id.
     */
    @OnClick(R.id.rl_yy_qk)
    void btYyQk() {
        Intent intent = new Intent();
        intent.putExtra("medicalRecordArchiveInfoId", recordId);
        intent.setClass(context, MedicalMedicationActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("病历详情");
        tvSave.setText("删除");
        rlSave.setVisibility(View.VISIBLE);
        // The id is read here, before onResume, which depends on it to decide whether to load.
        recordId = getIntent().getStringExtra("medicalRecordArchiveInfoId");
        basicIllnessList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        rcBqMs.setLayoutManager(layoutManager);
        // With nested scrolling disabled, each list does not dispatch nested scroll events to its
        // parent.
        rcBqMs.setNestedScrollingEnabled(false);
        // All three sections use the same adapter class and row layout. They differ only in the
        // third argument: "1" here, and "2" and "3" for the other two lists.
        basicIllnessAdapter = new IllnessRecordAdapter(R.layout.item_bl_list, basicIllnessList, "1");
        rcBqMs.setAdapter(basicIllnessAdapter);
        basicIllnessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each picture string of the tapped entry is wrapped as SuggestionBean("0",
                // picture) so it can travel as a Parcelable list. For example, two pictures give
                // two beans in the same order, while null or empty pictures give an empty list.
                ArrayList<SuggestionBean> mBasicIllnessList = new ArrayList<>();
                mBasicIllnessList.clear();
                if (basicIllnessList.get(position).pictures != null && basicIllnessList.get(position).pictures.size() > 0) {
                    ArrayList<String> pictures = basicIllnessList.get(position).pictures;
                    for (int i = 0; i < pictures.size(); i++) {
                        mBasicIllnessList.add(new SuggestionBean("0", pictures.get(i)));
                    }
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("mBasicIllnessList", mBasicIllnessList);
                intent.putExtra("medicalRecordArchiveInfoId", recordId);
                intent.putExtra("id", basicIllnessList.get(position).id);
                // Only this section sends both "diagnosis" and "illnessState". The other two put
                // their own field under the "illnessState" key.
                intent.putExtra("diagnosis", basicIllnessList.get(position).diagnosis);
                intent.putExtra("illnessState", basicIllnessList.get(position).illnessState);
                intent.setClass(context, MedicalDepictionActivity.class);
                startActivity(intent);
            }
        });
        inspectionList = new ArrayList<>();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setSmoothScrollbarEnabled(true);
        rcJcJy.setLayoutManager(layoutManager1);
        rcJcJy.setNestedScrollingEnabled(false);
        inspectionAdapter = new IllnessRecordAdapter(R.layout.item_bl_list, inspectionList, "2");
        rcJcJy.setAdapter(inspectionAdapter);
        inspectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<SuggestionBean> mBasicIllnessList = new ArrayList<>();
                mBasicIllnessList.clear();
                if (inspectionList.get(position).pictures != null && inspectionList.get(position).pictures.size() > 0) {
                    ArrayList<String> pictures = inspectionList.get(position).pictures;
                    for (int i = 0; i < pictures.size(); i++) {
                        mBasicIllnessList.add(new SuggestionBean("0", pictures.get(i)));
                    }
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("mBasicIllnessList", mBasicIllnessList);
                intent.putExtra("medicalRecordArchiveInfoId", recordId);
                intent.putExtra("id", inspectionList.get(position).id);
                // The inspection text travels under the "illnessState" key, not under a key of its
                // own.
                intent.putExtra("illnessState", inspectionList.get(position).inspection);
                intent.setClass(context, MedicalInspectionActivity.class);
                startActivity(intent);
            }
        });
        medicationList = new ArrayList<>();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setSmoothScrollbarEnabled(true);
        RcYyQk.setLayoutManager(layoutManager2);
        RcYyQk.setNestedScrollingEnabled(false);
        medicationAdapter = new IllnessRecordAdapter(R.layout.item_bl_list, medicationList, "3");
        RcYyQk.setAdapter(medicationAdapter);
        medicationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<SuggestionBean> mBasicIllnessList = new ArrayList<>();
                mBasicIllnessList.clear();
                if (medicationList.get(position).pictures != null && medicationList.get(position).pictures.size() > 0) {
                    ArrayList<String> pictures = medicationList.get(position).pictures;
                    for (int i = 0; i < pictures.size(); i++) {
                        mBasicIllnessList.add(new SuggestionBean("0", pictures.get(i)));
                    }
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("mBasicIllnessList", mBasicIllnessList);
                intent.putExtra("medicalRecordArchiveInfoId", recordId);
                intent.putExtra("id", medicationList.get(position).id);
                // The medication text also goes under "illnessState".
                intent.putExtra("illnessState", medicationList.get(position).medication);
                intent.setClass(context, MedicalMedicationActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty or null id sends no request, so the detail views stay blank.
        if (!TextUtils.isEmpty(recordId)) {
            presenter.loadDetail(recordId);
        }
    }

    @Override
    public void showDetailLoading() {
    }

    @Override
    public void onDetailLoaded(MedicalInfoBean data) {
        // A null result leaves whatever was shown before.
        if (data != null) {
            tvJzTime.setText(data.treatmentTime);
            tvHospital.setText(data.hospitalName);
            tvDoctorName.setText(data.doctorName);
            tvDepartment.setText(data.departmentName);
            // Only the exact value "first" gives the first-visit label. Any other value, including
            // null, shows the follow-up label.
            if ("first".equals(data.visitType)) {
                tvJzType.setText("初诊");
            } else {
                tvJzType.setText("复诊");
            }

            // Each list is refilled only when the new data is non-empty. A section that becomes
            // empty keeps its old rows but is hidden with GONE.
            if (data.basicIllnessStates.size() > 0) {
                llBqMs.setVisibility(View.VISIBLE);
                basicIllnessList.clear();
                basicIllnessList.addAll(data.basicIllnessStates);
                basicIllnessAdapter.notifyDataSetChanged();
            } else {
                llBqMs.setVisibility(View.GONE);
            }

            if (data.inspections.size() > 0) {
                llJcJy.setVisibility(View.VISIBLE);
                inspectionList.clear();
                inspectionList.addAll(data.inspections);
                inspectionAdapter.notifyDataSetChanged();
            } else {
                llJcJy.setVisibility(View.GONE);
            }

            if (data.medications.size() > 0) {
                llYyQk.setVisibility(View.VISIBLE);
                medicationList.clear();
                medicationList.addAll(data.medications);
                medicationAdapter.notifyDataSetChanged();
            } else {
                llYyQk.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDeleteSuccess(Object data) {
        // Shows the success toast, then finishes and returns to the previous screen.
        showToast("删除成功");
        finish();
    }

    @Override
    public void showDeleteLoading() {
    }

    /**
     * This and the callbacks below it do nothing on this screen.
     */
    @Override
    public void showUpdateMedicationLoading() {

    }

    @Override
    public void onMedicationUpdated(Object result) {

    }

    @Override
    public void showUpdateLoading() {

    }

    @Override
    public void onUpdateSuccess(Object result) {

    }

    @Override
    public void showSaveIllnessStateLoading() {

    }

    @Override
    public void onIllnessStateSaved(Object result) {

    }

    @Override
    public void showSaveMedicationLoading() {

    }

    @Override
    public void onMedicationSaved(Object result) {

    }

    @Override
    public void showUpdateIllnessStateLoading() {

    }

    @Override
    public void onIllnessStateUpdated(Object result) {

    }

    @Override
    public void showUpdateInspectionLoading() {

    }

    @Override
    public void onInspectionUpdated(Object result) {

    }

    @Override
    public void showSaveInspectionLoading() {

    }

    @Override
    public void onInspectionSaved(Object result) {

    }
}
