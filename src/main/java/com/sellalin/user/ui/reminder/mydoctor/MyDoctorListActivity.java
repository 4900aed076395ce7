/*
 * Shows the user's doctors as an alphabetically sectioned list, with a letter index bar, a search
 * box, pull-to-refresh and a header row that leads to new-doctor applications. Doctor and
 * application data are requested through MedicalPresenter using the user_id stored in SpUtil. The
 * results return through the MedicalContract.View2 callbacks showDoctorList and showDoctorApplies,
 * which rebuild sectionItems and the header badge. Row taps open the profile, booking or chat
 * screens. The scan button checks permissions and a server step before launching the QR scanner,
 * whose decrypted result leads to a doctor profile, the login screen or the care screen. The
 * EventBus registration made in initViews is removed in onDestroy, and a "RefreshDoctor" string
 * event reloads both lists.
 */
package com.sellalin.user.ui.reminder.mydoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.DoctorReq;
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
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfoSelection;
import com.sellalin.user.ui.adapter.DoctorListAdapter2;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.consultation.myappointment.appointment.AppointmentOfTimeActivity;
import com.sellalin.user.ui.home.scan.ScanQrCodeActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.AppSettingsUtils;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.DialogUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.IndexBar;
import com.sellalin.user.view.IndexBarListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDoctorListActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {
    @BindView(R.id.rv_my_doctor)
    RecyclerView rcMyDoctor;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rf_layout)
    SwipeRefreshLayout rfLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Kept as a field because scrollToLetter scrolls through this manager directly, not through
     * the RecyclerView.
     */
    private LinearLayoutManager layoutManager;

    private DoctorListAdapter2 doctorAdapter;

    private View headerView;

    /**
     * Holds the most recent doctor list passed to showDoctorList; it is set and read only inside
     * that method.
     */
    private MutableLiveData<ArrayList<DoctorListInfo>> doctorListData = new MutableLiveData<>();

    /**
     * Request code for the QR scanner; onActivityResult handles only results carrying this code.
     */
    private int scanRequestCode = 5;

    /**
     * Badge TextView inside the inflated header view; showDoctorApplies sets its count and
     * visibility.
     */
    private TextView applyCountView;
    private List<DoctorApplyBean> applyList;
    /**
     * 索引数据集
     */
    private List<String> sectionLetters = new ArrayList<>();
    /**
     * 需要显示的索引
     */
    private List<String> indexLetters = new ArrayList<>();
    /**
     * Flattened rows for the adapter, mixing title rows created with (true, letter) and doctor
     * rows. showDoctorList clears and refills it in place and never reassigns it.
     */
    private ArrayList<DoctorListInfoSelection> sectionItems = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_doctor_list);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("我的医生");
        llScan.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this); //注册Eventbus
        layoutManager = new LinearLayoutManager(context);
        //平滑滚动
        layoutManager.setSmoothScrollbarEnabled(true);
        rcMyDoctor.setLayoutManager(layoutManager);
        rcMyDoctor.setHasFixedSize(true);
        rcMyDoctor.setNestedScrollingEnabled(false);    //禁止嵌套滑动
        // Sends both the doctor-list and the application requests with reset true; pull-to-refresh
        // and the EventBus event send them with false.
        loadDoctors(true);

        doctorAdapter = new DoctorListAdapter2(R.layout.item_my_doctor_new, R.layout.activity_item_title, sectionItems);
        // The header is inflated without a parent and shows the pending-application badge; tapping
        // its ll_new_doctor area opens NewDoctorActivity.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_add_patient, null);
        applyCountView = headerView.findViewById(R.id.tv_notification);
        headerView.findViewById(R.id.ll_new_doctor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, NewDoctorActivity.class));
            }
        });
        // Because this header sits above the rows, scrollToLetter adds getHeaderLayoutCount to
        // every row index before scrolling.
        doctorAdapter.addHeaderView(headerView);
        rcMyDoctor.setAdapter(doctorAdapter);
        rfLayout.setOnRefreshListener(refreshListener);
        rfLayout.setColorSchemeResources(R.color.color_code);
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title rows carry no doctor data, so a tap on one returns here before any
                // sectionItems field is read.
                if (sectionItems.get(position).t == null) return;
                Intent intent = new Intent(context, DoctorProfileActivity.class);
                intent.putExtra("WEB_TILENAME", sectionItems.get(position).t.docname);
                intent.putExtra("doctorId", sectionItems.get(position).t.doctorid);
                intent.putExtra("hxName", sectionItems.get(position).t.hx_username);
                intent.putExtra("doctorUrl", sectionItems.get(position).t.docphotourl);
                // The profile page URL joins patientHashUrl, the doctor id and the user_id from
                // SpUtil after CryptoUtil.encryptAes and lowercasing; the other extras give the
                // profile screen the name, chat user name and photo.
                intent.putExtra("WEB_URL", ApiEndpoints.patientHashUrl + "doctorinformation?doctorid=" + sectionItems.get(position).t.doctorid + "&userid=" + CryptoUtil.encryptAes(((String) SpUtil.get("user_id", "")), "YOUR_SECRET_KEY_").toLowerCase());
                startActivity(intent);
            }
        });
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_sp_wz) {       //视频问诊
                    // Free and exclusive doctors both go to time-slot booking, with the flag
                    // telling the booking screen which kind. Otherwise videoSwit decides whether
                    // chat opens.
                    if (sectionItems.get(position).t.isFreeDoctor) { //免费医生
                        Intent intent1 = new Intent();
                        intent1.putExtra("flag", "singleVideo");
                        intent1.putExtra("doctorId", sectionItems.get(position).t.doctorid);
                        intent1.setClass(context, AppointmentOfTimeActivity.class);
                        startActivity(intent1);
                    } else if (sectionItems.get(position).t.isExclusiveDoctor) { //私人医生
                        Intent intent1 = new Intent();
                        intent1.putExtra("flag", "singleVideo");
                        intent1.putExtra("doctorId", sectionItems.get(position).t.doctorid);
                        intent1.setClass(context, AppointmentOfTimeActivity.class);
                        startActivity(intent1);
                    } else if (sectionItems.get(position).t.videoSwit) {
                        // Before ChatActivity.start2 runs, the static AppConstants fields receive
                        // the doctor's photo URL, id and hx_username. They are global state that
                        // other screens read, so the assignments must come before the start call.
                        AppConstants.pendingName = "OPEN";
                        AppConstants.gender = sectionItems.get(position).t.docphotourl;
                        AppConstants.avatarUrl = sectionItems.get(position).t.doctorid + "";
                        AppConstants.cardNo = sectionItems.get(position).t.hx_username;
                        ChatActivity.start2(context, sectionItems.get(position).t.hx_username, sectionItems.get(position).t.docname, 1, AppConstants.gender);
                    } else {
                        showToast("暂未开通");
                    }

                } else if (view.getId() == R.id.ll_yy_wz) {  //语音问诊
                    // Follows the same order as the video branch: free doctor, then exclusive
                    // doctor, then the voiceSwit flag, with "singleVoice" as the booking flag.
                    if (sectionItems.get(position).t.isFreeDoctor) { //免费医生
                        Intent intent1 = new Intent();
                        intent1.putExtra("flag", "singleVoice");
                        intent1.putExtra("doctorId", sectionItems.get(position).t.doctorid);
                        intent1.setClass(context, AppointmentOfTimeActivity.class);
                        startActivity(intent1);
                    } else if (sectionItems.get(position).t.isExclusiveDoctor) { //私人医生
                        Intent intent1 = new Intent();
                        intent1.putExtra("flag", "singleVoice");
                        intent1.putExtra("doctorId", sectionItems.get(position).t.doctorid);
                        intent1.setClass(context, AppointmentOfTimeActivity.class);
                        startActivity(intent1);
                    } else if (sectionItems.get(position).t.voiceSwit) {
                        AppConstants.pendingName = "OPEN";
                        AppConstants.gender = sectionItems.get(position).t.docphotourl;
                        AppConstants.avatarUrl = sectionItems.get(position).t.doctorid + "";
                        AppConstants.cardNo = sectionItems.get(position).t.hx_username;
                        ChatActivity.start2(context, sectionItems.get(position).t.hx_username, sectionItems.get(position).t.docname, 1, AppConstants.gender);
                    } else {
                        showToast("暂未开通");
                    }
                } else if (view.getId() == R.id.ll_zx_wz) { //在线问诊
                    // Online consultation has no switch check and does not set pendingName; it
                    // stores the same three AppConstants values and opens chat directly.
                    AppConstants.gender = sectionItems.get(position).t.docphotourl;
                    AppConstants.avatarUrl = sectionItems.get(position).t.doctorid + "";
                    AppConstants.cardNo = sectionItems.get(position).t.hx_username;
                    ChatActivity.start2(context, sectionItems.get(position).t.hx_username, sectionItems.get(position).t.docname, 1, AppConstants.gender);
                }
            }
        });
        /**
         * 字母索引相关回调
         */
        //事件监听
        indexBar.setOnTouchingLetterChangedListener(new IndexBarListener() {
            @Override
            public void onTouchingEnd() {
                tvHint.setVisibility(View.GONE);
            }

            @Override
            public void onTouchingLetterChanged(String letter) {
                // The hint bubble shows the letter under the finger while the index bar is
                // dragged, and onTouchingEnd hides it again.
                if (!tvHint.isShown()) {
                    tvHint.setVisibility(View.VISIBLE);
                }
                tvHint.setText(letter);
                // Scrolling happens on every letter change, not only when the touch is released.
                scrollToLetter(letter);
            }
        });

        /**
         * 搜索框
         */
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The magnifier icon is shown only while the box is empty, so it does not overlap
                // typed text.
                if (TextUtils.isEmpty(s)) {
                    iv_search.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.GONE);
                }
                // Every text change sends a new doctor-list request: the trimmed keyword, page 1,
                // size 1000 and reset false. The reply rebuilds the list through showDoctorList,
                // and clearing the box requests the full list again.
                presenter.loadDoctorList(new DoctorReq(et_search.getText().toString().trim(), 1, 1000, (String) SpUtil.get("user_id", "")), false);
            }
        });
    }

    /**
     * 监听事件集合
     */

    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull reloads both the doctors and the applications; showDoctorList and
            // showDoctorApplyLoading stop the spinner.
            loadDoctors(false);
        }
    };

    /**
     * EventBus注解
     */
    @Subscribe
    public void homeStatus(String data) {
        // Receives every String posted on the default EventBus while the screen is registered;
        // only the exact text "RefreshDoctor" causes a reload.
        if ("RefreshDoctor".equals(data)) {
            loadDoctors(false);
        }
    }

    @OnClick(R.id.iv_back)
    void btBack() {
        finish();
    }

    //二维码信息
    @OnClick(R.id.ll_scan)
    void btScan() {
        //快速点击检测
        if (ClickUtils.isFastClick(2000L)) {
            // Taps within 2000 ms of the previous one are ignored, so the server check and the
            // scanner cannot be started twice.
            return;
        }
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"};
        if (com.yanzhenjie.permission.AndPermission.hasPermissions(this, permissions)) {
            // With all three permissions granted, the server's nextRegStep answer decides what
            // happens next. A null body returns at once.
            ApiClient.getService1().nextRegStep().enqueue(new Callback<Result<Object>>() {
                @Override
                public void onResponse(Call<Result<Object>> call1, Response<Result<Object>> response1) {

                    if (response1.body() == null) return;

                    Result<Object> body1 = response1.body();
                    // Only data equal to "ok" opens the scanner. Other non-null data shows the
                    // completion dialog. A non-zero code or null data does nothing; a network
                    // failure shows a toast.
                    if (body1.code == 0 && body1.data != null) {
                        // Any other non-null data value, for example a non-"ok" string, shows the
                        // completion dialog instead of the scanner.
                        if ("ok".equals(body1.data)) {
                            Intent intent = new Intent(context, ScanQrCodeActivity.class);
                            startActivityForResult(intent, scanRequestCode);
                        } else {
                            showCompleteDialog();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Result<Object>> call, Throwable t) {
                    // Only transport failures reach this toast; an HTTP response with a null body
                    // was already dropped in onResponse.
                    ToastUtil.showAppToast("网络异常，请稍后重试");
                }
            });
        } else {
            // This request registers no onGranted action, so after granting permission the user
            // taps scan again to continue.
            com.yanzhenjie.permission.AndPermission.with(this).runtime()
                    .permission(permissions)
                    .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                        @Override
                        public void onAction(List<String> list) {
                            // The settings dialog appears only when a permission is permanently
                            // denied; an ordinary denial ends silently.
                            if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(MyDoctorListActivity.this, permissions)) {
                                DialogUtils.showCameraPowerDialog(MyDoctorListActivity.this, "该功能需允许“示例应用”拍摄照片和录制视频以及读写设备上的照片及文件", new Callback2() {
                                    @Override
                                    public void invoke() {
                                        AppSettingsUtils.openAppSettings(MyDoctorListActivity.this);
                                    }
                                });
                            }
                        }
                    }).start();
        }
    }

    @Override
    public void showDoctorList(List<DoctorListInfo> data) {
        // A reply to a refresh, a search or the initial load all stop the pull-to-refresh spinner
        // here.
        rfLayout.setRefreshing(false);
        sectionLetters.clear();
        indexLetters.clear();
        sectionItems.clear();

        doctorListData.setValue((ArrayList<DoctorListInfo>) data);
        List<String> sections = new ArrayList<>();
        // Collects the first character of every non-empty pinyin; doctors with empty pinyin get no
        // section and are also skipped in the rebuild below, so they never appear in the list.
        for (int i = 0; i < doctorListData.getValue().size(); i++) {
            if (!TextUtils.isEmpty(doctorListData.getValue().get(i).pinyin)) {
                sections.add(doctorListData.getValue().get(i).pinyin.substring(0, 1));
            }

        }

        // The duplicate-free result replaces sectionLetters, and indexLetters takes its upper-case
        // form, which is the form the index bar letters are compared against.
        sectionLetters = StringUtils.distinct(sections);
        //获取到每个section 的顺序
        for (String str : sectionLetters) {
            indexLetters.add(str.toUpperCase());
        }

        //重新拼装section数据,将title数据插入到各数组中
        for (int i = 0; i < sectionLetters.size(); i++) {
            sectionItems.add(new DoctorListInfoSelection(true, sectionLetters.get(i)));
            for (int j = 0; j < doctorListData.getValue().size(); j++) {
                if (!TextUtils.isEmpty(doctorListData.getValue().get(j).pinyin) && sectionLetters.get(i).equals(doctorListData.getValue().get(j).pinyin.substring(0, 1))) {
                    sectionItems.add(new DoctorListInfoSelection(doctorListData.getValue().get(j)));
                }
            }
        }
        // Sorting happens after the rebuild and before the adapter is notified, so the adapter is
        // refreshed once with the final order.
        sortSectionItems();
        doctorAdapter.notifyDataSetChanged();

    }

    /**
     * Most View2 callbacks from here to showYyDetail have empty bodies; this screen uses only
     * showDoctorList, showDoctorApplyLoading and showDoctorApplies.
     */
    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean s, String type) {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showProfile(Object s) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> list) {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> data) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> data) {

    }

    @Override
    public void showHistoryResult(Object s) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void showAddResult(Object s) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object s, String type) {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showMedications(List<MedicationList> medicationList) {

    }

    @Override
    public void showRecordsResult(Result<Object> s) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String status, String content, int type) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> data) {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showExchangeResult(Object s) {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showRecordStatus(Object result) {

    }

    @Override
    public void showDoctorApplyLoading() {
        // This loading callback also clears the refresh spinner, so a refresh ends even if the
        // doctor list is slow to arrive.
        rfLayout.setRefreshing(false);

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> data) {
        applyList = data;
        // The badge shows the number of applications, for example "3", and is hidden when the list
        // is empty.
        if (data.size() > 0) {
            applyCountView.setVisibility(View.VISIBLE);
            applyCountView.setText(applyList.size() + "");
        } else {
            applyCountView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorSaved(Object result, String name, int status) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> data) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> result) {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showConfirmResult(Result<Object> result) {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq data, int type) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfigSaved(Object result) {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showYyDetail(YyDetailBean data) {

    }

    /**
     * 下拉刷新
     */
    private void loadDoctors(boolean reset) {
        /**
         * 获取医生列表
         */
        presenter.loadDoctorList(new DoctorReq("", 1, 1000, (String) SpUtil.get("user_id", "")), reset);
        /**
         * 获取医生申请信息
         */
        presenter.loadDoctorApplies(new DoctorApplyReq(1, 1000, (String) SpUtil.get("user_id", ""), 1), false);
    }


    /**
     * Gives each row a header to sort on. Doctor rows whose header is null take their full pinyin,
     * while title rows keep the header they were created with.
     */
    private void sortSectionItems() {
        for (DoctorListInfoSelection item : sectionItems) {
            if (item.header == null) {
                item.header = item.t.pinyin;
            }
        }
        // Sorting uses String.compareTo, so a shorter prefix comes first: a title with header "l"
        // sorts before "li" and "liu". The comparison is case-sensitive, so upper-case headers
        // sort before all lower-case ones.
        Collections.sort(sectionItems,(d1,d2)->d1.header.compareTo(d2.header));
    }

    /**
     * onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scanner result with the scan request code is handled. Intents with no
        // data or no extras are ignored before "codedContent" is read.
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            if (data == null) return;

            Bundle extras = data.getExtras();
            if (extras == null) return;

            String result = data.getStringExtra("codedContent");
            handleScanResult(result);
        }
    }

    /**
     * 扫描二维码处理
     */
    private void handleScanResult(String result) {
        try {
            // The scanned text is decrypted with AesCrypter and then parsed as JSON into
            // CodeDoctorBean. Routing below checks the decrypted text itself, not the parsed bean.
            result = AesCrypter.getInstance().decrypt(result);
            Gson gson = new Gson();
            CodeDoctorBean codeDoctorBean = null;
            codeDoctorBean = gson.fromJson(result, new TypeToken<CodeDoctorBean>() {
            }.getType());

            // A "doctorid" match is tested first, so text that contains both keys opens the doctor
            // branch. Without a stored token, the login screen opens instead of the profile.
            if (result.contains("doctorid")) {
                String token = (String) SpUtil.get("token", "");
                if (TextUtils.isEmpty(token)) {
                    Intent i = new Intent(this, NewLoginActivity.class);
                    startActivity(i);
                } else {
                    //判断已登录
                    Intent intent = new Intent(context, DoctorProfileActivity.class);
                    intent.putExtra("doctorId", codeDoctorBean.doctorid);
                    startActivity(intent);
                }
            } else if (result.contains("patientid")) {
                Intent intent = new Intent(this, AddMyCareActivity.class);
                intent.putExtra("WEB_TILENAME", "");
                intent.putExtra("patientId", codeDoctorBean.patientid);
                startActivity(intent);
            } else
            {
                ToastUtil.showAppToast("二维码出问题1");
            }
        } catch (Exception e) {
            // Any exception from decryption, JSON parsing or the branches above ends here, with
            // the second toast and a printed stack trace.
            ToastUtil.showAppToast("二维码出问题2");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initViews, so homeStatus is no longer called after the
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //被索引所点击时候的跳转
    private void scrollToLetter(String letter) {
        int position = findLetterPosition(letter);
        // Letters that are not in indexLetters are ignored, so touching an index letter with no
        // doctors leaves the list where it is.
        if (!indexLetters.contains(letter)) return;
        // Converts the row index to an adapter position by adding the header count. For example, a
        // title at index 0 with one header view scrolls to position 1, pinned to the top with
        // offset 0.
        layoutManager.scrollToPositionWithOffset(position + doctorAdapter.getHeaderLayoutCount(), 0);
    }

    /**
     * Returns the first row whose header starts with the given letter after upper-casing, or -1
     * for an empty list or no match. After sorting, that first row is normally the section's title
     * row.
     */
    public int findLetterPosition(String letter) {
        if (sectionItems == null || sectionItems.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < sectionItems.size(); i++) {

            if (!TextUtils.isEmpty(sectionItems.get(i).header.substring(0, 1)) && sectionItems.get(i).header.substring(0, 1).toUpperCase().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

}
