/*
 * Drives the screen where a family member's medical record archive is edited and saved: patient
 * details, the relation to the user, which doctors may see the record, and a list of visit
 * records. Data comes in three ways: intent extras read in initViews, presenter results delivered
 * to the View2 callbacks, and EventBus events handled by the two @Subscribe methods. Click
 * handlers and dialogs change the shared fields relationCode, doctorVisibleType, selectedDoctors
 * and doctorSelectMode, and btSave or the back dialog packs them into a RecordArchiveReq. When no
 * archive id is passed in, a new record is requested first, and pendingAction tracks whether its
 * temporary archive must be deleted on exit.
 */
package com.sellalin.user.ui.account.familymedical;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.adapter.VisitRecordAdapter;
import com.sellalin.user.ui.account.familymedical.basic.MedicalBasicActivity;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfoSelection;
import com.sellalin.user.ui.account.familymedical.bean.MedicalBasicReq;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailBean;
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoList;
import com.sellalin.user.ui.account.familymedical.bean.MedicalRecordBean;
import com.sellalin.user.ui.account.familymedical.bean.RecordArchiveReq;
import com.sellalin.user.ui.account.familymedical.MedicalRecordFileContract.View2;
import com.sellalin.user.ui.account.familymedical.freedoctor.SelectFreeDoctorActivity;
import com.sellalin.user.ui.account.familymedical.medicaldetail.MedicalDetailActivity;
import com.sellalin.user.ui.account.familymedical.medicaldetail.MedicalInfoActivity;
import com.sellalin.user.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both the presenter (MedicalRecordPresenter) and the EventBus write into the same fields and
 * views. The EventBus subscription is tied to initViews and onDestroy, so events only arrive while
 * this screen exists.
 */
public class MedicalRecordFileActivity extends BasePresenterActivity<MedicalRecordPresenter> implements View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.tv_all_kj)
    TextView tvAllKj;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_doctor_head_1)
    ImageView ivDoctorHead1;
    @BindView(R.id.iv_doctor_head_2)
    ImageView ivDoctorHead2;
    @BindView(R.id.ll_two_doctor)
    LinearLayout llTwoDoctor;
    @BindView(R.id.iv_doctor_head_3)
    ImageView ivDoctorHead3;
    @BindView(R.id.iv_doctor_head_4)
    ImageView ivDoctorHead4;
    @BindView(R.id.iv_doctor_head_5)
    ImageView ivDoctorHead5;
    @BindView(R.id.ll_three_doctor)
    LinearLayout llThreeDoctor;
    @BindView(R.id.ll_medical_tip)
    LinearLayout llMedicalTip;
    @BindView(R.id.ll_medical_list)
    LinearLayout llMedicalList;
    @BindView(R.id.rv_medical_list)
    RecyclerView rcMedicalList;

    /**
     * The latest patient details, from either the basicInfo event or the patientInfo of a loaded
     * detail, whichever arrived last. btBasicInfo passes it on so the edit screen opens
     * pre-filled.
     */
    private MedicalBasicReq patientBasicInfo;

    /**
     * 就诊记录
     */
    private List<MedicalInfoList> medicalInfoList;
    /**
     * Wraps medicalInfoList, so refreshing the list means changing that list in place and then
     * notifying this adapter.
     */
    private VisitRecordAdapter medicalInfoAdapter;
    /**
     * One of "self", "parent", "child", "relative", "friend" or "other", or null until the intent,
     * the relation dialog or a loaded detail sets it. It is sent unchanged in every
     * RecordArchiveReq.
     */
    private String relationCode;
    /**
     * Comes from the intent, or from showMedicalRecord when the screen was opened without one.
     * While it is empty, onResume loads no detail.
     */
    private String medicalRecordArchiveId;
    /**
     * Set to "deleteTempRecord" only in showMedicalRecord. Each exit path checks it and calls
     * deleteTempArchive when it matches.
     */
    private String pendingAction;
    private List<DoctorListInfoSelection> selectedDoctors = new ArrayList(); //已选中医生
    /**
     * Empty until a visibility choice exists, then "friend" (all doctors) or "selected" (listed
     * doctors). Saving is refused while it is empty, and btBack also uses it to decide whether to
     * ask before leaving.
     */
    private String doctorVisibleType = "";
    /**
     * Scratch copy of the server's visibleDoctorInfos, rebuilt on each showMedicalDetail run that
     * takes the server's selection.
     */
    private ArrayList<DoctorListInfo> visibleDoctorInfos = new ArrayList<>();
    /**
     * Grouped list built in showMedicalDetail: for each distinct doctor id, a header entry holding
     * the id, followed by every visible doctor entry with that id.
     */
    private ArrayList<DoctorListInfoSelection> doctorSelectionList = new ArrayList<>();
    /**
     * Distinct doctor id strings taken from visibleDoctorInfos. They are the group keys for
     * doctorSelectionList.
     */
    private List<String> doctorIds = new ArrayList<>();
    /**
     * Upper-cased copies of doctorIds, refilled alongside them in showMedicalDetail.
     */
    private List<String> upperDoctorIds = new ArrayList<>();
    /**
     * "jieKou" until the user picks all doctors or picks doctors in SelectFreeDoctorActivity, then
     * "select" for the rest of this screen's life. showMedicalDetail reads it to decide whether server visibility
     * may overwrite the local choice.
     */
    private String doctorSelectMode = "jieKou";

    /**
     * EventBus handler for patient details posted as a MedicalBasicReq. It replaces
     * patientBasicInfo and always shows the basic-info block, even if the name is empty.
     */
    @Subscribe
    public void basicInfo(MedicalBasicReq mMedicalBasicInfo) {
        mMedicalBasicInfo.toString();
        this.patientBasicInfo = mMedicalBasicInfo;
        llBasicInfo.setVisibility(View.VISIBLE);
        tvName.setText(patientBasicInfo.patientName);
        tvIdNo.setText(patientBasicInfo.idCard);
        // Only gender codes "1" and "2" are mapped. Any other code leaves tvSex showing whatever
        // text it had before.
        if ("1".equals(patientBasicInfo.genderCode)) {
            tvSex.setText("男");
        } else if ("2".equals(patientBasicInfo.genderCode)) {
            tvSex.setText("女");
        }
        tvAge.setText(patientBasicInfo.age);
        tvCity.setText(patientBasicInfo.city);
        tvMobile.setText(patientBasicInfo.mobile);
    }

    /**
     * Back button handler. It leaves at once when nothing worth saving exists; otherwise it asks
     * whether to save the edits first.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        // Leaving without a prompt needs either no visibility choice or an empty name field. Both
        // must be filled for the save prompt to appear, which are the same two checks btSave
        // applies.
        if (TextUtils.isEmpty(doctorVisibleType) || TextUtils.isEmpty(tvName.getText().toString())) {
            // A temporary archive created by showMedicalRecord is discarded on the way out. The
            // callbacks are empty, so both success and failure are ignored.
            if ("deleteTempRecord".equals(pendingAction)) {
                ApiClient.getService1().deleteTempArchive().enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
            }
            // finish runs right after the request is queued, without waiting for the delete to
            // complete.
            finish();
        } else {
            // Confirm dialog. Cancel throws the edits away; confirm saves them.
            final CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
            tvContent.setText("是否保存编辑内容？");

            // Declining to save behaves like the quick exit above: it deletes the temporary
            // archive if one is pending, then closes the screen.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("deleteTempRecord".equals(pendingAction)) {
                        ApiClient.getService1().deleteTempArchive().enqueue(new Callback<Object>() {
                            @Override
                            public void onResponse(Call<Object> call, Response<Object> response) {

                            }

                            @Override
                            public void onFailure(Call<Object> call, Throwable t) {

                            }
                        });
                    }
                    dialog.dismiss();
                    finish();
                }
            });
            // Confirm sends the archive request but does not finish here. The screen closes in
            // showArchiveResult once the presenter reports the result.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Doctor ids are turned into strings with + "", so a null id becomes the text
                    // "null". For example, two selected doctors with ids 7 and 9 give ["7", "9"].
                    List<String> callids = new ArrayList<>();
                    callids.clear();
                    for (int i = 0; i < selectedDoctors.size(); i++) {
                        callids.add(selectedDoctors.get(i).t.doctorid + "");
                    }
                    // Any type other than "selected" is sent as "friend". On this path the type is
                    // never empty, because of the check above.
                    if ("selected".equals(doctorVisibleType)) {
                        presenter.archiveRecord(new RecordArchiveReq(medicalRecordArchiveId, relationCode, callids, "selected"));
                    } else {
                        presenter.archiveRecord(new RecordArchiveReq(medicalRecordArchiveId, relationCode, callids, "friend"));
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Save button handler. It checks the doctor choice before the name, so when both are missing
     * only the doctor toast is shown.
     */
    @OnClick(R.id.bt_save)
    void btSave() {
        List<String> callids = new ArrayList<>();
        callids.clear();
        for (int i = 0; i < selectedDoctors.size(); i++) {
            callids.add(selectedDoctors.get(i).t.doctorid + "");
        }
        // The ids list is built before validation, but it is only used when both checks pass. With
        // "friend" it is usually empty, because the select-all action clears selectedDoctors.
        if (TextUtils.isEmpty(doctorVisibleType)) {
            showToast("请选择可见医生");
        } else if (TextUtils.isEmpty(tvName.getText().toString())) {
            showToast("请完善基本信息");
        } else {
            if ("selected".equals(doctorVisibleType)) {
                presenter.archiveRecord(new RecordArchiveReq(medicalRecordArchiveId, relationCode, callids, "selected"));
            } else {
                presenter.archiveRecord(new RecordArchiveReq(medicalRecordArchiveId, relationCode, callids, "friend"));
            }
        }
    }

    /**
     * Opens the basic-info editor with the current details (possibly null) and the archive id.
     */
    @OnClick(R.id.rl_basic_info)
    void btBasicInfo() {
        Intent intent = new Intent();
        intent.putExtra("mMedicalBasicInfo", patientBasicInfo);
        intent.putExtra("medicalRecordArchiveId", medicalRecordArchiveId);
        intent.setClass(context, MedicalBasicActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the visit-record screen for this archive. onResume reloads the detail when the user
     * comes back, so new visits show up.
     */
    @OnClick(R.id.ll_medical_info)
    void btMedicalInfo() {
        Intent intent = new Intent();
        intent.putExtra("medicalRecordArchiveId", medicalRecordArchiveId);
        intent.setClass(context, MedicalInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the action sheet that chooses between all doctors and a picked list.
     */
    @OnClick(R.id.bt_doctor_kj)
    void btDoctorKj() {
        showDoctorSelectDialog();
    }

    @OnClick(R.id.bt_relation)
    void btRelation() {
        showRelationDialog();
    }

    /**
     * Dismisses the tip banner for the rest of this screen's life; nothing stores that it was
     * dismissed.
     */
    @OnClick(R.id.tv_ok)
    void btTip() {
        llMedicalTip.setVisibility(View.GONE);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_medical_record_file);
    }

    /**
     * Registers for EventBus events, reads the intent extras and sets up the visit list.
     */
    @Override
    protected void initViews() {
        tvTitle.setText("病历档案");
        rlSave.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        // The relation label is set only for the six known codes. An unknown or missing flag
        // leaves the label as it is and relationCode as given, which keeps showMedicalDetail from
        // filling the relation in only when the flag was null or empty.
        relationCode = getIntent().getStringExtra("relationFlag");
        medicalRecordArchiveId = getIntent().getStringExtra("medicalRecordArchiveId");
        if ("self".equals(relationCode)) {
            tvRelation.setText("本人");
        } else if ("parent".equals(relationCode)) {
            tvRelation.setText("父母");
        } else if ("child".equals(relationCode)) {
            tvRelation.setText("子女");
        } else if ("relative".equals(relationCode)) {
            tvRelation.setText("亲戚");
        } else if ("friend".equals(relationCode)) {
            tvRelation.setText("朋友");
        } else if ("other".equals(relationCode)) {
            tvRelation.setText("其他");
        }
        // With no archive id, the presenter is asked to load a record. Until showMedicalRecord
        // stores an id, onResume skips the detail load.
        if (TextUtils.isEmpty(medicalRecordArchiveId)) {
            presenter.loadMedicalRecord();
        }
        // The adapter holds this same list object, so showMedicalDetail clears and refills it
        // rather than replacing it.
        medicalInfoList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rcMedicalList.setLayoutManager(linearLayoutManager);
        rcMedicalList.setNestedScrollingEnabled(false);
        medicalInfoAdapter = new VisitRecordAdapter(R.layout.item_hospital_list, medicalInfoList);
        // The footer is added after the items, so a row's click position matches its index in
        // medicalInfoList.
        View footView = LayoutInflater.from(context).inflate(R.layout.foot_medical_date, null);
        medicalInfoAdapter.addFooterView(footView);
        rcMedicalList.setAdapter(medicalInfoAdapter);
        // Opens the detail of the visit that was tapped, passing its id as a string.
        medicalInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("medicalRecordArchiveInfoId", medicalInfoList.get(position).medicalRecordArchiveInfoId + "");
                intent.setClass(context, MedicalDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Unregisters from EventBus to match the register call in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the detail each time the screen comes back to the foreground, for example after the
     * basic-info or visit screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(medicalRecordArchiveId)) {
            presenter.loadMedicalDetail(medicalRecordArchiveId);
        }
    }

    /**
     * Action sheet for the relation. Each option sets both the label and the code it sends, and
     * the cancel option changes neither.
     */
    private void showRelationDialog() {
        CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_gx, "share");
        dialog.findViewById(R.id.tv_my_self).setOnClickListener(new View.OnClickListener() {    //本人
            @Override
            public void onClick(View v) {
                tvRelation.setText("本人");
                relationCode = "self";
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_my_fm).setOnClickListener(new View.OnClickListener() {    //父母
            @Override
            public void onClick(View v) {
                tvRelation.setText("父母");
                relationCode = "parent";
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_my_zn).setOnClickListener(new View.OnClickListener() {     //子女
            @Override
            public void onClick(View v) {
                tvRelation.setText("子女");
                relationCode = "child";
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_my_qq).setOnClickListener(new View.OnClickListener() {    //亲戚
            @Override
            public void onClick(View v) {
                tvRelation.setText("亲戚");
                relationCode = "relative";
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_my_friend).setOnClickListener(new View.OnClickListener() {    //朋友
            @Override
            public void onClick(View v) {
                tvRelation.setText("朋友");
                relationCode = "friend";
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_my_other).setOnClickListener(new View.OnClickListener() {    //其他
            @Override
            public void onClick(View v) {
                tvRelation.setText("其他");
                relationCode = "other";
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Action sheet for doctor visibility. "All" takes effect at once; "pick" hands over to
     * SelectFreeDoctorActivity, and its result comes back through selectFreeDoctor.
     */
    private void showDoctorSelectDialog() {
        final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_select_kj, "share");
        // Choosing all doctors empties the picked list, hides both avatar rows and switches to
        // "select" mode. After that, later detail loads no longer override this choice.
        dialog.findViewById(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDoctors.clear();
                tvAllKj.setText("所有医生");
                llTwoDoctor.setVisibility(View.GONE);
                llThreeDoctor.setVisibility(View.GONE);
                // "friend" is the value btSave sends to mean every doctor may see the record.
                doctorVisibleType = "friend";
                doctorSelectMode = "select";
                dialog.dismiss();
            }
        });

        // The current picks are passed along as a Serializable extra, so the picker starts with
        // them.
        dialog.findViewById(R.id.tv_select_doctor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The cast needs selectedDoctors to be a serializable List at run time. ArrayList
                // is, and both places that replace the list assign an ArrayList.
                intent.putExtra("mDoctorListInfoList", (Serializable) selectedDoctors);
                intent.setClass(context, SelectFreeDoctorActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * EventBus handler for the doctors picked in SelectFreeDoctorActivity. It swaps in the new
     * list and redraws the avatars.
     */
    @Subscribe
    public void selectFreeDoctor(ArrayList<DoctorListInfoSelection> mDoctorListInfoList) {
        // An empty pick list is ignored, so the earlier selection, type and mode stay as they
        // were.
        if (mDoctorListInfoList.size() != 0) {
            doctorVisibleType = "selected";
            // This empties the old list object first and then points the field at the list
            // received in the event.
            selectedDoctors.clear();
            selectedDoctors = mDoctorListInfoList;
            tvAllKj.setText("");
            // Avatar layout by count: one doctor uses the second head of the two-head row, two
            // doctors fill that row, and three or more use the three-head row. An empty or missing
            // photo URL is passed as null, so Picasso loads nothing for that head.
            if (selectedDoctors.size() == 1) {
                llTwoDoctor.setVisibility(View.VISIBLE);
                llThreeDoctor.setVisibility(View.GONE);
                ivDoctorHead2.setVisibility(View.VISIBLE);
                ivDoctorHead1.setVisibility(View.GONE);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(0).t.docphotourl) ? null : selectedDoctors.get(0).t.docphotourl).into(ivDoctorHead2);
            } else if (selectedDoctors.size() == 2) {
                llTwoDoctor.setVisibility(View.VISIBLE);
                llThreeDoctor.setVisibility(View.GONE);
                ivDoctorHead2.setVisibility(View.VISIBLE);
                ivDoctorHead1.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(0).t.docphotourl) ? null : selectedDoctors.get(0).t.docphotourl).into(ivDoctorHead1);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(1).t.docphotourl) ? null : selectedDoctors.get(1).t.docphotourl).into(ivDoctorHead2);
            } else if (selectedDoctors.size() == 3) {
                llTwoDoctor.setVisibility(View.GONE);
                llThreeDoctor.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(0).t.docphotourl) ? null : selectedDoctors.get(0).t.docphotourl).into(ivDoctorHead3);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(1).t.docphotourl) ? null : selectedDoctors.get(1).t.docphotourl).into(ivDoctorHead4);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(2).t.docphotourl) ? null : selectedDoctors.get(2).t.docphotourl).into(ivDoctorHead5);
            } else {
                // Four or more doctors: the first three avatars are shown and tvMore signals that
                // there are others. For example, five picks show heads 0, 1 and 2 plus the "more"
                // marker.
                llTwoDoctor.setVisibility(View.GONE);
                llThreeDoctor.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(0).t.docphotourl) ? null : selectedDoctors.get(0).t.docphotourl).into(ivDoctorHead3);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(1).t.docphotourl) ? null : selectedDoctors.get(1).t.docphotourl).into(ivDoctorHead4);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(selectedDoctors.get(2).t.docphotourl) ? null : selectedDoctors.get(2).t.docphotourl).into(ivDoctorHead5);

            }
            // From here on, showMedicalDetail keeps the local pick instead of the server's
            // visibility.
            doctorSelectMode = "select";
        }
    }


    /**
     * No loading indicator is shown for the record request.
     */
    @Override
    public void showRecordLoading() {

    }

    /**
     * Result of loadMedicalRecord. The new archive id lets onResume and the save request refer to
     * it.
     */
    @Override
    public void showMedicalRecord(MedicalRecordBean mMedicalRecordBean) {
        medicalRecordArchiveId = mMedicalRecordBean.medicalRecordArchiveId;
        // Marks the archive as temporary, so every exit path and the archive result ask the server
        // to delete the temporary archive.
        pendingAction = "deleteTempRecord";
    }

    @Override
    public void showArchiveLoading() {

    }

    /**
     * Called with the presenter's archive result. The screen closes here, not in the save
     * handlers.
     */
    @Override
    public void showArchiveResult(Object mObject) {
        // The temporary-archive delete is fire-and-forget here as well, and the screen finishes
        // without waiting for it.
        if ("deleteTempRecord".equals(pendingAction)) {
            ApiClient.getService1().deleteTempArchive().enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {

                }
            });
        }
        finish();
    }

    /**
     * No loading indicator is shown for the detail request.
     */
    @Override
    public void showDetailLoading() {

    }

    /**
     * Result of loadMedicalDetail. It fills in the patient details and the visit list, and then
     * either takes the server's doctor visibility and relation or leaves the user's local choices
     * in place.
     */
    @Override
    public void showMedicalDetail(MedicalDetailBean mMedicalDetailBean) {
        // A null detail changes nothing on screen. A detail with a null patientInfo still clears
        // patientBasicInfo, but leaves the text fields untouched.
        if (mMedicalDetailBean != null) {
            this.patientBasicInfo = mMedicalDetailBean.patientInfo;
            if (patientBasicInfo != null) {
                if (!TextUtils.isEmpty(patientBasicInfo.patientName)) {
                    llBasicInfo.setVisibility(View.VISIBLE);
                }
                tvName.setText(patientBasicInfo.patientName);
                tvIdNo.setText(patientBasicInfo.idCard);
                if ("1".equals(patientBasicInfo.genderCode)) {
                    tvSex.setText("男");
                } else if ("2".equals(patientBasicInfo.genderCode)) {
                    tvSex.setText("女");
                }
                tvAge.setText(patientBasicInfo.age);
                tvCity.setText(patientBasicInfo.city);
                tvMobile.setText(patientBasicInfo.mobile);
            }
            // With visits, the shared list is refilled in place and the adapter is notified. With
            // none, the list section is hidden, but its old contents stay in memory.
            if (mMedicalDetailBean.infos.size() > 0) {
                llMedicalList.setVisibility(View.VISIBLE);
                medicalInfoList.clear();
                medicalInfoList.addAll(mMedicalDetailBean.infos);
                medicalInfoAdapter.notifyDataSetChanged();
            } else {
                llMedicalList.setVisibility(View.GONE);
            }
            // The server's visibility is applied only in "jieKou" mode, that is, before the user
            // has made a doctor choice on this screen. onResume can therefore reload freely
            // without undoing a local pick.
            if ("jieKou".equals(doctorSelectMode)) {
                // A "friend" type shows the all-doctors label, but does not clear selectedDoctors
                // or hide any avatars already on screen.
                if ("friend".equals(mMedicalDetailBean.visibleDoctorType)) {
                    tvAllKj.setText("所有医生");
                    doctorVisibleType = "friend";
                } else if (mMedicalDetailBean.visibleDoctorInfos.size() > 0) {
                    // All four working lists are cleared, so a repeated load starts again from the
                    // server data alone.
                    visibleDoctorInfos.clear();
                    doctorIds.clear();
                    upperDoctorIds.clear();
                    doctorSelectionList.clear();
                    visibleDoctorInfos.addAll(mMedicalDetailBean.visibleDoctorInfos);
                    // Collects each doctor id as a string. Because of the + "", a null id is
                    // collected as "null" rather than skipped.
                    List<String> dates = new ArrayList<>();
                    for (int i = 0; i < visibleDoctorInfos.size(); i++) {
                        if (!TextUtils.isEmpty(visibleDoctorInfos.get(i).doctorId + "")) {
                            dates.add(visibleDoctorInfos.get(i).doctorId + "");
                        }
                    }
                    // Duplicate ids are removed, so each doctor gets a single group header.
                    doctorIds = StringUtils.distinct(dates);
                    for (String s : doctorIds) {
                        upperDoctorIds.add(s.toUpperCase());
                    }
                    // Builds header-then-members groups. For example, entries with ids A, B, A
                    // become header A, entry A, entry A, header B, entry B.
                    for (int j = 0; j < doctorIds.size(); j++) {
                        doctorSelectionList.add(new DoctorListInfoSelection(true, doctorIds.get(j)));
                        for (int k = 0; k < visibleDoctorInfos.size(); k++) {
                            if (doctorIds.get(j).equals(visibleDoctorInfos.get(k).doctorId + "")) {
                                doctorSelectionList.add(new DoctorListInfoSelection(visibleDoctorInfos.get(k)));
                            }
                        }
                    }

                    // Drops the headers and converts each remaining entry into a DoctorListInfo,
                    // mapping doctorId to doctorid and avatar to docphotourl. This is the same
                    // shape the picker delivers, so btSave and the avatar code can read it. In the
                    // example above, three entries remain.
                    List<DoctorListInfoSelection> tempDoctorSelectionList = new ArrayList<>();
                    tempDoctorSelectionList.clear();
                    // The result holds one entry per server record, not per distinct doctor, so a
                    // doctor listed twice appears twice.
                    for (int l = 0; l < doctorSelectionList.size(); l++) {
                        if (!doctorSelectionList.get(l).isHeader) {
                            DoctorListInfo info = new DoctorListInfo();
                            info.setDoctorid(doctorSelectionList.get(l).t.doctorId);
                            info.setDocphotourl(doctorSelectionList.get(l).t.avatar);
                            tempDoctorSelectionList.add(new DoctorListInfoSelection(info));
                        }
                    }
                    // This empties the previous selection object before replacing it with the list
                    // built from the server.
                    selectedDoctors.clear();
                    selectedDoctors = tempDoctorSelectionList;
                    tvAllKj.setText("");
                    // Uses the same avatar layout rules as selectFreeDoctor: one, two, three, or
                    // more than three heads.
                    if (selectedDoctors.size() == 1) {
                        llTwoDoctor.setVisibility(View.VISIBLE);
                        llThreeDoctor.setVisibility(View.GONE);
                        ivDoctorHead2.setVisibility(View.VISIBLE);
                        ivDoctorHead1.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(0).t.docphotourl) ? null : selectedDoctors.get(0).t.docphotourl).into(ivDoctorHead2);
                    } else if (selectedDoctors.size() == 2) {
                        llTwoDoctor.setVisibility(View.VISIBLE);
                        llThreeDoctor.setVisibility(View.GONE);
                        ivDoctorHead2.setVisibility(View.VISIBLE);
                        ivDoctorHead1.setVisibility(View.VISIBLE);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(0).t.docphotourl) ? null : selectedDoctors.get(0).t.docphotourl).into(ivDoctorHead1);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(1).t.docphotourl) ? null : selectedDoctors.get(1).t.docphotourl).into(ivDoctorHead2);
                    } else if (selectedDoctors.size() == 3) {
                        llTwoDoctor.setVisibility(View.GONE);
                        llThreeDoctor.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.GONE);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(0).t.docphotourl) ? null : selectedDoctors.get(0).t.docphotourl).into(ivDoctorHead3);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(1).t.docphotourl) ? null : selectedDoctors.get(1).t.docphotourl).into(ivDoctorHead4);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(2).t.docphotourl) ? null : selectedDoctors.get(2).t.docphotourl).into(ivDoctorHead5);
                    } else {
                        llTwoDoctor.setVisibility(View.GONE);
                        llThreeDoctor.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.VISIBLE);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(0).t.docphotourl) ? null : selectedDoctors.get(0).t.docphotourl).into(ivDoctorHead3);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(1).t.docphotourl) ? null : selectedDoctors.get(1).t.docphotourl).into(ivDoctorHead4);
                        Picasso.with(context)
                                .load(TextUtils.isEmpty(selectedDoctors.get(2).t.docphotourl) ? null : selectedDoctors.get(2).t.docphotourl).into(ivDoctorHead5);

                    }
                    // The mode stays "jieKou", so the next reload replaces this selection again.
                    // If the server sends neither "friend" nor any doctors, doctorVisibleType
                    // keeps its previous value.
                    doctorVisibleType = "selected";
                }
            }
            // The server's relation is applied only when no relation came from the intent or the
            // dialog. After that, relationCode is filled and later reloads leave it alone.
            if (TextUtils.isEmpty(relationCode) && !TextUtils.isEmpty(mMedicalDetailBean.relation)) {
                if ("self".equals(mMedicalDetailBean.relation)) {
                    tvRelation.setText("本人");
                } else if ("parent".equals(mMedicalDetailBean.relation)) {
                    tvRelation.setText("父母");
                } else if ("child".equals(mMedicalDetailBean.relation)) {
                    tvRelation.setText("子女");
                } else if ("relative".equals(mMedicalDetailBean.relation)) {
                    tvRelation.setText("亲戚");
                } else if ("friend".equals(mMedicalDetailBean.relation)) {
                    tvRelation.setText("朋友");
                } else if ("other".equals(mMedicalDetailBean.relation)) {
                    tvRelation.setText("其他");
                }
                // The code is stored even when it is not one of the six known values, in which
                // case the label is left unchanged.
                relationCode = mMedicalDetailBean.relation;
            }
        }
    }
}
