/*
 * Base activity without a presenter. onCreate stores the self reference and lets the subclass set
 * its layout in setupView. It then binds views with ButterKnife, applies a white ImmersionBar with
 * dark text and creates the loading dialog. Last, it calls initData, initListeners and afterInit
 * in that order. The font scale is held at the default, and onDestroy destroys the bar and
 * force-dismisses the dialog.
 */
package com.sellalin.user.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.sellalin.user.R;
import com.sellalin.user.dialog2.LoadingManager;

public abstract class BaseSimpleActivity extends FragmentActivity {
    public Activity activity = null;
    private ImmersionBar immersionBar;
    public LoadingManager loadingDialog;

    protected abstract void initData();

    protected abstract void setupView();

    protected void afterInit() {
    }

    protected void initListeners() {
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Uses the given view's window token, so it works whether or not that view has focus.
     */
    public void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Ignore the system font scale
    @Override 
    public Resources getResources() {
        Resources resources = super.getResources();
        // Same rule as in BasePresenterActivity: a non-default scale is replaced by a default
        // configuration.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public ImmersionBar getImmersionBar() {
        return this.immersionBar;
    }

    @Override 
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        // setupView must call setContentView, because ButterKnife.bind on the next line looks
        // views up in the content.
        setupView();
        ButterKnife.bind(this);
        this.immersionBar = ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true);
        this.immersionBar.init();
        // Created before initData, so subclasses can call showLoading there. Before this point,
        // showLoading and dismissLoading do nothing because the field is null.
        this.loadingDialog = LoadingManager.create(this);
        initData();
        initListeners();
        afterInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.immersionBar != null) {
            ImmersionBar.destroy(this, null);
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.forceDismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
