/*
 * Extends BaseActivity with a fixed onCreate sequence. It sets the layout from getLayoutId, styles
 * the status bar, and then calls the handleIntent, restoreState, initViews and initData hooks in
 * that order, which subclasses override as needed. After the hooks, it applies a white
 * ImmersionBar with dark text, hides the keyboard, records the activity in ActivityStack and
 * registers with EventBus. The EventBus registration is undone in onDestroy.
 */
package com.sellalin.user.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.sellalin.user.R;
import com.sellalin.user.app.ActivityStack;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseInitActivity extends BaseActivity {
    private ImmersionBar immersionBar;

    protected abstract int getLayoutId();

    protected void handleIntent(Intent intent) {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void restoreState(Bundle bundle) {
    }

    protected void setupStatusBar() {
        setStatusBarMode(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must come before setupStatusBar, because setupStatusBarFlags looks up the
        // content view's first child to apply fitsSystemWindows.
        setContentView(getLayoutId());
        setupStatusBar();
        handleIntent(getIntent());
        restoreState(bundle);
        initViews();
        initData();
        // The bar is stored in the field first, because getImmersionBar on the next line returns
        // that field. Both init calls apply the same white background and dark-font style.
        this.immersionBar = ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true);
        getImmersionBar().statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        this.immersionBar.init();
        hideKeyboard();
        ActivityStack.getInstance().addActivity(this);
        // EventBus.register throws if this class and its superclasses declare no public @Subscribe
        // method, so every subclass needs at least one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null || getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN || getCurrentFocus() == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public ImmersionBar getImmersionBar() {
        return this.immersionBar;
    }

    /**
     * Uses the given view's window token, so it works even when no view has focus, unlike
     * hideKeyboard.
     */
    public void hideKeyboardFromView(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
