/*
 * Runs the home tab. On view setup it asks the home presenter for update info, banners, event
 * images and the department list, and the presenter answers through the show and hide callbacks;
 * each of those stops the swipe-refresh spinner and fills one section. A non-empty stored token
 * stands for a logged-in user: it gates the profile load, the doctor-strip reload in onResume, and
 * the buttons that otherwise send the user to login. A medical presenter and an account presenter
 * are created and attached in initViews and detached in onDestroy; the medical one posts reminder
 * status and postpone requests, and its callbacks prune the reminder dialog. That dialog shares
 * selectedCount, selectedIds and allSelected with the item clicks, select-all and the removal
 * step, so all of them must keep those three in step.
 */
package com.sellalin.user.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMCallSession;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.BannerBean;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DepartmentBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.EventBean;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.HomeRemindBean;
import com.sellalin.user.bean.HuaWeiKg;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.MyDoctorBean;
import com.sellalin.user.bean.MyDoctorReq;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.RemindersList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UpdateBean;
import com.sellalin.user.bean.UpdateReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.home.HomeContract;
import com.sellalin.user.home.HomePresenter;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.AccountContract;
import com.sellalin.user.ui.account.AccountPresenter;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.DepartmentPagerAdapter;
import com.sellalin.user.ui.adapter.DoctorListAdapter4;
import com.sellalin.user.ui.adapter.MyDrugDialogAdapter;
import com.sellalin.user.ui.chat.ChatVideoCallActivity;
import com.sellalin.user.ui.chat.ChatVoiceCallActivity;
import com.sellalin.user.ui.home.city.CityActivity;
import com.sellalin.user.ui.home.doctor.DoctorFragment;
import com.sellalin.user.ui.home.scan.ScanQrCodeActivity;
import com.sellalin.user.ui.home.search.SearchActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.ui.shop.ShopActivity;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.TabPageIndicator;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home tab. It implements the medical and account view contracts so it can host medicalPresenter and
 * accountPresenter. Only the overrides with bodies affect this screen.
 */
public class HomeFragment extends BasePresenterFragment<HomePresenter> implements HomeContract.View2, BaseView, MedicalContract.View2, AccountContract.AccountView {
    @BindView(R.id.iv_axyz)
    ImageView ivAxyz;
    @BindView(R.id.iv_zxky)
    ImageView ivZxky;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout reFresh;
    /**
     * Image URLs for the banner; showBanners clears and refills this list before setupBanner
     * builds a new adapter over it.
     */
    private List<String> bannerImages;
    private List<Fragment> fragments;
    private DoctorFragment doctorFragment;
    private DepartmentPagerAdapter pagerAdapter;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    /**
     * Kept parallel to departments: index i holds departments.get(i).name, and the pager adapter
     * uses these as tab titles.
     */
    private List<String> departmentNames = new ArrayList<>();
    private List<DepartmentBean> departments;
    /**
     * Request code matched in onActivityResult for the scanner result; the city picker uses the
     * literal 101 instead.
     */
    private int scanRequestCode = 5;
    /**
     * Receives the single location fix requested in requestLocation and writes the first three
     * characters of the address into the city label.
     */
    private LocationListener locationListener = new LocationListener();
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.ll_my_doctor)
    LinearLayout llMyDoctor;
    @BindView(R.id.rv_hd)
    RecyclerView rvHd;
    private DoctorListAdapter4 doctorBannerAdapter;
    /**
     * Backing list of the horizontal doctor strip: up to three doctors followed by a trailing item
     * whose username is 更多, which the click listener checks to choose the destination.
     */
    private ArrayList<DoctorListInfo> doctorList;
    private DoctorListInfo moreItem;
    @BindView(R.id.vp)
    ViewPager vp;
    private CustomDialog reminderDialog;
    /**
     * Copy of currentReminder.reminders taken when the dialog opens; the close icon builds its id
     * list from this copy.
     */
    private List<RemindersList> reminders;
    private MyDrugDialogAdapter drugDialogAdapter;
    /**
     * Reused buffer for the ids that the close icon sends; it is cleared before each fill.
     */
    private List<String> reminderIds;
    /**
     * Number of dialog rows currently flagged as selected; zero blocks every action button, and
     * removeSelectedReminders returns early on zero.
     */
    private int selectedCount = 0;
    /**
     * Ids of the selected rows, rebuilt from the row flags after every item click and select-all;
     * it is the id list sent in each DoctorReq.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Decides which branch toggleSelectAll takes and which checkbox icon is shown.
     */
    private boolean allSelected = false;
    private TextView notDispensedView, shippedView, dispensedView;
    private ImageView checkBox, closeIcon;
    /**
     * Last bean passed to showCurrentReminder; showReminderDialog reads its reminders and nowTime,
     * so it must be set before the dialog opens.
     */
    private CurrentReminderBean currentReminder;
    private MedicalPresenter medicalPresenter;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.ll_find_doctor)
    LinearLayout llFindDoctor;

    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_huawei)
    LinearLayout llHuawei;

    /**
     * Index of the last option picked in the delay picker, preselected the next time it opens; it
     * starts at 0, the first option.
     */
    private int reminderIntervalIndex;
    private boolean dialogConfirmed;
    private AccountPresenter accountPresenter;
    private TencentLocationManager locationManager;

    /**
     * Sets up listeners and presenters, starts the first home requests, and asks for a location
     * fix.
     */
    @Override
    protected void initViews() {
        // Subscribes homeStatus to EventBus; onDestroy unregisters, so the two must stay paired.
        EventBus.getDefault().register(this);
        // Ties the banner's lifecycle handling to this fragment as lifecycle owner.
        banner.addBannerLifecycleObserver(this);

        // bannerImages must exist before any showBanners callback arrives, because that callback
        // clears it.
        reminderIds = new ArrayList<>();
        bannerImages = new ArrayList<>();
        // The flag reaches only loadBanners: the first load passes true, and pull-to-refresh
        // passes false.
        requestHomeData(true);

        doctorList = new ArrayList<>();

        // Extra presenter for the reminder dialog's status and postpone requests; it calls back
        // into this fragment through MedicalContract.View2.
        medicalPresenter = new MedicalPresenter();
        medicalPresenter.attachView(this);
        accountPresenter = new AccountPresenter();
        accountPresenter.attachView(this);

        // 查询个人信息
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            // Runs only when a token is stored; the result arrives in onPersonInfoLoaded.
            accountPresenter.loadPersonInfo(false);
        }

        reFresh.setOnRefreshListener(refreshListener);
        reFresh.setColorSchemeResources(R.color.color_code);
        scView.setFocusable(true);
        scView.setFocusableInTouchMode(true);
        scView.requestFocus();

        doctorBannerAdapter = new DoctorListAdapter4(R.layout.fragment_doctor_banner_item, doctorList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvHd.setLayoutManager(linearLayoutManager);
        // Turning nested scrolling off keeps the horizontal strip from taking vertical scroll from
        // the enclosing NestedScrollView.
        rvHd.setNestedScrollingEnabled(false);
        rvHd.setHasFixedSize(true);
        rvHd.setAdapter(doctorBannerAdapter);
        // Both branches open the web view with the user id encrypted by CryptoUtil.encryptAes and
        // lowercased; the sentinel opens the expert list, and any other row opens that doctor's
        // inquiry page with its doctorid.
        doctorBannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            String username = doctorList.get(position).username;
            // The sentinel is the last item that showMyDoctor appends.
            if ("更多".equals(username)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "我的医生");
                intent.putExtra(
                        "WEB_URL",
                        ApiEndpoints.patientHashUrl +
                                "personal/inquiryExpert?userid=" +
                                CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_AES_KEY_16B").toLowerCase()
                );
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "我的医生");
                intent.putExtra(
                        "WEB_URL",
                        ApiEndpoints.patientHashUrl +
                                "personal/inquiryExpert/inquiry?id=" +
                                doctorList.get(position).doctorid +
                                "&userid=" +
                                CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_AES_KEY_16B").toLowerCase()
                );
                startActivity(intent);
            }
        });

        // 定位
        requestLocation();
    }

    @Override
    public void onPersonInfoLoaded(PersonBean personInfo) {
        // Copies two profile fields into static AppConstants fields that other screens can read:
        // headpic into birthday, and gender, turned into a string by concatenation, into email.
        AppConstants.birthday = personInfo.headpic;
        AppConstants.email = personInfo.gender + "";
    }

    @Override
    public void showEvent(EventBean eventBean) {
        eventBean.toString();
        reFresh.setRefreshing(false);

        // Uses the first two list entries, index 0 for ivZxky and index 1 for ivAxyz; a list with
        // fewer than two entries throws IndexOutOfBoundsException here.
        Picasso.with(getActivity()).load(eventBean.list.get(0).smallimg).into(ivZxky);
        Picasso.with(getActivity()).load(eventBean.list.get(1).smallimg).into(ivAxyz);
    }

    @Override
    public void showCurrentReminder(CurrentReminderBean currentReminderBean) {
        currentReminderBean.toString();
        // Stored before the check because showReminderDialog reads the reminders from this field
        // rather than from a parameter.
        currentReminder = currentReminderBean;
        // The dialog opens only when the remind flag is true and at least one reminder is present.
        if (currentReminderBean.remind == true && currentReminderBean.reminders.size() > 0) {
            showReminderDialog();
        }
    }

    @Override
    public void hideUpdateLoading() {
        reFresh.setRefreshing(false);
    }

    @Override
    public void showBanners(List<BannerBean> bannerBean) {
        reFresh.setRefreshing(false);

        // Clearing first makes a refresh replace the images rather than append to them; an empty
        // result leaves an empty banner, since setupBanner still runs.
        bannerImages.clear();
        if (bannerBean.size() > 0 && bannerBean != null) {
            for (int i = 0; i < bannerBean.size(); i++) {
                bannerImages.add(bannerBean.get(i).bigimg);
            }
        }
        setupBanner();
    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> allowanceBasicBeans) {}

    @Override
    public void showDoctorInfoResult(Object object, String tag) {
        // The close icon sends the tag Close with its postpone request; that tag dismisses the
        // dialog, and every tag then prunes the selected rows. When no row is selected, the
        // removal returns at once.
        if ("Close".equals(tag)) {
            if (reminderDialog != null) {
                reminderDialog.dismiss();
            }
        }
        removeSelectedReminders();
    }

    @Override
    public void showDepartments(List<DepartmentBean> departmentBeans) {
        departmentBeans.toString();
        reFresh.setRefreshing(false);
        // Names are rebuilt in the same order as departments so that tab titles line up with
        // pages.
        departmentNames.clear();
        departments = departmentBeans;
        for (int i = 0; i < departments.size(); i++) {
            departmentNames.add(departments.get(i).name);
        }
        // Rebuilds the pager on each call, with one DoctorFragment per department.
        setupDoctorPager();
    }

    @Override
    public void showUpdate(UpdateBean updateBean) {
        reFresh.setRefreshing(false);
        // A null bean skips the dialog; otherwise the dialog opens only when compareVersion(server
        // vernumber, installed version name) returns exactly 1.
        if (updateBean != null && ClickUtils.compareVersion(updateBean.vernumber, ClickUtils.getVersionName(context)) == 1) {
            showUpdateDialog(updateBean);
        }
    }

    @Override
    public void hideDepartmentLoading() {
        reFresh.setRefreshing(false);
    }

    @Override
    public void hideEventLoading() {
        reFresh.setRefreshing(false);
    }

    @Override
    public void hideBannerLoading() {
        reFresh.setRefreshing(false);
    }

    @Override
    public void showDoctorSaved(Object object, String tag, int position) {
        // The object is unboxed as a Boolean, so null or a non-Boolean value throws here.
        dialogConfirmed = (boolean) object;
        if (dialogConfirmed == true) {
            // These two tags come from the not-dispensed and dispensed buttons in the reminder
            // dialog; both remove the selected rows, and any other tag is ignored.
            if ("dialogWfyAll".equals(tag)) {
                removeSelectedReminders();
            } else if ("dialogYfyAll".equals(tag)) {
                removeSelectedReminders();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showDoctorInfoLoading() {}

    @Override
    public void showLoading() {}

    @Override
    public void showMyDoctor(MyDoctorBean myDoctorBean) {
        myDoctorBean.toString();

        // The section hides when the list is empty, and also when no token is stored, even if
        // doctors came back.
        if (myDoctorBean.doclist.size() > 0) {
            if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                llMyDoctor.setVisibility(View.GONE);
            } else {
                llMyDoctor.setVisibility(View.VISIBLE);
            }
            // Cleared because onResume reloads on every resume, and the entries would otherwise
            // pile up.
            doctorList.clear();

            moreItem = new DoctorListInfo();
            moreItem.setUsername("更多");

            // Caps the strip at three doctors plus the sentinel: 5 doctors give 4 entries (3 plus
            // 更多), and 2 doctors give 3 entries.
            if (myDoctorBean.doclist.size() >= 3) {
                for (int i = 0; i < 3; i++) {
                    doctorList.add(myDoctorBean.doclist.get(i));
                }
            } else {
                for (int i = 0; i < myDoctorBean.doclist.size(); i++) {
                    doctorList.add(myDoctorBean.doclist.get(i));
                }
            }
            doctorList.add(moreItem);
            doctorBannerAdapter.notifyDataSetChanged();
        } else {
            llMyDoctor.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFriendCodeLoaded(FriendCodeBean friendCodeBean) {}

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctorApplyBeans) {}

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalListBeans) {}

    @Override
    public void onNeedsNumLoaded(NeedsNumBean needsNumBean) {}

    @Override
    public void onLogoutSuccess(Result<Object> deleteResultBeanResult) {}

    @Override
    public void onResultReceived(Result<Object> objectResult) {}

    @Override
    public void onNeedsStatusNumLoaded(NeedsNumBean needsNumBean) {}

    @Override
    public void showRecordsResult(Result<Object> stringResult) {}

    @Override
    public void onPersonDetail(PersonBean duserInfoBeanResult) {}

    @Override
    public void showAllowancesLoading() {}

    @Override
    public void onDataEmpty() {}

    @Override
    public void showMessages(Result<List<MessageBean>> messageBeanResult) {}

    @Override
    public void showMessagesLoading() {}

    @Override
    public void onDeleteSuccess() {}

    @Override
    public void onNetworkError() {}

    @Override
    public void showRecordsLoading() {}

    @Override
    public void showAddResult(Object stringResult) {}

    @Override
    public void showDoctorListLoading() {}

    @Override
    public void showDoctorList(List<DoctorListInfo> doctorListBeans) {}

    @Override
    public void showDoctorApplyLoading() {}

    @Override
    public void onLoadFailed() {}

    @Override
    public void showExchangeLoading() {}

    @Override
    public void showStatusLoading() {}

    @Override
    public void showRecordStatusLoading() {}

    @Override
    public void showExchangeResult(Object takeBeanResult) {}

    @Override
    public void showRecordStatus(Object takeBeanResult) {}

    @Override
    public void showHistoryResult(Object takeBeanResult) {}

    @Override
    public void showHistoryResultFull(Result<Object> historyBeanResult) {}

    @Override
    public void showReminderLoading() {}

    @Override
    public void showUpdateAllowanceLoading() {}

    @Override
    public void showConfirmResult(Result<Object> stringResult) {}

    @Override
    public void showMedications(List<MedicationList> medicationLists) {}

    @Override
    public void onRefresh() {}

    @Override
    public void hideHomeRemindLoading() {}

    @Override
    public void showReminder(CurrentReminderBean currentReminderBean, String tag) {}

    @Override
    public void showYyDetail(YyDetailBean yyDetailBean) {}

    @Override
    public void hideCurrentReminderLoading() {}

    @Override
    public void showMedicalList2(List<MedicalListBean> medicationLists) {}

    @Override
    public void hideMyDoctorLoading() {}

    @Override
    public void showHomeRemind(HomeRemindBean homeRemindBean) {}

    @Override
    public void onCertificateLoaded(PatientCertificateBean patientCertificateBean) {}

    @Override
    public void showConfirmLoading() {}

    @Override
    public void onObjectLoaded(Object takeBeanResult) {}

    @Override
    public void onUploadFinished() {}

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> medicationLists) {}

    @Override
    public void showAddShopResult(Result<Object> shopBeanResult) {}

    @Override
    public void showTxConfigLoading() {}

    @Override
    public void onSaveSuccess() {}

    @Override
    public void showAddShopLoading() {}

    @Override
    public void onIllnessBaseLoaded(IllnessBaseReq illnessBaseReq) {}

    @Override
    public void showTxConfigSaveLoading() {}

    @Override
    public void showTxConfigSaved(Object object) {}

    @Override
    public void showUpdateAllowanceResult(Result<Object> allowanceBasicBeanResult) {}

    @Override
    public void showNewMedicalLoading() {}

    @Override
    public void onPatientListEmpty() {}

    @Override
    public void showProfile(Object object) {}

    @Override
    public void showTxConfig(TxConfigReq txConfigReq, int isnull) {}

    @Override
    public void showYyDetailLoading() {}

    @Override
    public void onCancel() {}

    @Override
    public void onCouponCountFinished() {}

    @Override
    public void onRetryComplete() {}

    @Override
    public void showApprovalResult(Result<Object> allowanceBasicBeanResult, String approvalStatus2, String approvalStatus, int requestAllowanceID) {}

    @Override
    public void showMedicationsLoading() {}

    @Override
    public void showApprovalLoading() {}

    @Override
    public void showDoctorSaveLoading() {}

    @Override
    public void onQuantityLoaded(OwQuantityBean owQuantityBean) {}

    @Override
    public void showMedicalListLoading() {}

    /**
     * Callback for the one-shot location request; it is registered on the main looper, so it can
     * touch views directly.
     */
    public class LocationListener implements TencentLocationListener {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int errorNo, String errorMsg) {
            // Any error code leaves the city label unchanged.
            if (errorNo == TencentLocation.ERROR_OK) {
                if (!TextUtils.isEmpty(tencentLocation.getAddress())) {
                    // Takes the first three characters of the address, so "ABCDEF" shows "ABC"; a
                    // non-empty address shorter than three characters throws
                    // StringIndexOutOfBoundsException.
                    String substring = tencentLocation.getAddress().substring(0, 3);
                    tvLocationCity.setText(substring);
                }
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {}
    }

    @OnClick(R.id.bt_location_city)
    void btLocationCity() {
        // Code 101 is matched in onActivityResult, which reads sCityName only on RESULT_OK.
        startActivityForResult(new Intent(context, CityActivity.class), 101);
    }

    @OnClick(R.id.bt_scan)
    void btScan() {
        // With camera permission the scanner opens; otherwise only the permission request runs,
        // and nothing here opens the scanner after a grant, so the user taps again.
        if (com.yanzhenjie.permission.AndPermission.hasPermissions(context, Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(context, ScanQrCodeActivity.class), scanRequestCode);
        } else {
            com.yanzhenjie.permission.AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA).start();
        }
    }

    @OnClick(R.id.bt_search)
    void btSearch() {
        startActivity(new Intent(context, SearchActivity.class));
    }

    @OnClick(R.id.bt_find)
    void btFind() {
        // Without a token the user goes to login; with one, the expert list opens with the
        // encrypted user id appended.
        if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            startActivity(new Intent(context, NewLoginActivity.class));
        } else {
            Intent intent1 = new Intent(context, WebViewActivity.class);
            intent1.putExtra("WEB_TILENAME", "找医生");
            intent1.putExtra(
                    "WEB_URL",
                    ApiEndpoints.patientHashUrl +
                            "expertlist?userid=" +
                            CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_AES_KEY_16B").toLowerCase()
            );
            startActivity(intent1);
        }
    }

    @OnClick(R.id.bt_more)
    void btMore() {
        // Goes to the same destination, with the same login gate, as btFind.
        if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            startActivity(new Intent(context, NewLoginActivity.class));
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("WEB_TILENAME", "找医生");
            intent.putExtra(
                    "WEB_URL",
                    ApiEndpoints.patientHashUrl +
                            "expertlist?userid=" +
                            CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_AES_KEY_16B").toLowerCase()
            );
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_shop)
    void btShop() {
        // The shop requires a stored token; otherwise the user is sent to login.
        if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            startActivity(new Intent(context, NewLoginActivity.class));
        } else {
            startActivity(new Intent(context, ShopActivity.class));
        }
    }

    /**
     * Builds a download-only task from AllenVersionChecker with a fixed title and content and the
     * bean's URL, then supplies custom dialogs for both the prompt and the download progress.
     */
    private void showUpdateDialog(UpdateBean bean) {
        DownloadBuilder builder = com.allenliu.versionchecklib.v2.AllenVersionChecker
                .getInstance()
                .downloadOnly(com.allenliu.versionchecklib.v2.builder.UIData
                        .create()
                        .setTitle("更新内容")
                        .setContent("1、UI界面改版\r\n2、已知问题修复")
                        .setDownloadUrl(bean.url));

        // Downloads again even if an earlier file is present.
        builder.setForceRedownload(true);
        // The library calls this when a forced update is not accepted, and the listener clears
        // ActivityStack.
        builder.setForceUpdateListener(() -> ActivityStack.getInstance().clearActivityStack());
        builder.setCustomVersionDialogListener((context, versionBundle) -> {
            CustomDialog cd = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_update);
            // When identification is 1, both the cancel text and the close icon are hidden, so the
            // prompt cannot be dismissed from the dialog.
            if (bean.identification == 1) {
                cd.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(View.GONE);
                cd.findViewById(R.id.iv_close).setVisibility(View.GONE);
            } else {
                cd.findViewById(R.id.versionchecklib_version_dialog_cancel).setVisibility(View.VISIBLE);
                cd.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            }
            // Listeners are attached even when the views are hidden, so the same wiring serves
            // both modes.
            cd.findViewById(R.id.iv_close).setOnClickListener(v -> cd.cancel());
            cd.findViewById(R.id.versionchecklib_version_dialog_cancel).setOnClickListener(v -> cd.cancel());
            cd.findViewById(R.id.vw_update).setVisibility(View.VISIBLE);
            TextView tvTitle = cd.findViewById(R.id.tv_title);
            TextView tvContent = cd.findViewById(R.id.tv_content);
            TextView tvVersion = cd.findViewById(R.id.tv_version);
            tvTitle.setText(versionBundle.getTitle());
            tvContent.setText(versionBundle.getContent());
            tvVersion.setText("V " + bean.vernumber);
            TextView tvCancel = cd.findViewById(R.id.versionchecklib_version_dialog_cancel);
            tvCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            tvCancel.getPaint().setAntiAlias(true);// 抗锯齿
            return cd;
        });
        // The library creates the download dialog once and then calls updateUI with each progress
        // value.
        builder.setCustomDownloadingDialogListener(new com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, com.allenliu.versionchecklib.v2.builder.UIData versionBundle) {
                Dialog d = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_download);
                TextView tv_version = d.findViewById(R.id.tv_version);
                tv_version.setText("V " + bean.vernumber);
                return d;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, com.allenliu.versionchecklib.v2.builder.UIData versionBundle) {
                // Writes the same progress value to the bar and to the text; progress 42 shows
                // "42%".
                TextView tv_progress = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                pb.setProgress(progress);
                tv_progress.setText(progress + "%");
            }
        });
        // Starts the check-and-download task with the fragment's context.
        builder.executeMission(context);
    }

    /**
     * Pull-to-refresh repeats the home requests with false as the banner flag.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        requestHomeData(false);
    };

    /**
     * Sends four separate requests; because every success and hide callback stops the spinner, it
     * stops as soon as the first of them answers.
     */
    private void requestHomeData(boolean shouldFetchDepartments) {
        presenter.checkUpdate(new UpdateReq("1", "1"), false);
        presenter.loadBanners(shouldFetchDepartments);
        presenter.loadEvent(false);
        presenter.loadDepartments(new DoctorSearchReq("0", 1, 4), false);
    }

    @Subscribe
    public void homeStatus(String eventBus) {
        // Only the exact string LogOut hides the doctor section; other strings posted on the bus
        // are ignored.
        if ("LogOut".equals(eventBus)) {
            llMyDoctor.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scan branch does not check resultCode; it needs non-null data with an extras bundle,
        // then passes the codedContent string on.
        if (requestCode == scanRequestCode) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String doctorCode = data.getStringExtra("codedContent");
                handleQrCode(doctorCode);
            }
        } else if ((resultCode == Activity.RESULT_OK) && (requestCode == 101)) {
            if (data != null) {
                // 得到Intent中返回数据
                String cName = data.getStringExtra("sCityName");
                // 设置其中的TextView内容
                tvLocationCity.setText(cName);
            }
        }
    }

    /**
     * Decrypts the scanned text, parses it as CodeDoctorBean, then routes by substring: doctorid
     * opens the doctor page behind the login gate, patientid opens AddMyCareActivity without a
     * login check, and anything else shows the first error toast.
     */
    private void handleQrCode(String encryptedContent) {
        try {
            String content = AesCrypter.getInstance().decrypt(encryptedContent);
            Gson gson = new Gson();
            // Parsing happens before the substring checks, so malformed JSON lands in the catch
            // block with the second toast.
            CodeDoctorBean codeDoctorBean = gson.fromJson(content, new TypeToken<CodeDoctorBean>() {}.getType());

            // doctorid is tested first, so content holding both keys takes the doctor route.
            if (content.contains("doctorid")) {
                if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                    startActivity(new Intent(context, NewLoginActivity.class));
                } else {
                    Intent intent1 = new Intent(context, WebViewActivity.class);
                    intent1.putExtra("WEB_TILENAME", "添加医生");
                    intent1.putExtra("doctorId", codeDoctorBean.doctorid);
                    intent1.putExtra(
                            "WEB_URL",
                            ApiEndpoints.patientHashUrl +
                                    "doctorinformation?doctorid=" +
                                    codeDoctorBean.doctorid +
                                    "&userid=" +
                                    CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_AES_KEY_16B").toLowerCase()
                    );
                    startActivity(intent1);
                }
            } else if (content.contains("patientid")) {
                Intent intent1 = new Intent(context, AddMyCareActivity.class);
                intent1.putExtra("WEB_TILENAME", "");
                intent1.putExtra("patientId", codeDoctorBean.patientid);
                startActivity(intent1);
            } else {
                ToastUtil.showAppToast("二维码出错1");
            }
        } catch (Exception e) {
            ToastUtil.showAppToast("二维码出错2");
            e.printStackTrace();
        }
    }

    // 移除选中的reminders
    private void removeSelectedReminders() {
        // Returning on zero also keeps this from touching drugDialogAdapter before any dialog has
        // created it.
        if (selectedCount == 0) {
            return;
        }
        // Walks backwards so a removal never shifts rows still to be visited: with 3 rows and rows
        // 1 and 2 selected, i=3 removes index 2, i=2 removes index 1, and i=1 keeps index 0.
        for (int i = drugDialogAdapter.getReminders().size(); i > 0; i--) {
            RemindersList remindersList = drugDialogAdapter.getReminders().get(i - 1);
            if (remindersList.isSelect()) {
                drugDialogAdapter.getReminders().remove(remindersList);
                selectedCount--;
            }
        }
        // Resets the counters once the selected rows are gone, so the next selection starts from
        // zero.
        selectedCount = 0;
        allSelected = false;
        drugDialogAdapter.notifyDataSetChanged();
        // The dialog closes once every row has been handled.
        if (drugDialogAdapter.getReminders().size() == 0) {
            if (reminderDialog != null) {
                reminderDialog.dismiss();
            }
        }
    }

    // 显示延时提醒弹框
    private void showDelayPicker(int i, String typeFrom) {
        // Shows a picker of postpone intervals; the pick posts the currently selected ids with the
        // chosen number of minutes.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float widthPixels = dm.widthPixels;
        float density = dm.density;

        ArrayList<String> items = new ArrayList<>();
        items.add("5分钟");
        items.add("10分钟");
        items.add("20分钟");
        items.add("30分钟");
        items.add("60分钟");
        items.add("120分钟");

        cn.qqtheme.framework.picker.OptionPicker picker = new cn.qqtheme.framework.picker.OptionPicker(getActivity(), items);
        picker.setBackgroundColor(getResources().getColor(R.color.white));
        picker.setTopHeight(55);
        // Reduces to 228/360 of the screen width in pixels: a 1080 px wide screen gives 684 px,
        // whatever the density.
        picker.setWidth((int) ((widthPixels / density / 360) * 228 * density));
        picker.setTopBackgroundColor(getResources().getColor(R.color.white));
        picker.setSelectedIndex(reminderIntervalIndex);
        picker.setTitleText("稍后提醒");
        picker.setGravity(Gravity.CENTER);
        picker.setTextSize(17);
        picker.setCancelTextColor(getResources().getColor(R.color.color_black));
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setDividerColor(getResources().getColor(R.color.line));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_code));
        picker.setTitleTextColor(getResources().getColor(R.color.color_black));
        picker.setTextColor(getResources().getColor(R.color.color_black));
        picker.setCycleDisable(false);

        picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                String laterReminder = items.get(index);
                reminderIntervalIndex = index;
                // Keeps the text before 分, so "30分钟" is sent as "30".
                laterReminder = laterReminder.substring(0, laterReminder.indexOf("分"));
                // Only typeFrom "single" sends the tag single; any other value, including the
                // "All" that the dialog passes, sends All.
                if ("single".equals(typeFrom)) {
                    medicalPresenter.postponeReminders(new DoctorReq(selectedIds, laterReminder), "single");
                } else {
                    medicalPresenter.postponeReminders(new DoctorReq(selectedIds, laterReminder), "All");
                }
            }
        });
        picker.show();
    }

    /**
     * Reads a UTF-8 asset line by line; readLine drops line breaks, so "a\nb" comes back as "ab".
     * On IOException it returns whatever was read, possibly an empty string.
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    // 显示提醒弹框
    private void showReminderDialog() {
        // An open dialog is dismissed first so that two reminder dialogs never stack.
        if (reminderDialog != null && reminderDialog.isShowing()) {
            reminderDialog.dismiss();
        }
        reminderDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_tx);
        // The dialog cannot be dismissed by back or by an outside touch; only the close icon or a
        // handled action closes it.
        reminderDialog.setCanceledOnTouchOutside(false);
        reminderDialog.setCancelable(false);
        TextView tvTime = reminderDialog.findViewById(R.id.tv_time);
        RecyclerView rvTx = reminderDialog.findViewById(R.id.rc_tx);
        notDispensedView = reminderDialog.findViewById(R.id.tv_wfy);
        shippedView = reminderDialog.findViewById(R.id.tv_sh_tx);
        dispensedView = reminderDialog.findViewById(R.id.tv_yfy);
        checkBox = reminderDialog.findViewById(R.id.check_box);
        closeIcon = reminderDialog.findViewById(R.id.iv_close);

        // Sends status 3 for the selected ids with the tag dialogWfyAll, which showDoctorSaved
        // matches to remove those rows.
        notDispensedView.setOnClickListener(view -> {
            if (selectedCount == 0) {
                showToast("请选择您要操作的药品");
                return;
            }
            medicalPresenter.updateRemindStatus(new DoctorReq(selectedIds, 3), true, "dialogWfyAll", 0);
        });
        // Postponing goes through the delay picker, which then posts the request.
        shippedView.setOnClickListener(view -> {
            if (selectedCount == 0) {
                showToast("请选择您要操作的药品");
                return;
            }
            showDelayPicker(0, "All");
        });
        dispensedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedCount == 0) {
                    showToast("请选择您要操作的药品");
                    return;
                }
                // Sends status 4 with the tag dialogYfyAll, handled in the same way as the
                // not-dispensed action.
                medicalPresenter.updateRemindStatus(new DoctorReq(selectedIds, 4), true, "dialogYfyAll", 0);
            }
        });

        // A fresh copy, so later changes to the adapter's rows do not alter the bean's list.
        reminders = new ArrayList<>();
        reminders.clear();
        reminders.addAll(currentReminder.reminders);

        // 关闭
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts only while the adapter still has rows; the ids come from the copy made
                // when the dialog opened, sent with the postpone value "5" and the tag Close that
                // showDoctorInfoResult uses to dismiss.
                if (drugDialogAdapter.getReminders().size() != 0) {
                    reminderIds.clear();
                    for (int i = 0; i < reminders.size(); i++) {
                        reminderIds.add(reminders.get(i).id + "");
                    }
                    medicalPresenter.postponeReminders(new DoctorReq(reminderIds, "5"), "Close");
                }
            }
        });

        drugDialogAdapter = new MyDrugDialogAdapter(context);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvTx.setLayoutManager(mLayoutManager);
        rvTx.setAdapter(drugDialogAdapter);
        drugDialogAdapter.updateReminders(reminders, false, "visible");

        // 全选
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBox.setImageResource(R.drawable.icon_select);
                toggleSelectAll();
            }
        });
        // 设置监听器
        drugDialogAdapter.setOnItemClickListener(new MyDrugDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<RemindersList> data) {
                // Positions outside the list are ignored without changing any state.
                if (position >= 0 && position < data.size()) {
                    RemindersList remindersList = data.get(position);
                    // Cleared before the rebuild so the list mirrors the current flags rather than
                    // keeping stale ids.
                    selectedIds.clear();
                    if (!remindersList.isSelect()) {
                        // 选中项目
                        selectedCount++;
                        remindersList.setSelect(true);
                        // allSelected turns true only when the count reaches the row count; any
                        // deselection turns it false.
                        if (selectedCount == data.size()) {
                            allSelected = true;
                        }
                    } else {
                        // 取消选中项目
                        remindersList.setSelect(false);
                        selectedCount--;
                        allSelected = false;
                    }
                    drugDialogAdapter.notifyDataSetChanged();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelect) {
                            selectedIds.add(data.get(i).getId() + "");
                        }
                    }
                    if (allSelected) {
                        checkBox.setImageResource(R.drawable.icon_select);
                    } else {
                        checkBox.setImageResource(R.drawable.icon_no_select);
                    }
                }
            }
        });
        // Shows the server-provided current time at the top of the dialog.
        tvTime.setText(currentReminder.nowTime);
        reminderDialog.show();
    }

    // 切换全选/取消全选
    private void toggleSelectAll() {
        // Cleared even when no adapter exists, so no stale ids survive.
        selectedIds.clear();
        if (drugDialogAdapter == null) {
            return;
        }
        // Selects every row when not all are selected; otherwise clears every row, and the count
        // and flag follow each branch.
        if (!allSelected) {
            for (int i = 0; i < drugDialogAdapter.getReminders().size(); i++) {
                drugDialogAdapter.getReminders().get(i).setSelect(true);
            }
            selectedCount = drugDialogAdapter.getReminders().size();
            checkBox.setImageResource(R.drawable.icon_select);
            allSelected = true;
        } else {
            for (int i = 0; i < drugDialogAdapter.getReminders().size(); i++) {
                drugDialogAdapter.getReminders().get(i).setSelect(false);
            }
            selectedCount = 0;
            checkBox.setImageResource(R.drawable.icon_no_select);
            allSelected = false;
        }
        // After select-all this collects every id; after deselect-all it leaves the list empty.
        for (int i = 0; i < drugDialogAdapter.getReminders().size(); i++) {
            if (drugDialogAdapter.getReminders().get(i).isSelect) {
                selectedIds.add(drugDialogAdapter.getReminders().get(i).getId() + "");
            }
        }
        drugDialogAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        //查询我的医生
        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            // Reloads the doctor strip on every resume while a token is stored; the request pairs
            // token plus mobile with the user id.
            presenter.loadMyDoctor(new MyDoctorReq((String) SpUtil.get("token", "") + (String) SpUtil.get("mobile", ""), (String) SpUtil.get("user_id", "")), false);
        }
    }

    private void requestLocation() {
        locationManager = TencentLocationManager.getInstance(context);
        TencentLocationRequest request = null;

        // Asks once for a fresh location; the result goes to locationListener on the main looper.
        locationManager.requestSingleFreshLocation(request, locationListener, Looper.getMainLooper());
    }

    // 设置轮播图
    private void setupBanner() {
        // Builds a new adapter over bannerImages on each call; images are stretched with FIT_XY
        // and drawn through Glide with 7 px rounded corners.
        banner
                .setAdapter(new BannerImageAdapter<String>(bannerImages) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        com.bumptech.glide.Glide.with(holder.itemView).load(data)
                                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(7)))
                                .into(holder.imageView);
                    }
                })
                .setIndicator(new RectangleIndicator(context));
        // Indicator sizes in dp: 3 between marks, 5 for normal marks and 9 for the selected one.
        banner.setIndicatorSpace((int) BannerUtils.dp2px(3f));
        banner.setIndicatorNormalWidth((int) BannerUtils.dp2px(5));
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(9f));
        OnBannerListener onBannerListener = new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        };
        banner.setOnBannerListener(onBannerListener);
    }

    private void setupDoctorPager() {
        // One DoctorFragment per department: 4 departments give 4 fragments; the doctorFragment
        // field keeps only the last one created.
        fragments = new ArrayList<>();
        for (int i = 0; i < departments.size(); i++) {
            doctorFragment = new DoctorFragment();
            fragments.add(doctorFragment);
        }
        // Keeping every page offscreen means no department page is destroyed while swiping between
        // tabs.
        vp.setOffscreenPageLimit(fragments.size());

        // The pager uses the activity's fragment manager and receives the names and beans in the
        // same order as the fragments.
        pagerAdapter = new DepartmentPagerAdapter(getActivity().getSupportFragmentManager(), fragments, departmentNames, departments);
        vp.setAdapter(pagerAdapter);
        indicator.setViewPager(vp, "home");
    }

    // 根据开关显示或隐藏华为入口
    private void requestHuaweiSwitch() {
        // Asynchronous request; only code 0 with a non-empty name stores the switch value globally
        // and sets the entry's visibility.
        ApiClient.getApi().checkHw().enqueue(new Callback<Result<HuaWeiKg>>() {
            @Override
            public void onResponse(Call<Result<HuaWeiKg>> call, Response<Result<HuaWeiKg>> response) {
                if (response.body() != null && response.body().code == 0
                        && !TextUtils.isEmpty(((HuaWeiKg) response.body().data).name)) {
                    AppConstants.huaweiSwitch = ((HuaWeiKg) response.body().data).name;
                    // Exactly "off" hides the entry; any other non-empty value shows it. A failure
                    // or another code leaves the visibility as it was.
                    if ("off".equals(((HuaWeiKg) response.body().data).name)) {
                        llHuawei.setVisibility(View.GONE);
                    } else {
                        llHuawei.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<HuaWeiKg>> call, Throwable t) {}
        });
    }

    /**
     * Adds a call-state listener; while ringing it waits 6000 ms, then opens the video or voice
     * call screen for the remote user, marked as an incoming call.
     */
    public void registerCallListener() {
        EMCallStateChangeListener callStateListener = new EMCallStateChangeListener() {
            @Override
            public void onCallStateChanged(CallState callState, CallError error) {
                EMLog.d("EMCallManager", "onCallStateChanged:" + callState);
                // States other than ringing are only logged.
                if (callState == CallState.RINGING) {
                    EMCallSession callSession = EMClient.getInstance().callManager().getCurrentCallSession();
                    if (callSession != null) {
                        // The session is read when ringing starts and used after the delay; an
                        // empty remote name opens nothing.
                        new Handler()
                                .postDelayed(
                                        () -> {
                                            if (!TextUtils.isEmpty(callSession.getRemoteName())) {
                                                if (callSession.getType() == EMCallSession.Type.VIDEO) {
                                                    //跳转页面
                                                    context.startActivity(
                                                            new Intent(context, ChatVideoCallActivity.class)
                                                                    .putExtra("username", callSession.getRemoteName())
                                                                    .putExtra("isComingCall", true)
                                                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    );
                                                } else {
                                                    context.startActivity(
                                                            new Intent(context, ChatVoiceCallActivity.class)
                                                                    .putExtra("username", callSession.getRemoteName())
                                                                    .putExtra("isComingCall", true)
                                                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    );
                                                }
                                            }
                                        },

                                        6000
                                );
                    }
                }
            }
        };
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
    }

    @Override
    public void onDestroy() {
        // Detaches both extra presenters and unregisters from EventBus, balancing the setup in
        // initViews.
        super.onDestroy();
        if (medicalPresenter != null) {
            medicalPresenter.detachView();
        }
        if (accountPresenter != null) {
            accountPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }
}
