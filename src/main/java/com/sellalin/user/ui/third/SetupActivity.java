/*
 * Shows the settings screen. onCreate inflates the layout, binds the title and info views, and
 * fills them in initView; all seven clickable views feed one onclick switch. Clicks open the
 * feedback screen or the agreement web page, or show a confirm dialog for clearing the cache,
 * dialing customer service or logging out. The action passed to alertDialogUtil runs from the
 * dialog's second button. The update check posts to the server, compares the returned version
 * string with the installed one, and then shows either a latest-version message or an offer to
 * download. The back key is routed through the return button, so both paths end the same way.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.BaseApp;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.MainActivity;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.ApkDownloadUtil;
import com.sellalin.user.utils.DeviceUtil;
import com.sellalin.user.utils.FileUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;

import org.json.JSONObject;

/**
 * 设置界面
 */
public class SetupActivity extends BaseActivity{
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate. Any method that touches
     * them must run after that.
     */
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;//返回按钮
    @BindView(R.id.title_txt)
    TextView titleTxt;//标题文字
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;//标题右边图标按钮
    @BindView(R.id.setup_copyright)
    TextView setupCopyright;//版权文字
    @BindView(R.id.debug)
    TextView debug;//测试版本提示
    @BindView(R.id.versionTxt)
    TextView versionTxt;//版本信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_layout);
        systemBarUtil.applyDefault(this);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates. initView must come after binding, because it uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    @OnClick({R.id.title_return_btn,R.id.setup_btn_layout1,R.id.setup_btn_layout2,
            R.id.setup_btn_layout3,R.id.setup_btn_layout4,R.id.title_right_img_btn,R.id.sign_out_btn})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.title_return_btn:
                //返回按钮
                setResult(2001);
                finish();
                break;
            case R.id.setup_btn_layout1:
                //意见反馈
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.setup_btn_layout2:
                //清除本地缓存
                showClearCacheDialog();
                break;
            case R.id.setup_btn_layout3:
                //用户使用协议
                Intent intents = new Intent(this, WebViewActivity.class);
                intents.putExtra("title","用户使用协议");
                intents.putExtra("url",Config.URL.WEBLOADURL.protocolPageUrl);
                startActivity(intents);
                break;
            case R.id.setup_btn_layout4:
                //检查更新
                checkUpdate();
                break;
            case R.id.title_right_img_btn:
                //点击右上角图标拨打客服电话
                showCallServiceDialog();
                break;
            case R.id.sign_out_btn:
                //退出登录
                showLogoutDialog();
                break;
        }
    }

    private void initView() {
        titleTxt.setText("设置");
        rightImgBtn.setVisibility(View.VISIBLE);
        returnBtn.setVisibility(View.VISIBLE);
        setupCopyright.setText("Copyright©️2017-2018\ncompany.example版权所有");
        // The debug label is visible only when Config.testServer is set. Otherwise its text is
        // cleared and it takes no space (GONE).
        if (Config.testServer) {
            debug.setText("测试版本");
            debug.setVisibility(View.VISIBLE);
        } else {
            debug.setText(null);
            debug.setVisibility(View.GONE);
        }
        // The installed version name is placed into the label. For example, a version name of
        // 1.2.0 shows as 当前版本：1.2.0.
        versionTxt.setText(String.format("当前版本：%s", DeviceUtil.getVersionName(this)));
    }

    //退出登录
    private void showLogoutDialog() {
        alertDialogUtil.showConfirmDialog("退出", "您是否确定退出登录?", "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                // The logout callback first finishes the activities BaseApp tracks, then clears
                // the logged-in flag, then opens MainActivity as the fresh entry point.
                BaseApp baseApp = (BaseApp) getApplicationContext();
                baseApp.finishAllActivities();
                SPUtils.setLoggedIn(SetupActivity.this,false);
                startActivity(new Intent(SetupActivity.this, MainActivity.class));
            }
        });
    }

    /**
     * 弹出清除本地缓存数据的dialog
     */
    private void showClearCacheDialog() {
        alertDialogUtil.showConfirmDialog("", "是否清除本地缓存?", "取消", null, "确认", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                //删除文件夹及文件
                FileUtil.deleteDir(FileUtil.getCacheDir());
            }
        });
    }

    /**
     * 弹出拨打客服的dialog
     */
    private void showCallServiceDialog() {
        alertDialogUtil.showConfirmDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is involved.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The request carries an empty parameter model. A progress dialog with the text 检查中... is
        // shown until a response handler dismisses it.
        HttpParamModel paramModel = HttpParamModel.create();
        progressUtil.showProgress(null, "检查中...", true);
        httpUtil.postRequest(this, getClass().getName(), Config.URL.checkUpdateUrl, paramModel, new HttpResponseHandler() {
            @Override
            public void onError(int finalRetryUrl) {
                // On failure, the progress dialog is dismissed and nothing else is shown to the
                // user.
                progressUtil.dismissProgress();
            }

            @Override
            public void onObjectResult(JSONObject json) {
                //返回的数据data中的vernumber是最新的app的版本号，url是下载app的地址
                final JSONObject data = ModelUtil.getObject(json, "data");
                // This is a plain string comparison, not a numeric one. Server 1.3 against
                // installed 1.2 differs and leads to the update offer. Server 1.10 against 1.1.0
                // also counts as different.
                if (ModelUtil.getString(data, "vernumber").equals(DeviceUtil.getVersionName(SetupActivity.this))) {
                    showLatestVersion();
                } else {
                    // When the versions differ but url is empty, no dialog is shown at all.
                    if (!TextUtils.isEmpty(ModelUtil.getString(data, "url"))) {
                        showUpdateDialog(ModelUtil.getString(data, "url"), ModelUtil.getString(data, "vernumber"));
                    }
                }
            }
        });
    }

    /**
     * 已经是最新版本
     */
    private void showLatestVersion() {
        alertDialogUtil.showMessageDialog("检查更新", "已经是最新版本哦~", "确定", null);
    }

    /**
     * 检查更新的dialog
     */
    private void showUpdateDialog(final String url, String vernumber) {
        // The dialog title includes the server's version string. Confirming starts ApkDownloadUtil
        // on the captured url.
        alertDialogUtil.showConfirmDialog("检查更新", "检查到新版" + vernumber, "暂不更新", null, "立即更新", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                new ApkDownloadUtil(SetupActivity.this).startDownload(url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed after clicking the return button, so the result is set before finish.
        // Focus and camera keys are swallowed and do nothing. All other keys go to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                returnBtn.performClick();
                return true;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
