/*
 * Settings screen that shows the app version, opens other screens or web pages from its rows, and
 * runs logout. Row clicks arrive two ways: seven ids through @OnClick into btSetting, and three
 * rows through the clickListener field attached in initViews. Logout is two-phase: btLoginOut only
 * asks the presenter, and local session data is cleared and the app restarted at the login screen
 * only when onLogoutSuccess is called back. Every other AccountView callback is empty here.
 */
package com.sellalin.user.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.FriendCodeBean;
import com.sellalin.user.bean.IllnessBaseReq;
import com.sellalin.user.bean.NeedsNumBean;
import com.sellalin.user.bean.OwQuantityBean;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.logoffaccount.LogOffAccountActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.ui.reminder.mymedicine.RemindSettingActivity;
import com.sellalin.user.ui.vip.SuggestionsActivity;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.SpUtil;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BasePresenterActivity<AccountPresenter> implements AccountContract.AccountView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.rl_logoff_acccount)
    RelativeLayout rlLogoffAccount;//注销账号

    @BindView(R.id.rl_third_sdk_info)
    RelativeLayout rlThirdSdkInfo;//第三方SDK清单

    @BindView(R.id.rl_personal_info_info)
    RelativeLayout rlPersonalInfo;//个人信息收集清单

    @Override
    protected void setContentLayout(){
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initViews(){
        tvTitle.setText("设置");
        // The label is "V" followed by whatever getVersionName returns, so a version name of 2.3.1
        // shows as V2.3.1.
        tvVersion.setText("V" + ClickUtils.getVersionName(context));

        // clickListener is a field initializer, so it is already non-null whenever initViews runs.
        rlLogoffAccount.setOnClickListener(clickListener);
        rlThirdSdkInfo.setOnClickListener(clickListener);
        rlPersonalInfo.setOnClickListener(clickListener);
    }
    @OnClick(R.id.iv_back)
    void btBack() {
        finish();
    }
    @OnClick(R.id.ll_login_out)
    void btLoginOut() {
       // Only starts the request; this class clears local data solely inside onLogoutSuccess.
       presenter.logout();
    }
    /**
     * 返回主页
     */
    private void returnToMainPage() {
        // Called last in onLogoutSuccess, after finishAllActivities and finish(), to put the
        // shared MainActivity instance back on its home tab.
        MainActivity mainActivity = MainActivity.getInstance();
        mainActivity.resetHomeTab();
    }

    private void clearLoginData() {
        // The alias to delete is read from user_id before that key is removed below; reading it
        // afterwards would give the "" default.
        String alise = (String)SpUtil.get("user_id", "");
        // Neither this alias deletion nor the chat logout below is waited on: the SpUtil keys are
        // removed right after both calls are started.
        MyApplication.getInstance().getPushAgent().deleteAlias(alise, "PATIENT_ANDROID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean success, String message) {
                String result = success + "====" + message;
            }
        });
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        //清除token
        SpUtil.remove("token");
        //清除uid
        SpUtil.remove("user_id");
        //清除手机号
        SpUtil.remove("mobile");
        // Removing the token, user_id, mobile and login keys is what marks the device as logged
        // out locally.
        SpUtil.remove("login");
    }

    @OnClick({R.id.rl_remind_setting,R.id.rl_yj_fk, R.id.rl_zc_xy, R.id.rl_fl_sm, R.id.rl_person_info,
            R.id.rl_gn_js, R.id.ll_version})
    void btSetting(View view) {
        Intent intent = null;
        // Each case matches one id from the @OnClick list above; a view with any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_yj_fk:
                //意见反馈
                intent = new Intent(context, SuggestionsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_zc_xy:
                //注册协议
                intent = new Intent(context, WebViewActivity.class);
                // Web rows pass their title and page through the WEB_TILENAME and WEB_URL extras,
                // so these key names must match what WebViewActivity reads.
                intent.putExtra("WEB_TILENAME", "注册协议");
                intent.putExtra("WEB_URL", "https://patest.clinic.example/#/protocoldoctor?uid=sda");
                startActivity(intent);
                break;
            case R.id.rl_fl_sm:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "隐私政策");
                intent.putExtra("WEB_URL", "https://patest.clinic.example/#/protocolPatient?uid=sda");
                startActivity(intent);
                break;
            case R.id.rl_person_info:
                //个人信息
                startActivity(new Intent(context, BasicPersonActivity.class));
                break;
            case R.id.rl_remind_setting:
                startActivity(new Intent(context, RemindSettingActivity.class));
                break;
            case R.id.rl_gn_js:
                //功能介绍
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "功能介绍");
                intent.putExtra("WEB_URL", "https://stafftest.clinic.example/#/patientList?uid=dsadsa" );
                startActivity(intent);
                break;
            case R.id.ll_version:
                // No version check is made; this row always shows the same toast.
                showToast("已经是最新版本");
                break;
        }
    }
    /**
     * From here on every callback except onLogoutSuccess is empty, because this screen uses only
     * the logout result.
     */
    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onPatientListEmpty() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onObjectLoaded(Object object) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onPersonDetail(PersonBean personBean) {

    }

    @Override
    public void onCertificateLoaded(PatientCertificateBean result) {

    }

    @Override
    public void onPersonInfoLoaded(PersonBean personBean) {

    }

    @Override
    public void onIllnessBaseLoaded(IllnessBaseReq request) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onRetryComplete() {

    }

    @Override
    public void onFriendCodeLoaded(FriendCodeBean bean) {

    }

    @Override
    public void onNeedsNumLoaded(NeedsNumBean bean) {

    }

    @Override
    public void onQuantityLoaded(OwQuantityBean bean) {

    }

    @Override
    public void onNeedsStatusNumLoaded(NeedsNumBean bean) {

    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {
        // Order matters: local keys are cleared before the LogOut event is posted, so any
        // subscriber that reads SpUtil already finds them gone, and only then is every activity in
        // ActivityStack finished.
        this.clearLoginData();
        EventBus.getDefault().post("LogOut");
        ActivityStack.getInstance().finishAllActivities();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, NewLoginActivity.class);
        // finish() only schedules this activity's end, so the startActivity call after it still
        // runs and opens the login screen in a new task.
        finish();
        startActivity(intent);
        returnToMainPage();
    }

    @Override
    public void onResultReceived(Result<Object> result) {

    }

    @Override
    public void onCouponCountFinished() {

    }
    /**
     * Matches the clicked view by reference against the three bound rows; a view that is none of
     * them does nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == rlLogoffAccount){
                Intent intent = new Intent(SettingActivity.this, LogOffAccountActivity.class);
                // The log-off screen gets the stored mobile number, or "" if none was saved.
                intent.putExtra("USER_PHONE",(String)SpUtil.get("mobile",""));
                startActivity(intent);
            }
            if(view == rlThirdSdkInfo){
                //第三方sdk清单
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "第三方SDK清单");
                intent.putExtra("WEB_URL", "https://patest.clinic.example/#/sdkInventory?uid=sda" );
                startActivity(intent);

            }

            if(view == rlPersonalInfo){
                //个人信息收集清单
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "个人信息收集清单");
                intent.putExtra("WEB_URL", "https://patest.clinic.example/#/personageInventory?uid=sda" );
                startActivity(intent);

            }
        }
    };

}
