/*
 * Shows a chat screen that hosts a ChatFragment and adds a title bar, a doctor badge and a report
 * popup. start2 puts the conversation extras on the intent, parseIntent copies them into fields,
 * and initView builds the fragment from the same values. initView then starts two asynchronous
 * requests, one for doctor details and one for chat login credentials. Their results fill
 * doctorInfo and patientHxInfo, which the report popup needs before it can open
 * ChatReportActivity. State is also shared through static AppConstants fields: this screen reads
 * avatarUrl, isLoading and cardNo, and writes keyword, hospital, pendingName and department.
 */
package com.sellalin.user.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.chat.EMClient;
import com.sellalin.user.R;
import com.sellalin.user.bean.PatientHxBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.helper.AppManager;
import com.sellalin.user.helper.provider.ChatUserProvider;
import com.sellalin.user.hx.base.BaseInitActivity;
import com.sellalin.user.hx.domain.EaseUser;
import com.sellalin.user.hx.widget.EaseTitleBar;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends BaseInitActivity implements EaseTitleBar.OnBackPressListener, EaseTitleBar.OnRightClickListener, ChatFragment.ChatEventListener, EMMultiDeviceListener {
    /**
     * Read from the intent; passed to the fragment in its arguments and used as the lookup key for
     * the display nickname.
     */
    private String conversationId;
    private int chatType;
    private String username;
    private String headUrl;
    private String nickname;
    private TextView titleText;
    private TextView reportView;
    private ChatFragment chatFragment;
    /**
     * Both stay null until their network responses arrive, and stay null for good if a request
     * fails, because the failure callbacks do nothing.
     */
    private DoctorListInfo doctorInfo;
    private PatientHxBean patientHxInfo;
    private ImageView exclusiveIcon;
    private RelativeLayout reportContainer;

    /**
     * Writes username into the global AppConstants.keyword before launching. The extra keys must
     * match the ones parseIntent reads.
     */
    public static void start2(Context context, String conversationId, String username, int chatType, String headUrl) {
        AppConstants.keyword = username;
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("username", username);
        intent.putExtra("headUrl", headUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_chat;
    }

    @Override
    protected void loadData() {
        super.loadData();
        refreshNickname();
    }

    /**
     * Sends two independent requests with no ordering between them. Retrofit on Android runs these
     * callbacks on the main thread, so they can touch views directly.
     */
    private void loadChatInfo(String doctorId){
        ApiClient.getService1().getDoctorBaseInfo(doctorId).enqueue(new Callback<Result<DoctorListInfo>>() {
            @Override
            public void onResponse(Call<Result<DoctorListInfo>> call, Response<Result<DoctorListInfo>> response) {
                if (response.body() != null && response.body().data != null) {
                    doctorInfo = response.body().data;
                    if(doctorInfo==null)
                        return;
                    // Besides toggling the badge, this stores "1" or "0" in the global
                    // AppConstants.hospital for other screens to read.
                    if(doctorInfo.isExclusiveDoctor){
                        //特需医生
                        AppConstants.hospital = "1";
                        exclusiveIcon.setVisibility(View.VISIBLE);
                    }else{
                        //普通医生
                        exclusiveIcon.setVisibility(View.GONE);
                        AppConstants.hospital="0";
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<DoctorListInfo>> call, Throwable t) {
            }
        });
        ApiClient.getService1().getHuanxiPassWord().enqueue(new Callback<Result<PatientHxBean>>() {
            @Override
            public void onResponse(Call<Result<PatientHxBean>> call, Response<Result<PatientHxBean>> response) {
                if (response.body() != null && response.body().data != null) {
                     patientHxInfo = response.body().data;
                    // Login is attempted when either the username or the password is non-empty.
                    if(!TextUtils.isEmpty(patientHxInfo.hx_username)||!TextUtils.isEmpty(patientHxInfo.hx_password)){
                        //环信用户名或密码不为空时，进行环信登录
                        EMClient.getInstance().login(patientHxInfo.hx_username, patientHxInfo.hx_password, new EMCallBack() {

                        @Override
                        public void onSuccess() {

                            // Groups and conversations are loaded only after a successful login.
                            // onError is empty, so a failed login leaves nothing loaded and
                            // reports nothing.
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
                }
            }

            @Override
            public void onFailure(Call<Result<PatientHxBean>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        conversationId = intent.getStringExtra("conversationId");
        // Falls back to chat type 1 when the extra is absent.
        chatType = intent.getIntExtra("chatType", 1);
        username = intent.getStringExtra("username");
        headUrl = intent.getStringExtra("headUrl");
    }

    @Override
    protected void bindFragment() {
        super.bindFragment();
        // Depends on chatFragment, which initView assigns.
        chatFragment.setChatEventListener(this);
    }

    @Override
    public void onBackPress(View view) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onNotify(String content) {
        // Any content other than these two strings is ignored. "TypingEnd" restores the nickname
        // rather than the raw username.
        if (TextUtils.equals(content, "TypingBegin")) {
            titleText.setText(getString(R.string.alert_during_typing));
        } else if (TextUtils.equals(content, "TypingEnd")) {
            refreshNickname();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LinearLayout full = findViewById(R.id.full);
        exclusiveIcon = findViewById(R.id.iv_exclusive);
        titleText = (TextView) findViewById(R.id.title_text);

        // The raw username is shown first; refreshNickname may later replace it with the
        // provider's nickname.
        titleText.setText(username);
        // A recreated screen (a rotation) keeps the fragment its fragment manager restored.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chat");
        if (chatFragment == null) {
            // New fragments receive conversationId and chatType as arguments, while username and
            // headUrl go through the constructor.
            chatFragment = new ChatFragment(username, headUrl);
            Bundle bundle = new Bundle();
            bundle.putString("conversationId", conversationId);
            bundle.putInt("chatType", chatType);
            chatFragment.setArguments(bundle);

            // The tag "chat" must match the findFragmentByTag lookup above, or a recreated screen
            // would add a second fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, chatFragment, "chat").commit();
        }
        initPlaceholder();
        // AppConstants.avatarUrl is passed as the doctor id for the lookup.
        loadChatInfo(AppConstants.avatarUrl);
        full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the outer layout calls both onBackPressed and finish.
                ChatActivity.this.onBackPressed();
                finish();
            }
        });

        // Both registrations are undone in onDestroy, so they must stay paired.
        EMClient.getInstance().addMultiDeviceListener(this);
        EventBus.getDefault().register(this);
        reportContainer=findViewById(R.id.rl_bq);
        reportView = findViewById(R.id.tv_bq);
        // isLoading hides only the report text; the container is still made visible on the next
        // line.
        if(AppConstants.isLoading){
            reportView.setVisibility(View.GONE);
        }
        reportContainer.setVisibility(View.VISIBLE);
        // The container's visibility depends on avatarUrl parsed as an integer: for example "-1"
        // hides the report row, while "12" keeps it shown.
        if(Integer.parseInt(AppConstants.avatarUrl)<0){
            reportContainer.setVisibility(View.GONE);
        }
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportPopup();
            }
        });
    }

    @Subscribe
    public void homeStatus(String status){
        if("LogOutQz".equals(status)){
            finish();
        }
    }
    private void showReportPopup() {
        // 加载举报弹窗布局
        View popView = LayoutInflater.from(mContext).inflate(R.layout.item_jubao_popup,
                null, false);
        TextView jubaoTextView = popView.findViewById(R.id.tv_smp);

        // Passing true makes the popup focusable, so together with the background drawable set
        // below, a back press or an outside tap dismisses it.
        PopupWindow popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popWindow.setAnimationStyle(R.anim.anim_pop);  //设置加载动画
        popWindow.setTouchable(true); //设置popupwindow可点击
        // Returning false does not consume the touch, so normal popup handling still applies.
        popWindow.setTouchInterceptor(new View.OnTouchListener() { //设置popupwindow外部可点击
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The view is measured before it is shown so its width is known for the offset below.
        popView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        // The x offset is -popupWidth + anchorWidth + 20, which aligns the popup's right edge with
        // the anchor's right edge and shifts it 20 px right. For example, a 300 px popup under a
        // 100 px anchor gives -180. The y offset places it 40 px below the anchor.
        popWindow.showAsDropDown(reportView,-popView.getMeasuredWidth()+reportView.getWidth()+20,40);

        jubaoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either response may still be pending or may have failed, so the report screen
                // opens only when both objects exist.
                if(patientHxInfo == null||doctorInfo==null){
                    ToastUtil.showAppToast("请检查网络");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("reportUserName",patientHxInfo.name);
                intent.putExtra("reportPhone",patientHxInfo.phone);
                intent.putExtra("doctorId",doctorInfo.doctorid);
                intent.putExtra("doctorName",doctorInfo.docname);
                intent.putExtra("doctorPhone",doctorInfo.doo_tel);
                intent.setClass(mContext, ChatReportActivity.class);
                startActivity(intent);
                // The popup is dismissed only on the success path; the toast path leaves it open.
                popWindow.dismiss();
            }
        });
    }
    private void initPlaceholder() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields are updated here; the fragment, the title and the requests started in
        // initView are not redone.
        if (intent != null) {
            parseIntent(intent);
        }
    }

    private void refreshNickname() {
        // The username is the fallback whenever there is no provider, or the provider has no user
        // for conversationId.
        nickname = username;
        ChatUserProvider provider = AppManager.getInstance().getUserProvider();
        if (provider != null) {
            EaseUser user = provider.getUser(conversationId);
            if (user != null) {
                nickname = user.getNickname();
            }
        }
        titleText.setText(nickname);
    }

    /**
     * 多设备同步事件
     */
    @Override
    public void onContactEvent(int event, String target, String ext) {
    }

    /**
     * Multi-device events are received while this screen is registered but cause no action.
     */
    @Override
    public void onActionEvent(int action, String msgId) {
    }

    @Override
    public void onGroupEvent(int event, String target, List<String> username) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initView so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().removeMultiDeviceListener(this);
       // Leaves global markers behind: pendingName becomes "CLOSE" and department is cleared.
       AppConstants.pendingName = "CLOSE" ;
        AppConstants.department="";

    }
    /**
     * Posts toUser from AppConstants.avatarUrl and hxUserName from AppConstants.cardNo. Both the
     * response and any failure are ignored.
     */
    private void sendOnlineStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("toUser",AppConstants.avatarUrl);
        params.put("hxUserName",AppConstants.cardNo);
        String toUser = AppConstants.avatarUrl;
        ApiClient.getService1().sendMessage(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first time the screen appears, so the request
        // repeats each time the user returns.
        sendOnlineStatus();
        //每次返回此界面，调用一次
    }
}
