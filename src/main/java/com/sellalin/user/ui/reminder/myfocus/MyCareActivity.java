/*
 * Shows the people the user follows, under a header row that leads to new invitations and carries
 * an unread badge. It also lets the user scan a QR code to follow someone or to open a doctor's
 * profile. FocusPresenter from the base class loads the follow list into showFlowers and a tapped
 * row's settings into showFlowerConfig. A MedicalPresenter made in onResume delivers the unread
 * count to showProfile. Scanning passes a permission check and a server step check; the scanner's
 * reply then comes back through onActivityResult to handleScanResult, which decrypts the code and
 * routes by the id it holds.
 */
package com.sellalin.user.ui.reminder.myfocus;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorDetailBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.FocusDetailBean;
import com.sellalin.user.bean.FocusDetailInfoBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.MyFlowerListBean;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.callback.Callback2;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.util.AppSettingsUtils;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.DialogUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.MyFlowerAdapter;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.home.scan.ScanQrCodeActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusContract;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusPresenter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both view contracts so one activity can take callbacks from both presenters. Most of
 * the methods below are left empty.
 */
public class MyCareActivity extends BasePresenterActivity<FocusPresenter> implements FocusContract.FocusView, MedicalContract.View2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_scan)
    RelativeLayout rlScan;

    @BindView(R.id.rv_my_flower)
    RecyclerView rvMyFlower;
    @BindView(R.id.ll_no_care)
    LinearLayout llNoCare;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @OnClick(R.id.iv_care_tip)
    void btCareTip(){
        showCareTipDialog();

    }
    @OnClick(R.id.iv_scan)
    void btScan() {
          // When isFastClick(2000) reports a fast click, the tap returns before any permission or
          // server step.
          if(ClickUtils.isFastClick(2000)){
                return;
            }
        // All three permissions must already be held before the server check runs.
        String[] scanPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (AndPermission.hasPermissions(MyCareActivity.this, scanPermissionList)){
            // the scanner only opens when the server answers "ok"
            ApiClient.getService().nextRegStep().enqueue(new Callback<Result<Object>>() {
                @Override
                public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                    // A missing body, a nonzero code or null data does nothing. Any other non-null
                    // data shows the complete-your-profile dialog.
                    if (response.body() == null){
                        return;
                    }
                    if (response.body().code == 0) {
                        if (response.body().data != null) {
                            if ("ok".equals(response.body().data)) {
                                Intent intent = new Intent(context, ScanQrCodeActivity.class);
                                // Tagged with requestCode (5) so onActivityResult can recognise
                                // the scanner's reply.
                                startActivityForResult(intent, requestCode);
                            }else {
                                showCompleteDialog();                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Result<Object>> call, Throwable t) {
                    // A failed call only shows a toast, and the scanner is not opened.
                    ToastUtil.showAppToast("网络异常，请稍后重试");
                }
            });
        }else {
            // Only onDenied is registered, so granting the permissions does not continue the scan
            // and the user taps again. Only a permanent denial shows the dialog, whose button
            // opens this app's system settings; a plain denial does nothing.
            AndPermission.with(MyCareActivity.this).runtime().permission(scanPermissionList).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    if (AndPermission.hasAlwaysDeniedPermission(MyCareActivity.this, scanPermissionList)) {
                        DialogUtils.showCameraPowerDialog(MyCareActivity.this, "该功能需允许“示例应用”拍摄照片和录制视频以及读写设备上的照片及文件", new Callback2() {
                            @Override
                            public void invoke() {
                                AppSettingsUtils.openAppSettings(MyCareActivity.this);
                            }
                        });

                    }
                }
            }).start();
        }
    }

    private View headerView;
    /**
     * This is the badge inside headerView, found once in initViews and shown or hidden by
     * showProfile.
     */
    private TextView unreadBadge;
    /**
     * A second presenter used only for the unread count. It is created on the first onResume and
     * detached in onDestroy.
     */
    private MedicalPresenter unreadPoller;
    /**
     * Shared by the launch in btScan and the check in onActivityResult, where the parameter of the
     * same name hides it and needs this.requestCode.
     */
    private int requestCode = 5;
    private MyFlowerAdapter flowerAdapter;
    /**
     * The backing list of flowerAdapter. Both showFlowers and the row click index into it, so it
     * is changed only in place.
     */
    private List<MyFlowerListBean> flowers;
    @Override
    public void onFocusDetailStart() {

    }

    @Override
    public void showFocusDetail(FocusDetailBean focusDetail) {

    }

    @Override
    public void showNewInvitations(List<NewInvitationList> newInvitations) {

    }

    @Override
    public void showFocusDetailInfo(FocusDetailInfoBean focusDetailInfoBean) {

    }

    @Override
    public void onFocusDetailInfoStart() {

    }

    @Override
    public void showFlowers(List<MyFlowerListBean> myFlowers) {
        myFlowers.toString();
        // An empty result shows the no-care panel and the tip dialog; otherwise the panel is
        // hidden and the rows are copied in. The adapter is notified in both cases, so an empty
        // reply also clears the old rows.
        flowers.clear();
        if (myFlowers.size() > 0) {
            llNoCare.setVisibility(View.GONE);
            flowers.addAll(myFlowers);
        } else {
            llNoCare.setVisibility(View.VISIBLE);
            showCareTipDialog();
        }
        flowerAdapter.notifyDataSetChanged();

    }

    @Override
    public void showFlowerConfig(ArrayList<FlowerConfigList> flowerConfig, String followName, int httId) {
        // Opens HisMedicationActivity with the settings as a parcelable list plus the name and id.
        // The name and id are the values the row click passed to loadFlowerConfig.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("FlowerConfigList", flowerConfig);
        intent.putExtra("name", followName);
        intent.putExtra("id", httId);
        intent.setClass(context, HisMedicationActivity.class);
        startActivity(intent);

    }

    @Override
    public void showMyFocusResult(Object object) {

    }

    @Override
    public void showFocusConfigResult(Object object) {

    }

    @Override
    public void onMyFocusStart() {

    }

    @Override
    public void onMedicalNewStart() {

    }

    @Override
    public void onFlowersStart() {

    }

    @Override
    public void onFlowerConfigStart() {

    }

    @Override
    public void onMedicalStart() {

    }

    @Override
    public void onMedicationStart() {

    }

    @Override
    public void onInvitationsStart() {

    }

    @Override
    public void onSaveConfigStart() {

    }

    @Override
    public void showMedicalNewList(List<MedicalNewListV3Bean> medicalLists) {

    }

    @Override
    public void showMedicationList(List<MedicationList> medicationList) {

    }

    @Override
    public void onDoctorYzStart() {

    }

    @Override
    public void showMedicalList3(List<MedicalListBean> medicalList) {

    }

    @Override
    public void onDoctorDetailStart() {

    }

    @Override
    public void showDoctorYzInfo(List<DoctorYzInfo> result) {

    }

    @Override
    public void showDoctorDetail(DoctorDetailBean doctorDetail) {

    }

    @Override
    public void onUpdateConfigStart() {

    }

    @Override
    public void onUpdateConfigResult(Object object) {

    }

    @Override
    public void onAcknowledgeResult(Object object) {

    }

    @Override
    public void showProfile(Object unreadCount) {
        // The count arrives as an Object, so its text is parsed as a double and truncated; "3" and
        // "3.0" both give 3. Any value above 0 shows that number, and 0 or less hides the badge.
        int badgeCount = Double.valueOf(unreadCount.toString()).intValue();
        if (badgeCount > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText("" + badgeCount);
        } else {
            unreadBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> result) {

    }
    @Override
    public void showDoctorInfoResult(Object object, String imToken) {

    }

    @Override
    public void showExchangeLoading() {

    }
    @Override
    public void showExchangeResult(Object object) {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean currentReminder, String formatted) {

    }

    @Override
    public void showMedications(List<MedicationList> medications) {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> allowances) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> messagesResult) {

    }
    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalList) {

    }
    @Override
    public void showMedicalList2(List<MedicalListBean> medicalList) {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showConfirmResult(Result<Object> objectResult) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> objectResult, String doctorId, String type, int ident) {
    }

    @Override
    public void showHistoryResult(Object object) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq txConfig, int isConcern) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfigSaved(Object object) {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showRecordStatus(Object status) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> objectResult) {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> objectResult) {

    }

    @Override
    public void showYyDetail(YyDetailBean yyList) {


    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctorApplies) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> medicalLists) {

    }

    @Override
    public void showDoctorSaved(Object object, String text, int index) {

    }

    @Override
    public void showAddResult(Object object) {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> objectResult) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showHistoryResultFull(Result<Object> objectResult) {

    }

    @OnClick(R.id.iv_back)
    void btBack() {
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_care);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("我关心的");
        rlScan.setVisibility(View.VISIBLE);
        ivCareTip.setVisibility(View.VISIBLE);
        flowers = new ArrayList<>();
        rvMyFlower.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        flowerAdapter = new MyFlowerAdapter(R.layout.item_my_focus, flowers);
        // The header is inflated with no parent and added with addHeaderView so it sits above the
        // follow rows. Its new-invitation entry opens NewInvitationActivity.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_my_care_new_view, null);
        unreadBadge = headerView.findViewById(R.id.tv_notification);
        headerView.findViewById(R.id.ll_new_invitation).setOnClickListener(view -> startActivity(new Intent(MyCareActivity.this.context, NewInvitationActivity.class)));
        flowerAdapter.addHeaderView(headerView);
        rvMyFlower.setAdapter(flowerAdapter);
        flowerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast repeat tap is ignored. Otherwise the tapped follower's id goes into the
                // request, and its name and id travel along to showFlowerConfig.
                if(ClickUtils.isFastClick(2000)){
                    return;
                }
                presenter.loadFlowerConfig(new FocusConfigReq(flowers.get(position).followerId),
                        flowers.get(position).followerName, flowers.get(position).followerId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's RESULT_OK reply with a non-null intent that has extras is handled.
        // The code text comes from the "codedContent" extra.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String scanResult = data.getStringExtra("codedContent");
                handleScanResult(scanResult);
            }
        }

    }

    // The scanned code is decrypted to JSON that names either a doctor or a patient.
    private void handleScanResult(String scanResult) {
        Intent intent;
        try {
            // Decryption and parsing both happen before any routing, so an exception from either
            // lands in the catch. A null result would make contains throw into the same catch.
            String result = AesCrypter.getInstance().decrypt(scanResult);
            CodeDoctorBean codeDoctorBean = new Gson().fromJson(result, new TypeToken<CodeDoctorBean>() {
            }.getType());
            // Routing tests the decrypted text, not the parsed bean, so text containing "doctorid"
            // is treated as a doctor even if it also holds "patientid". The doctor profile needs a
            // stored token; an empty token opens NewLoginActivity instead.
            if (result.contains("doctorid")) {
                String token = (String) SpUtil.get("token", "");

                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, NewLoginActivity.class));

                } else {
                    intent = new Intent(context, DoctorProfileActivity.class);
                    intent.putExtra("doctorId", codeDoctorBean.doctorid);
                    startActivity(intent);
                }
            } else {
                // A patient code opens AddMyCareActivity with the parsed patientid. Text naming
                // neither id shows the toast ending in 1, and any exception shows the one ending
                // in 2.
                if (result.contains("patientid")) {
                    intent = new Intent(this, AddMyCareActivity.class);
                    intent.putExtra("WEB_TILENAME", "");
                    intent.putExtra("patientId", codeDoctorBean.patientid);
                    startActivity(intent);
                } else {
                    ToastUtil.showAppToast("二维码出错1");

                }
            }
        } catch (Exception e) {
            ToastUtil.showAppToast("二维码出错2");
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge and the follow list are both reloaded on every resume, so returning from other
        // screens shows current data. The badge's presenter is made on the first resume only.
        if (unreadPoller == null) {
            unreadPoller = new MedicalPresenter();
            unreadPoller.attachView(this);
        }
        unreadPoller.loadFollowUnreadCount();
        presenter.loadFlowers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unreadPoller is still null if the activity is destroyed before its first onResume.
        if (unreadPoller != null) {
            unreadPoller.detachView();
        }
    }

    /**
     * Called from the tip icon and whenever showFlowers gets an empty list, and each call builds a
     * new dialog. The close icon, a touch outside or back all dismiss it.
     */
    private void showCareTipDialog(){
        CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_care_tip);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
