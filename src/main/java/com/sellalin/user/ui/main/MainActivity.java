/*
 * Runs the app's main tabbed screen and keeps its badges and background work in step with the
 * login state read from SpUtil. Each bottom RadioGroup change goes to switchFragment, which adds a
 * tab's fragment on first use and then shows only the current one. Counts arrive through three
 * presenters and EventBus. Unread and system messages fill tvMessage, pending needs plus waiting
 * drug orders fill tvMyNum, and doctor applications fill tvTx, which a 20-second Timer refreshes
 * through the main-thread Handler while the screen is resumed. onCreate also sets up the chat
 * listeners, the push alias, the notification prompt, the coupon check and location upload, and
 * onDestroy undoes the EventBus and chat registrations and stops the timer.
 */
package com.sellalin.user.ui.main;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CouponGrantUserBean;
import com.sellalin.user.bean.CouponListInfo;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorApplyReq;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DrugOrderBean;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.HistoryReq;
import com.sellalin.user.bean.HuaWeiKg;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LogisticsBean;
import com.sellalin.user.bean.LogisticsDetailBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UploadLocationReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.call.utils.PermissionUtils;
import com.sellalin.user.call.utils.ThreadHelper;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.AccountContract;
import com.sellalin.user.ui.account.AccountPresenter;
import com.sellalin.user.ui.account.coupon.CouponListActivity;
import com.sellalin.user.ui.account.drugorder.DrugOrderContract;
import com.sellalin.user.ui.account.drugorder.DrugOrderPresenter;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.CouponAdapter;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListFragment;
import com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail.AppointmentDetailActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.util.GsonUtils;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.CircularImageView;
import com.sellalin.user.view.DoubleClickRadioButton;
import com.sellalin.user.view.RoundedCornersTransform;
import com.umeng.message.UTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the View for three presenters at once: the MedicalPresenter from the base class, plus
 * the AccountPresenter and DrugOrderPresenter created in onResume. That is why it carries many
 * callbacks it leaves empty.
 */
public class MainActivity extends BasePresenterActivity<MedicalPresenter> implements RadioGroup.OnCheckedChangeListener, MedicalContract.View2, AccountContract.AccountView, DrugOrderContract.DrugOrderView {

    /**
     * Static handle set in the constructor, so it refers to the most recently constructed
     * MainActivity. getInstance returns it, and resetHome goes through it.
     */
    private static MainActivity instance;
    private FragmentManager fragmentManager;
    /**
     * Fragment last chosen by switchFragment; it is the one left visible after each transaction.
     */
    private Fragment currentFragment;
    private BuyMedicalListFragment shoppingCartFragment;
    private MyMessageFragment messageFragment;
    private MyNewFragment accountFragment;
    private ReminderFragment reminderFragment;
    @BindView(R.id.base_ragroup_bottom)
    RadioGroup rgBaseBottom;
    @BindView(R.id.rbt_shop)
    DoubleClickRadioButton rbtShop;
    /**
     * Fragments already added to the container, in the order they were first opened.
     * switchFragment adds each one at most once and hides every entry before showing the current
     * one.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * switchFragment sets it to 1 when rbt_shop picks the message fragment, 2 for the
     * shopping-cart fragment, and 3 for both the account and the reminder fragments.
     */
    private int selectedTabIndex = 0;
    /**
     * Unread chat count from showRecordStatus; tvMessage shows its sum with systemMessageCount.
     */
    private int messageCount;
    /**
     * Notice count from showProfile. It only decides whether tvMessage may become visible and is
     * never added to the number shown.
     */
    private int noticeCount;

    @BindView(R.id.rbt_account)
    DoubleClickRadioButton rbtAccount;
    @BindView(R.id.rbt_reminder)
    DoubleClickRadioButton rbtReminder;
    /**
     * Time of the back press that showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    private long lastBackPressTime = 0;
    /**
     * Non-null only between startPolling in onResume and stopPollTimer in onPause or onDestroy.
     */
    private Timer pollTimer;
    /**
     * Reminder ids and push source are read from the launching or new intent; when the source is
     * miPush, the id list is posted on EventBus.
     */
    private List<Integer> remindIds;
    private String pushType;
    /**
     * Whether the system allows this app's notifications, read once in onCreate to decide whether
     * to prompt the user to open settings.
     */
    private boolean notificationsEnabled;
    /**
     * Time onCreate ran; it is compared with the stored last prompt time so the notification
     * prompt appears at most once a day.
     */
    private long lastNotifyTime;
    @BindView(R.id.tv_repay_count_dot)
    TextView tvTx;
    /**
     * Latest doctor applications, replaced as a whole by showDoctorApplies; tvTx shows their
     * count.
     */
    private List<DoctorApplyBean> doctorApplies = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to handle the return from the overlay permission
     * screen.
     */
    protected final int floatPermissionRequestCode = 1006;
    /**
     * Set when the user confirms the overlay prompt so checkFloatPermission does not ask again;
     * onActivityResult clears it when the user returns.
     */
    protected boolean floatPermissionRequested;

    /**
     * Receives fixes from the LocationClient started in startLocation. A fix is uploaded only once
     * reverse geocoding has filled in a city, which the setIsNeedAddress option makes possible.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && location.getCity() != null) {
                uploadLocation(location);
            }
        }
    }

    private LocationReceiver locationReceiver = new LocationReceiver();
    private EMMessageListener messageListener;
    /**
     * System message count parsed in showRecordsResult; it is added to messageCount for the
     * tvMessage badge.
     */
    private int systemMessageCount;
    private LocationClient locationClient;
    private AccountPresenter accountPresenter;
    private DrugOrderPresenter drugOrderPresenter;
    /**
     * Drug orders whose status is wait. It is created in onCreate before any presenter call,
     * because onNeedsNumLoaded reads its size.
     */
    private ArrayList<DrugOrderBean> waitingOrders;
    @BindView(R.id.tv_my_num)
    TextView tvMyNum;
    /**
     * Number shown in tvMyNum: pendingNum plus the number of waiting drug orders.
     */
    private int totalOrderNum;
    /**
     * Sum of the four needs counts from onNeedsNumLoaded, kept so onDrugOrdersLoaded can recompute
     * the total whichever result arrives last.
     */
    private int pendingNum;
    private String fromActivity;
    /**
     * Kept in a field so onDestroy can remove this same listener from the chat client.
     */
    private HxConnectionListener connectionListener;


    /**
     * Created on the main thread with that thread's Looper, so messages sent from the Timer thread
     * are handled on the main thread, where the presenter call and the view updates happen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // what 1 is the poll tick from startPolling; the refresh runs only while both a token
            // and a user id are stored.
            if (msg.what == 1) {
                String userId = (String) SpUtil.get("user_id", "");
                if (!TextUtils.isEmpty((String) SpUtil.get("token", "")) && !TextUtils.isEmpty(userId)) {
                    // Same doctor-application request the tab touch listeners send; its result
                    // lands in showDoctorApplies.
                    presenter.loadDoctorApplies(new DoctorApplyReq(1, 1000, (String) SpUtil.get("user_id", ""), 1), false);
                }
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Reacts to chat-server disconnects. A removed account only gets a toast, a login on another
     * device forces a full logout, and any other error code is only logged.
     */
    private class HxConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            EMLog.d("global listener", "onDisconnect" + error);
            if (error == EMError.USER_REMOVED) {
                ToastUtil.showAppToast("账号被删");
            } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                // forceLogout clears stored login data and starts the login screen; here it is
                // handed to ThreadHelper to run.
                ThreadHelper.getInstance().execute(() -> forceLogout());
            }
        }
    }

    /**
     * Records each new instance in the static field as soon as it is constructed, before onCreate
     * runs.
     */
    public MainActivity() {
        instance = this;
    }

    /**
     * EventBus subscriber for String events; only readMessage refreshes the unread chat count, and
     * the stored user id must parse as an int or Integer.parseInt throws. Every String post also
     * reaches homeStatus, and each method ignores values it does not handle.
     */
    @Subscribe
    public void getMessageNum(String type) {
        if ("readMessage".equals(type)) {
            String userId = (String) SpUtil.get("user_id", "");
            if (!TextUtils.isEmpty((String) SpUtil.get("token", "")) && !TextUtils.isEmpty(userId)) {
                presenter.loadUnreadMessageCount(Integer.parseInt(userId), false);
            }
        }
    }

    /**
     * EventBus subscriber that logs the chat client in with the credentials in a posted LoginBean,
     * the same login onCreate does for an intent extra.
     */
    @Subscribe
    public void tzHxLogin(LoginBean loginBean) {
        // The check fails only when both the username and the password are empty; if just one
        // field is empty, the login is still attempted.
        if (TextUtils.isEmpty(loginBean.hx_username)
                && TextUtils.isEmpty(loginBean.hx_password)) {
            showToast("登录聊天服务器失败");
            return;
        }
        EMClient.getInstance().login(loginBean.hx_username, loginBean.hx_password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // 登录服务器成功，加载所有的群聊和会话
                EMClient.getInstance().groupManager().loadAllGroups();
                // On success, the saved groups and conversations are loaded into the chat client;
                // progress and errors are ignored.
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Builds the coupon dialog from a layout that holds two alternative blocks. Exactly one coupon
     * uses the ll_coupon1 block with the views suffixed _one; any other count uses ll_coupon2 with
     * the unsuffixed views. In both, the close icon dismisses the dialog and the underlined link
     * opens CouponListActivity.
     */
    private void showCouponDialog(List<CouponListInfo> couponList) {
        CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_coupon);
        ImageView colseOne = dialog.findViewById(R.id.iv_close);
        RecyclerView rcOne = dialog.findViewById(R.id.rc_coupon);
        LinearLayout llOne = dialog.findViewById(R.id.ll_coupon);
        TextView tvOne = dialog.findViewById(R.id.tv_coupon);
        ImageView colsetwo = dialog.findViewById(R.id.iv_close_one);
        RecyclerView rctwo = dialog.findViewById(R.id.rc_coupon_one);
        LinearLayout lltwo = dialog.findViewById(R.id.ll_coupon_one);
        TextView tvtwo = dialog.findViewById(R.id.tv_coupon_one);
        LinearLayout ll1 = dialog.findViewById(R.id.ll_coupon1);
        LinearLayout ll2 = dialog.findViewById(R.id.ll_coupon2);

        if (couponList.size() == 1) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            rctwo.setLayoutManager(new LinearLayoutManager(context));
            rctwo.setAdapter(new CouponAdapter(R.layout.item_coupon, couponList));
            // setFlags replaces every paint flag, which also clears anti-aliasing, so
            // anti-aliasing is switched back on right after.
            tvtwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvtwo.getPaint().setAntiAlias(true);//抗锯齿
            colsetwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            lltwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, CouponListActivity.class));
                    dialog.dismiss();
                }
            });
        } else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            rcOne.setLayoutManager(new LinearLayoutManager(context));
            rcOne.setAdapter(new CouponAdapter(R.layout.item_coupon, couponList));
            tvOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvOne.getPaint().setAntiAlias(true);//抗锯齿
            colseOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            llOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, CouponListActivity.class));
                    dialog.dismiss();
                }
            });
        }
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Asks the user to grant the floating-window permission; only Confirm hands off to
     * PermissionUtils and marks the request as made.
     */
    private void showFloatPermissionDialog() {
        CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvCancel.setText("取消");
        tvConfirm.setText("确认");
        tvContent.setText(R.string.call_open_float_permission);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestFloatPermission(context);
                floatPermissionRequested = true;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the fragment for the checked tab in one transaction. The tab's fragment is created and
     * added on first use, tagged with its class's simple name; then every added fragment is hidden
     * and the current one shown, so a hidden tab keeps its state instead of being rebuilt. The
     * method is synchronized on the activity, so two calls cannot interleave, and an id outside
     * the four cases leaves currentFragment unchanged.
     */
    private synchronized void switchFragment(int checkedId) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rbt_shopping_cart:
                // contains(null) is false, so the first visit always enters this branch and
                // creates the fragment.
                if (!fragmentList.contains(shoppingCartFragment)) {
                    if (shoppingCartFragment == null)
                        shoppingCartFragment = new BuyMedicalListFragment();
                    ft.add(R.id.base_layout_view, shoppingCartFragment, shoppingCartFragment.getClass().getSimpleName());
                    fragmentList.add(shoppingCartFragment);
                }
                currentFragment = shoppingCartFragment;
                selectedTabIndex = 2;
                break;
            case R.id.rbt_shop:
                if (!fragmentList.contains(messageFragment)) {
                    if (messageFragment == null)
                        messageFragment = new MyMessageFragment();
                    ft.add(R.id.base_layout_view, messageFragment, messageFragment.getClass().getSimpleName());
                    fragmentList.add(messageFragment);
                }
                currentFragment = messageFragment;
                selectedTabIndex = 1;
                break;

            case R.id.rbt_account:
                if (!fragmentList.contains(accountFragment)) {
                    if (accountFragment == null)
                        accountFragment = new MyNewFragment();
                    ft.add(R.id.base_layout_view, accountFragment, accountFragment.getClass().getSimpleName());
                    fragmentList.add(accountFragment);
                }
                currentFragment = accountFragment;
                selectedTabIndex = 3;

                break;
            case R.id.rbt_reminder:
                if (!fragmentList.contains(reminderFragment)) {
                    if (reminderFragment == null)
                        reminderFragment = new ReminderFragment();
                    ft.add(R.id.base_layout_view, reminderFragment, reminderFragment.getClass().getSimpleName());
                    fragmentList.add(reminderFragment);
                }
                currentFragment = reminderFragment;
                // The reminder tab shares index 3 with the account tab.
                selectedTabIndex = 3;
                break;
            default:
                break;
        }
        //切换界面
        for (int i = 0; i < fragmentList.size(); i++) {
            // Every fragment is hidden first, including the current one; the show call below
            // overrides that for the current fragment within the same transaction.
            ft.hide(fragmentList.get(i));
        }
        ft.show(currentFragment);
        // commit does not apply the transaction at once; the fragment manager runs it later on the
        // main thread.
        ft.commit();
    }

    //切换底部导航重置首页
    private void resetHome() {
        // Goes through the static instance rather than this, so it acts on whichever MainActivity
        // was constructed last.
        MainActivity.getInstance().resetHomeTab();
    }

    /**
     * Cancelling stops future ticks. Setting the field to null lets startPolling make a fresh
     * Timer, since a cancelled Timer cannot schedule again.
     */
    private void stopPollTimer() {
        if (null != pollTimer) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    //上传位置
    private void uploadLocation(BDLocation location) {
        String district = location.getDistrict();
        String city = location.getCity();
        String province = location.getProvince();
        // Sends the district, city and province with a fixed fourth argument. The response and any
        // failure are ignored, so nothing retries a failed upload.
        ApiClient.getService1().uploadLocation(new UploadLocationReq(district, city, province, "1")).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {


            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * 友盟移除设备绑定用户
     */
    private void logoutClearData() {
        // Removes the push alias bound in onCreate, using the same user id and alias type. It must
        // run before user_id is removed below; otherwise the lookup would get the empty default.
        MyApplication.getInstance().getPushAgent().deleteAlias((String) SpUtil.get("user_id", ""), "PATIENT_ANDROID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
            }
        });
        // The chat logout result is ignored, so the local data below is cleared whether or not the
        // logout succeeds.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // Every logged-in check in this class reads the token, so after these removals polling,
        // badge loads and the tab login guards all treat the user as logged out.
        SpUtil.remove("token");
        SpUtil.remove("user_id");
        SpUtil.remove("mobile");
        SpUtil.remove("login");
    }

    /**
     * Returns the last constructed MainActivity, or null before any has been constructed.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Fetches a name and stores it in AppConstants.huaWeiKg only when the reply has code 0 and a
     * non-empty name; otherwise the previous value stays.
     */
    private void loadHuaWeiKg() {
        ApiClient.getService1().checkHw().enqueue(new retrofit2.Callback<Result<HuaWeiKg>>() {
            @Override
            public void onResponse(Call<Result<HuaWeiKg>> call, Response<Result<HuaWeiKg>> response) {
                if (response.body() != null && response.body().code == 0
                        && !TextUtils.isEmpty(response.body().data.name)) {
                    AppConstants.huaWeiKg = response.body().data.name;
                }
            }

            @Override
            public void onFailure(Call<Result<HuaWeiKg>> call, Throwable t) {

            }
        });
    }

    //选中首页
    public void selectHomeTab() {
        // Checks the first button of the bottom group. Checking a RadioButton that is already
        // checked fires no change, so the fragment switches only when another tab was selected.
        checkBottomTab(0);
    }

    /**
     * Does the same as selectHomeTab; onCreate and resetHome call it under this name.
     */
    public void resetHomeTab() {
        checkBottomTab(0);
    }

    @Override
    protected void initViews() {
        getImmersionBar().reset().statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();

    }


    /**
     * Asks the server to grant new-user coupons. The dialog appears only for a code 0 reply whose
     * data reports a grant with a non-empty list; failures and all other replies show nothing.
     */
    private void checkCouponGrant() {
        ApiClient.getService1().grantNewUserCoupon().enqueue(new retrofit2.Callback<Result<CouponGrantUserBean>>() {
            @Override
            public void onResponse(Call<Result<CouponGrantUserBean>> call, Response<Result<CouponGrantUserBean>> response) {
                if (null == response.body() || response.body().code != 0) return;
                if (null != response.body().data && response.body().data.grantStatus && response.body().data.couponList.size() > 0) {
                    showCouponDialog(response.body().data.couponList);
                }
            }

            @Override
            public void onFailure(Call<Result<CouponGrantUserBean>> call, Throwable t) {

            }
        });
    }

    /**
     * On KitKat and later, prompts for the overlay permission when it is missing and no request is
     * pending. showAppointmentDialog needs that permission for its overlay window type.
     */
    protected void checkFloatPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!PermissionUtils.hasFloatPermission(context) && !floatPermissionRequested) {
                showFloatPermissionDialog();
            }
        }
    }

    /**
     * 底部导航切换
     *
     * @param index
     */
    public void checkBottomTab(int index) {
        ((RadioButton) rgBaseBottom.getChildAt(index)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every check change, whether from a touch or from checkBottomTab, swaps the visible
        // fragment.
        switchFragment(checkedId);
    }

    @Subscribe
    public void homeStatus(String status) {
        // Both logout strings hide the two badges and close this screen. forceLogout posts
        // LogOutQz itself, so this activity also finishes on a forced logout.
        if ("LogOut".equals(status)) {
            tvMessage.setVisibility(View.GONE);
            tvTx.setVisibility(View.GONE);
            finish();
        } else if ("LogOutQz".equals(status)) {
            tvMessage.setVisibility(View.GONE);
            tvTx.setVisibility(View.GONE);
            finish();
        }


    }

    @Override
    public void showProfile(Object showNoticeResult) {
        // The result arrives as an Object whose text may be a decimal such as 4.0, so it is parsed
        // as a double and truncated; non-numeric text throws NumberFormatException.
        double count = Double.valueOf(showNoticeResult.toString());
        noticeCount = (int) count;
        // The badge shows messageCount + systemMessageCount, and when both are zero it is hidden
        // even if there are notices. Example: notices 4 with 0 and 0 shows the badge and then
        // hides it; notices 4 with 2 and 1 shows 3.
        if (noticeCount > 0) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("" + (messageCount + systemMessageCount));
        }
        if (messageCount == 0 && systemMessageCount == 0) {
            tvMessage.setVisibility(View.GONE);
        }


    }

    @Override
    public void showRecordsResult(Result<Object> result) {
        // Round-trips result.data through Gson into a fastjson object to read its count field as
        // text, then parses it as a double, so 2.0 becomes 2. A missing count gives null, and
        // Double.valueOf then throws.
        systemMessageCount = Double.valueOf(JSON.parseObject(new GsonBuilder().disableHtmlEscaping().create().toJson(result.data)).getString("count")).intValue();
        if (systemMessageCount > 0) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("" + (messageCount + systemMessageCount));
        }
        if (messageCount == 0 && systemMessageCount == 0) {
            tvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks from the implemented contracts that this screen does not need are left empty.
     */
    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalList) {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> newMedicalRecords) {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> medicalList) {
        int size = medicalList.size();

    }

    @Override
    public void showMedications(List<MedicationList> medicationLists) {

    }

    @Override
    public void showConfirmResult(Result<Object> confirmMedicationBean) {

    }

    /**
     * Same badge rule as showProfile, with this value becoming messageCount: for example, 2 here
     * with 3 system messages shows 5.
     */
    @Override
    public void showRecordStatus(Object result) {
        double count = Double.valueOf(result.toString());
        messageCount = (int) count;
        if (messageCount > 0) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText("" + (messageCount + systemMessageCount));
        }
        if (messageCount == 0 && systemMessageCount == 0) {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onPersonInfoLoaded(PersonBean detail) {

    }

    @Override
    public void showHistoryResult(Object result) {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> doctorList) {

    }

    //获取订单数量
    @Override
    public void onNeedsNumLoaded(NeedsNumBean data) {
        // All four counts arrive as strings and must parse as ints. Example: published 1, in
        // process 0, quoted 2 and refund 0 give pendingNum 3, and with 2 waiting drug orders
        // tvMyNum shows 5.
        pendingNum = Integer.parseInt(data.publishedNum) + Integer.parseInt(data.inprocessNum) + Integer.parseInt(data.quotedNum) + Integer.parseInt(data.refundNum);
        // Uses the waiting list from the last onDrugOrdersLoaded, which stays empty until that
        // call arrives, so the badge ends up correct whichever result comes second.
        totalOrderNum = pendingNum + waitingOrders.size();
        if (totalOrderNum == 0) {
            tvMyNum.setVisibility(View.GONE);
        } else {
            tvMyNum.setVisibility(View.VISIBLE);
        }
        // The text is set even when the badge is hidden, so it is already current when the badge
        // shows again.
        tvMyNum.setText("" + totalOrderNum);
    }

    @Override
    public void onNeedsStatusNumLoaded(NeedsNumBean data) {

    }

    @Override
    public void onDrugOrdersLoaded(List<DrugOrderBean> data) {
        // Cleared first so each load replaces the list instead of adding duplicates.
        waitingOrders.clear();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Only orders with status wait count toward the badge; all other statuses are
                // dropped.
                if ("wait".equals(data.get(i).status)) {
                    waitingOrders.add(data.get(i));
                }
            }
        }
        // pendingNum stays 0 until onNeedsNumLoaded has run.
        totalOrderNum = pendingNum + waitingOrders.size();
        if (totalOrderNum == 0) {
            tvMyNum.setVisibility(View.GONE);
        } else {
            tvMyNum.setVisibility(View.VISIBLE);
        }
        tvMyNum.setText("" + totalOrderNum);
    }

    @Override
    public void onQuantityLoaded(OwQuantityBean owQuantityBean) {

    }

    @Override
    public void onObjectLoaded(Object couponCount) {

    }

    @Override
    public void showYyDetail(YyDetailBean yyBean) {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object result, String showType) {

    }

    @Override
    public void onFriendCodeLoaded(FriendCodeBean friendCodeBean) {

    }

    @Override
    public void onDrugOrdersStart() {

    }

    @Override
    public void onCouponCountFinished() {

    }

    @Override
    public void onDeleteOrderStart() {

    }

    @Override
    public void onDeleteOrderSuccess(Object data) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> result) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> allowances) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showTxConfigSaved(Object result) {

    }

    @Override
    public void showPrescriptions(Result<Object> result) {

    }

    @Override
    public void showTxConfig(TxConfigReq txConfigReq, int position) {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void onConfirmStart() {

    }

    @Override
    public void onConfirmSuccess(Object data) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void onCancelStart() {

    }

    @Override
    public void onCancelSuccess(Object data) {

    }

    @Override
    public void onResultReceived(Result<Object> result) {
    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorSaved(Object result, String showType, int typeName) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String type, String reason, int spId) {

    }


    @Override
    public void onRequestStart() {

    }


    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onCancel() {

    }


    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onPatientListEmpty() {

    }

    @Override
    public void onCertificateLoaded(PatientCertificateBean result) {

    }

    @Override
    public void onPersonDetail(PersonBean personBean) {

    }

    @Override
    public void onLogisticsLoaded(Result<List<LogisticsBean>> result) {

    }

    @Override
    public void onLogisticsDetailLoaded(List<LogisticsDetailBean> data) {

    }

    @Override
    public void onLogisticsDetailStart() {

    }

    @Override
    public void onRetryComplete() {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean reminderBean, String type) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctorApplies) {
        // The parameter shadows the field; its items are copied into the field's own list. A
        // non-zero size is shown on tvTx, and zero hides the badge.
        this.doctorApplies.clear();
        this.doctorApplies.addAll(doctorApplies);
        if (this.doctorApplies.size() > 0) {
            tvTx.setVisibility(View.VISIBLE);
            tvTx.setText("" + this.doctorApplies.size());
        }
        if (this.doctorApplies.size() == 0) {
            tvTx.setVisibility(View.GONE);
        }

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showExchangeResult(Object result) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> result) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onIllnessBaseLoaded(IllnessBaseReq data) {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void showStatusLoading() {
    }

    /**
     * Ticks at once and then every 20000 ms on the Timer's own thread; each tick only posts what=1
     * to the Handler, which does the work on the main thread. onResume calls this each time,
     * making a fresh Timer after onPause cancelled the previous one.
     */
    private void startPolling() {
        pollTimer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        pollTimer.schedule(tt, 0, 20000);
    }

    /**
     * Created in onCreate and stopped in onStop. The address option matters because
     * LocationReceiver drops any fix without a city.
     */
    private void startLocation() {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(locationReceiver);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");//设置是bd09ll坐标类型
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setIsNeedAddress(true);//设置是否进行反地理编码
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate stops the fragment manager from
        // restoring old tab fragments. fragmentList always starts empty, so restored fragments
        // would otherwise sit untracked in the container beneath newly added ones.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);//这里使用的是基类Activity
        // Created before any presenter call so the order callbacks can read it.
        waitingOrders = new ArrayList<>();
        // Registered before the finishActivity post below, so this activity also receives that
        // String; neither of its String subscribers acts on that value.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // On any new message the listener refreshes the unread count; on a command message of type
        // doctorAcceptAppointment it opens the appointment dialog. All other types are ignored.
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // The refresh is handed to ThreadHelper and runs only when a token and a user id
                // are stored.
                ThreadHelper.getInstance().execute(() -> {
                    String userId = (String) SpUtil.get("user_id", "");
                    if (!TextUtils.isEmpty((String) SpUtil.get("token", "")) && !TextUtils.isEmpty(userId)) {
                        presenter.loadUnreadMessageCount(Integer.parseInt(userId), false);
                    }
                });
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    message.ext().toString();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // The extension map is serialized with Gson and read back as a fastjson object
                    // so msgType can be looked up by name; a message without msgType gives null,
                    // which matches no type.
                    String ext = gsonBuilder.create().toJson(message.ext());
                    JSONObject asJsonObject = (JSONObject) GsonUtils.fromJsonType(ext, new TypeToken<JSONObject>() {
                    }.getType());
                    String msgType = asJsonObject.getString("msgType");
                    if ("doctorAcceptAppointment".equals(msgType)) {
                        // One dialog is built per matching message in the batch, each handed to
                        // ThreadHelper.
                        ThreadHelper.getInstance().execute(() -> showAppointmentDialog(message));
                    }
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        };

        // Removed again in onDestroy so the chat client stops calling into this activity.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

        fragmentManager = getSupportFragmentManager();
        // The listener is set before any tab is checked later in onCreate, so that first check
        // creates and shows the initial fragment.
        rgBaseBottom.setOnCheckedChangeListener(this);
        // Must exist before the first tab is checked below, because switchFragment reads it.
        fragmentList = new ArrayList<>();
        EventBus.getDefault().post("finishActivity");
        // Read only once here. The touch listeners below keep this value, so their refresh runs
        // only if a user id was stored when the activity was created.
        String userId = (String) SpUtil.get("user_id", "");

        // On finger-up without a token, the touch is consumed and the login screen opens, so the
        // account tab never gets checked while logged out. Returning false otherwise lets the
        // normal click check the tab.
        rbtAccount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                        startActivity(new Intent(context, NewLoginActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });
        // Besides the same login guard, a logged-in touch refreshes the unread count and the
        // doctor applications before the tab switches.
        rbtReminder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (!TextUtils.isEmpty((String) SpUtil.get("token", "")) && !TextUtils.isEmpty(userId)) {
                        presenter.loadUnreadMessageCount(Integer.parseInt(userId), false);
                        presenter.loadDoctorApplies(new DoctorApplyReq(1, 1000, (String) SpUtil.get("user_id", ""), 1), false);
                    }
                    // Checked after the refresh, so with a stored token the tab still switches
                    // even when the captured user id was empty and the refresh was skipped.
                    if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                        startActivity(new Intent(context, NewLoginActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });
        // Behaves the same as the reminder tab listener.
        rbtShop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (!TextUtils.isEmpty((String) SpUtil.get("token", "")) && !TextUtils.isEmpty(userId)) {
                        presenter.loadUnreadMessageCount(Integer.parseInt(userId), false);
                        presenter.loadDoctorApplies(new DoctorApplyReq(1, 1000, (String) SpUtil.get("user_id", ""), 1), false);
                    }
                    if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                        startActivity(new Intent(context, NewLoginActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });


        //友盟绑定用户推送
        if (!TextUtils.isEmpty((String) SpUtil.get("user_id", ""))) {
            // Binds this device's push alias to the user id with the PATIENT_ANDROID type;
            // logoutClearData deletes the same pair, and the result callback is ignored.
            MyApplication.getInstance().getPushAgent().setAlias((String) SpUtil.get("user_id", ""), "PATIENT_ANDROID", (boolean isSuccess, String message) -> {
            });

        }
        // Push launches carry a source and a list of reminder ids; both are null for an ordinary
        // start.
        pushType = getIntent().getStringExtra("push");
        remindIds = getIntent().getIntegerArrayListExtra("RemindIdsInfo");

        // All three branches check the first tab, so the screen always opens there; only a miPush
        // launch also posts the reminder id list on EventBus to its subscribers.
        if ("miPush".equals(pushType)) {
            selectHomeTab();
            EventBus.getDefault().post(remindIds);
        } else if ("remind".equals(AppConstants.serverUrl)) {
            selectHomeTab();
        } else {
            resetHomeTab();
        }

        // Set to true on every creation. The notification prompt below reads it when no earlier
        // prompt time is stored, and either prompt button sets it back to false.
        SpUtil.put(AppConstants.idCard, true);

        //是否开启通知 true：开启 false：否
        notificationsEnabled = androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
        lastNotifyTime = System.currentTimeMillis();
        if (!notificationsEnabled) {//未打开推送消息通知
            if (!TextUtils.isEmpty((String) SpUtil.get(AppConstants.deviceToken, ""))) {
                // deviceToken holds the last prompt time as decimal milliseconds written by the
                // dialog buttons; any other text makes parseLong throw.
                long lastPromptTime = Long.parseLong((String) SpUtil.get(AppConstants.deviceToken, ""));
                long timeCha = lastNotifyTime - lastPromptTime;
                // Whole days since the last prompt, truncated. 30 h is 108,000,000 ms, and
                // 108,000,000 / 86,400,000 = 1, so the dialog shows; 23 h gives 0, so it does not.
                int day = (int) (timeCha / (1000 * 60 * 60 * 24));
                if (day >= 1) {//间隔1天
                    CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_notification);
                    TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                    TextView tvOK = dialog.findViewById(R.id.tv_confirm);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Either choice restarts the one-day wait by storing the current time.
                            SpUtil.put(AppConstants.deviceToken, System.currentTimeMillis() + "");
                            dialog.dismiss();
                        }
                    });
                    tvOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpUtil.put(AppConstants.deviceToken, System.currentTimeMillis() + "");
                            Intent localIntent = new Intent();
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // GINGERBREAD and later open this app's details page through a package
                            // URI; the FROYO branch uses the older settings screen with the
                            // package name as an extra.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                localIntent.setAction(Intent.ACTION_VIEW);
                                localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                            startActivity(localIntent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

            } else if ((Boolean) SpUtil.get(AppConstants.idCard, false)) {
                // First prompt, shown when no prompt time is stored yet. Both buttons clear idCard
                // and store the time, so later launches follow the one-day rule above.
                CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_notification);
                TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                TextView tvOK = dialog.findViewById(R.id.tv_confirm);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtil.put(AppConstants.idCard, false);
                        SpUtil.put(AppConstants.deviceToken, System.currentTimeMillis() + "");
                        dialog.dismiss();
                    }
                });
                tvOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtil.put(AppConstants.idCard, false);
                        SpUtil.put(AppConstants.deviceToken, System.currentTimeMillis() + "");
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(localIntent);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

        }

        if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
            // Loaded only when a token is stored; the result comes back through the
            // MedicalContract view callbacks.
            presenter.loadMedicalList(new HistoryReq(1, 1000, (String) SpUtil.get("user_id", ""), 0), false);
        }

        //登录
        connectionListener = new HxConnectionListener();
        EMClient.getInstance().addConnectionListener(connectionListener);
        // A LoginBean passed by the launching screen triggers the chat login here; without one,
        // onCreate does no chat login.
        Serializable intentLoginBean = getIntent().getSerializableExtra("resLoginInfo");

        if (intentLoginBean != null) {
            LoginBean loginBean = (LoginBean) intentLoginBean;
            if (TextUtils.isEmpty(loginBean.hx_username)
                    && TextUtils.isEmpty(loginBean.hx_password)) {
                showToast("登录聊天服务器失败");
                // This return also skips checkCouponGrant and startLocation, which leaves
                // locationClient null.
                return;
            }
            EMClient.getInstance().login(loginBean.hx_username, loginBean.hx_password, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // 登录服务器成功，加载所有的群聊和会话
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {

                }
            });
        }
        // Runs on every creation; the dialog appears only when the server reports a grant.
        checkCouponGrant();
        startLocation();
    }

    @Override
    public void onBackPressed() {
        // Example: a second press 1500 ms after the toast finishes the activity; one 2500 ms after
        // it shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.showToast(context, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the poll timer, leaves EventBus and removes both chat listeners so none of them
        // calls into this finished instance. The two extra presenters are detached only if
        // onResume created them.
        super.onDestroy();
        stopPollTimer();
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (connectionListener != null)
            EMClient.getInstance().removeConnectionListener(connectionListener);
        if (accountPresenter != null)
            accountPresenter.detachView();
        if (drugOrderPresenter != null)
            drugOrderPresenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the overlay-permission screen is handled. The flag is cleared so a
        // later checkFloatPermission can prompt again, and a toast reports if the permission is
        // still missing.
        if (requestCode == floatPermissionRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                floatPermissionRequested = false;
                if (!PermissionUtils.hasFloatPermission(context)) {
                    Toast.makeText(context, getString(R.string.alert_window_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pushType = intent.getStringExtra("push");
        remindIds = intent.getIntegerArrayListExtra("RemindIdsInfo");
        // A reminder push reaching the running screen (singleTask) shows the home tab and passes its
        // ids on, as onCreate does.
        if ("miPush".equals(pushType)) {
            selectHomeTab();
            EventBus.getDefault().post(remindIds);
        }
        // A blank tag means the intent came from no named caller, and the early return skips the
        // tag check.
        fromActivity = intent.getStringExtra("FROM_ACTIVITY");
        if (StringUtils.isBlankString(fromActivity))
            return;
        // Returning from account closure runs the new-user coupon check again.
        if ("LogOffAccountSuccessActivity".equals(fromActivity)) {
            checkCouponGrant();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps the 20-second poll running only while the screen is in the
        // foreground; onResume starts it again.
        stopPollTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        String userId = (String) SpUtil.get("user_id", "");
        // Everything below needs a logged-in user, and the stored user id must parse as an int.
        if (!TextUtils.isEmpty((String) SpUtil.get("token", "")) && !TextUtils.isEmpty(userId)) {
            startPolling();
            presenter.loadNoticeUnreadCount();
            presenter.loadUnreadMessageCount(Integer.parseInt(userId), false);
            //获取订单数量
            if (accountPresenter == null) {
                // Each extra presenter is created and attached on the first logged-in resume and
                // reused after that; onDestroy detaches them.
                accountPresenter = new AccountPresenter();
                accountPresenter.attachView(this);
            }
            if (drugOrderPresenter == null) {
                drugOrderPresenter = new DrugOrderPresenter();
                drugOrderPresenter.attachView(this);
            }
            // These two loads feed onNeedsNumLoaded and onDrugOrdersLoaded, which together set the
            // tvMyNum total.
            accountPresenter.loadNeedsNumList();
            drugOrderPresenter.loadDrugOrders(new DoctorReq(10, 1000, 1), false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onCreate may return before the location client is created
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * PopupWindow form of the appointment notice. It is inflated with the activity on top of
     * ActivityStack but shown over this activity's decor view, and it dims the window to 0.3 while
     * both buttons restore full opacity before dismissing. The message's ext must carry doctorInfo
     * and patientInfo as JSON text and an integer scheduleId, or the lookups throw.
     */
    private void showAppointmentPopup(EMMessage message) {
        View contentView = LayoutInflater.from(ActivityStack.getInstance().currentActivity()).inflate(R.layout.dialog_appointment, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.anim.anim_pop);
        setWindowAlpha(0.3f);
        popupWindow.setOutsideTouchable(false);
        // Outside touches do not dismiss it, so the Ignore and View buttons are the only ways the
        // code here closes it.
        popupWindow.setFocusable(false);
        GsonBuilder gsonBuilder = new GsonBuilder();
        String ext = gsonBuilder.create().toJson(message.ext());
        JSONObject asJsonObject = (JSONObject) GsonUtils.fromJsonType(ext, new TypeToken<JSONObject>() {
        }.getType());
        JSONObject doctorInfo = JSON.parseObject(asJsonObject.getString("doctorInfo"));
        JSONObject patientInfo = JSON.parseObject(asJsonObject.getString("patientInfo"));
        String doctorUrl = doctorInfo.getString("docphotourl");
        String headpic = patientInfo.getString("headpic");
        String docname = doctorInfo.getString("docname");
        int scheduleId = asJsonObject.getInteger("scheduleId");
        asJsonObject.getString("msgType");
        CircularImageView ivHeadPic = contentView.findViewById(R.id.iv_patient);
        CircularImageView ivDoctor = contentView.findViewById(R.id.iv_doctor);
        TextView tvWatch = contentView.findViewById(R.id.tv_watch);
        TextView tvIgnore = contentView.findViewById(R.id.tv_ignore);
        TextView tvName = contentView.findViewById(R.id.tv_patient_name);
        TextView tvAppoint = contentView.findViewById(R.id.tv_appointment);
        ivHeadPic.setBorderColor(getResources().getColor(R.color.color_def0ed));
        ivDoctor.setBorderColor(getResources().getColor(R.color.color_def0ed));
        tvAppoint.setText(docname + "接受了您的预约");
        ivHeadPic.setBorderWidth(5);
        ivDoctor.setBorderWidth(5);
        tvIgnore.setOnClickListener(v -> {
            // Restores the window alpha that was lowered when the popup opened.
            setWindowAlpha(1f);
            popupWindow.dismiss();
        });
        tvName.setText(docname);
        tvWatch.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, AppointmentDetailActivity.class);
            intent.putExtra("scheduleId", scheduleId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            setWindowAlpha(1f);
            popupWindow.dismiss();
        });

        com.bumptech.glide.Glide.with(getApplicationContext()).load(headpic).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivHeadPic);
        com.bumptech.glide.Glide.with(getApplicationContext()).load(doctorUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivDoctor);

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centered over this activity's window, whichever activity inflated its content.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Dialog form that the chat command listener uses. Because it is built on the activity at the
     * top of ActivityStack, it can appear over whatever screen is open.
     */
    private void showAppointmentDialog(EMMessage message) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        String ext = gsonBuilder.create().toJson(message.ext());
        JSONObject asJsonObject = (JSONObject) GsonUtils.fromJsonType(ext, new TypeToken<JSONObject>() {
        }.getType());
        JSONObject doctorInfo = JSON.parseObject(asJsonObject.getString("doctorInfo"));
        JSONObject patientInfo = JSON.parseObject(asJsonObject.getString("patientInfo"));
        String doctorUrl = doctorInfo.getString("docphotourl");
        String headpic = patientInfo.getString("headpic");
        String docname = doctorInfo.getString("docname");
        int scheduleId = asJsonObject.getInteger("scheduleId");
        CustomDialog dialog = new CustomDialog(ActivityStack.getInstance().currentActivity(), R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_appointment);
        // An overlay window type lets the dialog float above other windows: Android O and later
        // need TYPE_APPLICATION_OVERLAY, older versions use TYPE_SYSTEM_ALERT, and both require
        // the overlay permission that checkFloatPermission asks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Objects.requireNonNull(dialog.getWindow()).setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            Objects.requireNonNull(dialog.getWindow()).setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        CircularImageView ivHeadPic = dialog.findViewById(R.id.iv_patient);
        CircularImageView ivDoctor = dialog.findViewById(R.id.iv_doctor);
        TextView tvWatch = dialog.findViewById(R.id.tv_watch);
        TextView tvIgnore = dialog.findViewById(R.id.tv_ignore);
        TextView tvName = dialog.findViewById(R.id.tv_patient_name);
        TextView tvAppoint = dialog.findViewById(R.id.tv_appointment);
        ivHeadPic.setBorderColor(getResources().getColor(R.color.color_def0ed));
        ivDoctor.setBorderColor(getResources().getColor(R.color.color_def0ed));
        tvAppoint.setText(docname + "接受了您的预约");
        ivHeadPic.setBorderWidth(5);
        ivDoctor.setBorderWidth(5);
        tvIgnore.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The name field shows the doctor's name, the same name used in the accepted text above.
        tvName.setText(docname);
        // The scheduleId extra opens AppointmentDetailActivity for that schedule, and NEW_TASK is
        // set because the dialog may sit over another screen.
        tvWatch.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, AppointmentDetailActivity.class);
            intent.putExtra("scheduleId", scheduleId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            dialog.dismiss();
        });

        // Both images load through Glide with the application context and corners rounded by
        // RoundedCornersTransform(8).
        com.bumptech.glide.Glide.with(getApplicationContext()).load(headpic).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivHeadPic);
        com.bumptech.glide.Glide.with(getApplicationContext()).load(doctorUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivDoctor);
        dialog.show();
    }

    /**
     * Changes the alpha of this activity's whole window: 0.3f dims it behind the popup, and 1f
     * restores it.
     */
    private void setWindowAlpha(Float values) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = values;
        getWindow().setAttributes(params);
    }

    /**
     * Runs when the chat server reports a login on another device. Local data is cleared first;
     * then LogOutQz lets subscribers such as homeStatus close their screens, every activity in the
     * stack is finished, and the login screen starts in a new task.
     */
    private void forceLogout() {
        ToastUtil.showAppToast("您的账号已在其他地方登录,请重新登录.");
        logoutClearData();
        EventBus.getDefault().post("LogOutQz");
        ActivityStack.getInstance().finishAllActivities();
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setClass(getApplicationContext(), NewLoginActivity.class);
        startActivity(mIntent);
        resetHome();
    }
}
