/*
 * Connects SettingActivity's layout to its fields and click methods. The constructor looks up each
 * required view, assigns the five widget fields, and attaches debouncing listeners that forward
 * taps to btSetting, btBack or btLoginOut. Views that carry one of these listeners are kept in
 * private fields so unbind can detach them later. unbind clears every reference and may run only
 * once; a second call throws IllegalStateException.
 */
package com.sellalin.user.ui.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.user.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View agreementView;
    private View feedbackView;
    private View functionIntroView;
    private View personInfoView;
    private View backView;

    private View remindSettingView;


    private View versionView;
    private View loginOutView;
    private View privacyView;
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches the whole window by using the decor view as the root of the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a
        // different type; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);

        // These rows are only assigned here; their listener comes from SettingActivity.initViews,
        // so unbind does not detach it.
        target.rlLogoffAccount = Utils.findRequiredViewAsType(source, R.id.rl_logoff_acccount, "field 'rlLogoffAccount'", RelativeLayout.class);
        target.rlThirdSdkInfo = Utils.findRequiredViewAsType(source, R.id.rl_third_sdk_info,  "field 'rlThirdSdkInfo'", RelativeLayout.class);
        target.rlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_info_info, "field 'rlPersonalInfo'", RelativeLayout.class);

        // Seven views forward to btSetting, which switches on getId(), so each id bound here must
        // also be one of the cases there.
        view = Utils.findRequiredView(source, R.id.rl_gn_js, "method 'btSetting'");
        functionIntroView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap opens a screen
        // once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSetting(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_yj_fk, "method 'btSetting'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSetting(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_zc_xy, "method 'btSetting'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSetting(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.rl_fl_sm, "method 'btSetting'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSetting(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_version, "method 'btSetting'");
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSetting(v);
            }
        });
        //消息提醒设置
        view = Utils.findRequiredView(source, R.id.rl_remind_setting, "method 'btSetting'");
        remindSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSetting(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_person_info, "method 'btSetting'");
        personInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSetting(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btBack();
            }
        });


        // Debouncing here also keeps a fast double tap from sending two logout requests.
        view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'btLoginOut'");
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btLoginOut();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Bindings are single-use; a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call meets the null check above.
        this.target = null;

        target.tvTitle = null;
        target.tvVersion = null;

        target.rlLogoffAccount = null;
        target.rlThirdSdkInfo = null;
        target.rlPersonalInfo = null;

        // Setting each listener to null drops the anonymous listeners that hold a reference to the
        // activity.
        functionIntroView.setOnClickListener(null);
        functionIntroView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        remindSettingView.setOnClickListener(null);
        remindSettingView = null;
        personInfoView.setOnClickListener(null);
        personInfoView = null;
        backView.setOnClickListener(null);
        backView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
    }
}
