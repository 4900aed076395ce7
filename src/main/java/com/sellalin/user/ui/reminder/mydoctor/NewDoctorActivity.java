/*
 * Lists doctor applications for the stored user and lets the user act on each one, and offers a
 * QR-code scanner for doctor or patient codes. initViews builds the list and asks MedicalPresenter
 * for applications, and the presenter answers through showDoctorApplies, which refills the list
 * behind DoctorApplyAdapter. Row buttons send approval requests through the presenter, and
 * showApprovalResult then broadcasts a refresh event and reloads the list. Scanning checks
 * permissions, asks the server whether it may proceed, opens ScanQrCodeActivity, and routes its
 * result through onActivityResult and handleScanResult.
 */
package com.sellalin.user.ui.reminder.mydoctor;

import android.Manifest;
import android.app.Activity;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.ApplicationApprovedReq;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.callback.Callback2;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.DoctorApplyAdapter;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.home.scan.ScanQrCodeActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.AppSettingsUtils;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.DialogUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewDoctorActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {

    /**
     * These four views are assigned by NewDoctorActivity_ViewBinding and must not be used before
     * it has run or after its unbind nulls them.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_new_doctor)
    RecyclerView rvNewDoctor;
    /**
     * Empty-state container shown by showDoctorApplies when the server returns no applications.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoDate;
    @BindView(R.id.ll_scan)
    RelativeLayout rlScan;
    /**
     * The adapter is built over the doctorApplies list itself, so showDoctorApplies changes that
     * list and then notifies the adapter; row callbacks index into the same list by position.
     */
    private DoctorApplyAdapter doctorAdapter;
    private List<DoctorApplyBean> doctorApplies;
    /**
     * Request code passed to startActivityForResult in btScan and matched in onActivityResult;
     * other request codes are ignored there.
     */
    private int scanRequestCode = 5;

    /**
     * MedicalContract.View2 callbacks that this screen has no use for are kept as empty bodies to
     * satisfy the interface.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showHistoryResult(Object result) {

    }

    @OnClick({R.id.iv_back})
    void btBack() {
        finish();
    }

    @OnClick(R.id.iv_scan)
    void btScan() {
        // Ignore repeated taps within two seconds
        if (ClickUtils.isFastClick(2000L)) {
            return;
        }
        // Storage and camera access are both required before the scanner may open, and the check
        // below covers all three at once.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        if (AndPermission.hasPermissions(context, permissions)) {
            // With every permission held, the server is asked first, and its data decides whether
            // the scanner or showCompleteDialog appears.
            ApiClient.getService1().nextRegStep().enqueue(new Callback<Result<Object>>() {
                @Override
                public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                    Result result = response.body();
                    // Only a successful reply with data is acted on. A null body or a non-zero code
                    // leaves the screen unchanged and shows no message; a failed call shows a toast.
                    if (result != null && result.code == 0 && result.data != null) {
                        // Example: data equal to the string "ok" starts the scanner with request
                        // code 5; any other non-null value shows the completion dialog instead.
                        if ("ok".equals(result.data)) {
                            Intent intent = new Intent(context, ScanQrCodeActivity.class);
                            startActivityForResult(intent, scanRequestCode);
                        } else {
                            showCompleteDialog();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<Object>> call, Throwable t) {
                    ToastUtil.showAppToast("网络异常，请稍后重试");
                }
            });

            // Returning here keeps the permission request below from running when permissions are
            // already held.
            return;
        }
        // Without every permission, a runtime request is made. No action is attached for a grant,
        // so after granting, the user must tap again to reach the server check.
        AndPermission.with(NewDoctorActivity.this).runtime().permission(permissions).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> denied) {
                // Only a permanent denial leads to the dialog, whose button opens the app's system
                // settings; an ordinary denial just ends the request.
                if (AndPermission.hasAlwaysDeniedPermission(NewDoctorActivity.this, permissions)) {
                    DialogUtils.showCameraPowerDialog(NewDoctorActivity.this,
                            "该功能需允许“示例应用”拍摄照片和录制视频以及读写设备上的照片及文件", new Callback2() {
                                @Override
                                public void invoke() {
                                    AppSettingsUtils.openAppSettings(NewDoctorActivity.this);
                                }
                            });
                }
            }
        }).start();

    }

    /**
     * Decrypts the scanned text, parses it as a CodeDoctorBean, then picks the destination by
     * substring. "doctorid" is tested before "patientid", so content holding both keys goes down
     * the doctor path.
     */
    private void handleScanResult(String result) {
        try {
            // The QR content is encrypted; the decrypted JSON identifies a doctor or a patient
            String decryptStr = AesCrypter.getInstance().decrypt(result);
            Gson gson = new Gson();
            CodeDoctorBean code = gson.fromJson(decryptStr, new TypeToken<CodeDoctorBean>() {
            }.getType());
            if (decryptStr.contains("doctorid")) {
                // A doctor code needs a login: with no stored token the login screen opens instead
                // of the profile, and the scanned doctor id is not kept.
                if (TextUtils.isEmpty((String) SpUtil.get(
                        "token", ""))) {
                    startActivity(new Intent(NewDoctorActivity.this, NewLoginActivity.class));
                } else {
                    Intent intent = new Intent(context, DoctorProfileActivity.class);
                    intent.putExtra("doctorId", code.doctorid);
                    startActivity(intent);
                }
            } else if (decryptStr.contains("patientid")) {
                // A patient code opens AddMyCareActivity with an empty title extra and the parsed
                // patientid.
                Intent intent = new Intent(NewDoctorActivity.this, AddMyCareActivity.class);
                intent.putExtra("WEB_TILENAME", "");
                intent.putExtra("patientId", code.patientid);
                startActivity(intent);
            } else {
                // Content that decrypts and parses but holds neither key shows the first error
                // toast.
                ToastUtil.showAppToast("二维码出错1");
            }
        } catch (Exception e) {
            // Any exception raised while decrypting, parsing or routing ends here with the second
            // toast, so the two toasts tell a failed read apart from content with unknown keys.
            ToastUtil.showAppToast("二维码出错2");
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for scanRequestCode is handled; cancelled scans and other
        // requests end after the super call.
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            // A result without extras is dropped silently; otherwise the codedContent string goes
            // to handleScanResult.
            if (data == null || data.getExtras() == null) {
                return;
            }
            String result = data.getStringExtra("codedContent");
            handleScanResult(result);
        }
    }

    @Override
    public void showRecordStatus(Object result) {

    }

    @Override
    public void showYyDetail(YyDetailBean result) {

    }

    @Override
    protected void initViews() {
        tvTitle.setText("医生邀请");
        rlScan.setVisibility(View.VISIBLE);
        rvNewDoctor.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvNewDoctor.setHasFixedSize(true);
        rvNewDoctor.setNestedScrollingEnabled(false);
        // The first load passes true for the loading flag, while reloads after an approval pass
        // false.
        loadDoctorApplies(true);
        doctorApplies = new ArrayList<>();
        doctorAdapter = new DoctorApplyAdapter(R.layout.item_new_doctor, doctorApplies);
        doctorAdapter.setListener(new DoctorApplyAdapter.OnActionListener() {
            @Override
            public void onPrimaryClick(View view, int position) {
                // Sends status 3 for the row's application id together with its doctor name and
                // id; showApprovalResult handles the reply.
                presenter.submitApproval(new ApplicationApprovedReq(doctorApplies.get(position).id, 3), true, "Rubbish", doctorApplies.get(position).docname, doctorApplies.get(position).doctorid);
            }

            @Override
            public void onSendMessageClick(View view, int position) {
                // Fills three shared static AppConstants fields from this row, then opens chat
                // with the row's hxusername and docname and 1 as the third argument.
                AppConstants.gender = doctorApplies.get(position).docphotourl;
                AppConstants.avatarUrl = doctorApplies.get(position).doctorid + "";
                AppConstants.cardNo = doctorApplies.get(position).hxusername;
                ChatActivity.start2(context, doctorApplies.get(position).hxusername, doctorApplies.get(position).docname, 1, AppConstants.gender);
            }

            @Override
            public void onJjClick(View view, int position) {
                // Same request as onPrimaryClick but with status 2 and the label "agree".
                presenter.submitApproval(new ApplicationApprovedReq(doctorApplies.get(position).id, 2), true, "agree", doctorApplies.get(position).docname, doctorApplies.get(position).doctorid);
            }

            @Override
            public void onDoctorInfoClick(View view, int position) {
                // Opens the doctor's profile, passing the row's name as the title extra and its
                // doctorid.
                Intent intent = new Intent(context, DoctorProfileActivity.class);
                intent.putExtra("WEB_TILENAME", doctorApplies.get(position).docname);
                intent.putExtra("doctorId", doctorApplies.get(position).doctorid);
                startActivity(intent);
            }
        });
        rvNewDoctor.setAdapter(doctorAdapter);
    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object result, String energy) {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalList) {

    }

    @Override
    public void showRecordsResult(Result<Object> result) {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showConfirmResult(Result<Object> result) {

    }

    @Override
    public void showApprovalResult(Result<Object> result, final String docName, final String doctorId, int position) {
        // The reply is not inspected: every approval reply posts the "RefreshDoctor" string on the
        // default EventBus for subscribers elsewhere, then reloads this list.
        EventBus.getDefault().post("RefreshDoctor");
        loadDoctorApplies(false);
    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> doctorList) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> medicalNewList) {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean currentReminder, String info) {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> medicalList) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> result) {

    }

    @Override
    public void showExchangeResult(Object result) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showMedications(List<MedicationList> medications) {

    }

    @Override
    public void showDoctorSaved(Object result, String energy, int flag) {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> basicBean) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showMessagesLoading() {

    }

    private void loadDoctorApplies(boolean loading) {
        // Builds the request from the fixed arguments 1, 1000 and 0 and the stored user_id, which
        // is an empty string when none is saved.
        DoctorApplyReq req = new DoctorApplyReq(1, 1000, (String) SpUtil.get("user_id", ""), 0);
        presenter.loadDoctorApplies(req, loading);
    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq txConfig, int type) {

    }

    @Override
    public void showTxConfigSaved(Object result) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> result) {
        // The list is emptied even for an empty result, so old rows never remain beside the
        // placeholder.
        doctorApplies.clear();
        // Example: three applications fill three rows and hide ll_no_data, while an empty result
        // hides the list and shows ll_no_data.
        if (result.size() > 0) {
            doctorApplies.addAll(result);
            rvNewDoctor.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
        } else {
            rvNewDoctor.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        }
        // Needed because the adapter reads this same list; without it the rows would not redraw
        // after the change.
        doctorAdapter.notifyDataSetChanged();
    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    protected void setContentLayout() {
        // The activity_new_doctor layout must contain every id that NewDoctorActivity_ViewBinding
        // looks up, or binding fails.
        setContentView(R.layout.activity_new_doctor);
    }

    @Override
    public void showProfile(Object result) {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> result) {

    }

    @Override
    public void showReminderLoading() {

    }
}
