/*
 * Hosts the app's bottom tab bar and the activity-level behaviour around it. onCreate binds the
 * tab host, builds three tabs from parallel arrays of titles, fragment classes and icons, and
 * opens the middle one; the fragments then run inside the tab host's content area. Each onResume
 * may post a daily sign-in request, and its reply decides whether today's date is stored and
 * whether SignInActivity opens. Permission results are forwarded to EasyPermissions, which calls
 * back into this class. The menu and back keys open an exit confirmation instead of leaving
 * directly.
 */
package com.sellalin.user.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellalin.user.R;
import com.sellalin.user.app.BaseApp;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseFragmentActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.home.SignInActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.FragmentTabHost;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseFragmentActivity implements
        pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks{
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    /**
     * The three arrays are parallel and indexed by tab position. setupTabs loops over
     * tabFragments.length, so adding a fragment without a matching title and icon throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] tabTitles = new String[]{"大学","","我的"};
    private Class<?>[] tabFragments = new Class<?>[]
            {SecondFragment.class,HomeBetaFragment.class,ThirdFragment.class};
    private int[] tabIcons = new int[] {
            R.drawable.tab_item1_btn, R.drawable.tab_item2_btn, R.drawable.tab_item3_btn,
    };
    /**
     * Tab opened when the tabs are built. In this class it is read only by setupTabs during
     * onCreate, so later writes, such as the one SecondFragment makes, do not switch tabs by
     * themselves.
     */
    public int currentTab = 1;
    protected BaseApp app2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v1_main);
        // Binding must happen before setupTabs, which dereferences mTabHost.
        ButterKnife.bind(this);
        setupTabs();
        app2 = (BaseApp) getApplication();
        app2.pushActivity(MainActivity.this);
    }

    /**
     * Runs on every start, so returning from the background asks for the default permissions again
     * through CommonUtil.
     */
    @Override
    protected void onStart() {
        super.onStart();
        CommonUtil.requestDefaultPermissions(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest launch intent
        // rather than the one that created the activity.
        this.setIntent(intent);
    }

    private void setupTabs()
    {
        // setup must come before addTab; each tab spec is tagged with its title and shows the
        // custom view from createTabView.
        int count = tabFragments.length;
        mTabHost.setup(this, getSupportFragmentManager(),R.id.realtabcontent);
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i]).
                    setIndicator(createTabView(i));
            mTabHost.addTab(tabSpec, tabFragments[i],null);
        }
        // 去除分隔线
        mTabHost.getTabWidget().setDividerDrawable(null);
        // Tab 1 is HomeBetaFragment, since tabFragments[1] is that class, so it is what shows at
        // launch.
        mTabHost.setCurrentTab(currentTab);
    }

    private View createTabView(int position)
    {
        // Inflated without a parent, so the layout's root size attributes are not applied; the
        // height is set in code just below.
        View view = getLayoutInflater().inflate(R.layout.activity_main_bottom,null,false);
        TextView txt = (TextView) view.findViewById(R.id.index_bottom_title_txt);
        ImageView img = (ImageView) view.findViewById(R.id.index_bottom_title_icon);
        CommonUtil.setViewHeight(view,60,this);
        CommonUtil.setViewSize(img,25,21,this);
        ImageView home_btn = (ImageView) view.findViewById(R.id.index_bottom_img);
        // Position 1, the middle tab, shows only the large image view with its icon. The other
        // positions show a text title and a small icon; for example, position 0 shows its title
        // with tab_item1_btn.
        if (position == 1){
            txt.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            home_btn.setVisibility(View.VISIBLE);
            home_btn.setImageResource(tabIcons[position]);
        }else {
            txt.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            home_btn.setVisibility(View.GONE);
            txt.setText(tabTitles[position]);
            img.setImageResource(tabIcons[position]);
        }
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sign-in is checked only for a logged-in user whose stored sign-in date differs from
        // today's. A date saved yesterday triggers one request; once today's date is saved, later
        // resumes skip the check.
        if (SPUtils.isLogin(this) &&
                !SPUtils.getSignInTime(this).equals(DateUtil.getTodayString()))
            checkDailySignIn();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Any positive result stores today and opens SignInActivity with the reply's data object as a
     * JSON string, with no transition animation. A result of -1 stores today without opening
     * anything. Other results and errors store nothing, so the next onResume sends the request
     * again.
     */
    private void checkDailySignIn(){
        HttpParamModel requestUtil = HttpParamModel.create();
        httpUtil.postRequestWithDialog(this, this.getClass().getName(), Config.URL.userSignInUrl, requestUtil, new HttpResponseHandler() {

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onObjectResult(JSONObject result) {
                if (ModelUtil.getInt(result, "result") > 0){
                    SPUtils.saveSignInTime(MainActivity.this,DateUtil.getTodayString());
                    Intent intent = new Intent(MainActivity.this, SignInActivity.class);
                    intent.putExtra("data", ModelUtil.getObject(result, "data").toString());
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }else if(ModelUtil.getInt(result, "result") == -1){
                    SPUtils.saveSignInTime(MainActivity.this,DateUtil.getTodayString());
                }
            }
        }, false, -1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions match the result and call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial, whatever the request code, shows the same dialog built from the storage and
        // image permission messages.
        CommonUtil.showPermissionDialog(this, Config.PERMISSION.storagePermissionMessage, Config.PERMISSION.imagePermissionMessage);
    }

    private void confirmExit() {
        // Only the exit button has a callback, and it finishes this activity; the cancel button
        // passes null.
        alertDialogUtil.showDialog("", "是否确认退出",
                "退出", new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                    finish();
                    }
                }, "取消", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and back both open the exit dialog, and returning true consumes the key so the
        // default back handling does not close the activity. Two further raw key codes are
        // consumed with no action, and every other key goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
            case 80:
                return true;
            case 27:

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
