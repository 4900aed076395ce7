/*
 * Supplies shared helpers for app activities: toolbar and back-arrow setup, status-bar coloring,
 * keyboard hiding, fragment clearing and substring checks on URLs and keys. Each status-bar call
 * first runs setupStatusBarFlags to prepare the window. It then hands the color and the text mode
 * to StatusBarUtils through the activity field. That field is set only in onCreate, so the helpers
 * that read it must run after super.onCreate. Back presses and unhandled touches dismiss the soft
 * keyboard when a view has focus.
 */
package com.sellalin.user.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sellalin.user.R;
import com.sellalin.user.ui.statusbar.StatusBarUtils;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    private Handler handler = new Handler();
    /**
     * Self reference assigned in onCreate and null before then. setStatusBarColor,
     * setStatusBarColorHex and setDarkStatusText pass it on, so they depend on onCreate having
     * run.
     */
    public BaseActivity activity;
    private androidx.appcompat.app.AppCompatDelegate appCompatDelegate;
    private long lastTime;

    /**
     * Tints the standard AppCompat back arrow with the color resource i and installs it as the up
     * indicator. SRC_ATOP keeps the arrow's shape and alpha and replaces only its color. If the
     * activity has no support action bar, the tinted drawable is not used.
     */
    public static void setBackIconColor(AppCompatActivity appCompatActivity, int i) {
        Drawable drawable = ContextCompat.getDrawable(appCompatActivity, R.drawable.abc_ic_ab_back_material);
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(appCompatActivity, i), PorterDuff.Mode.SRC_ATOP);
            if (appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().setHomeAsUpIndicator(drawable);
            }
        }
    }

    /**
     * Makes the toolbar the support action bar and shows the up arrow without a title. Navigation
     * clicks go to onBackPressed, so the toolbar arrow gets the same keyboard handling as the
     * system back key.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public boolean isContactUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("contact");
    }

    /**
     * Same rule as isContactUrl, matching "invite".
     */
    public boolean isInviteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("invite");
    }

    /**
     * Passes true to setDarkStatusText, which StatusBarUtils.setLightMode then receives as true.
     */
    public void setStatusBarMode(boolean fitsSystemWindows) {
        setStatusBarColor(fitsSystemWindows, R.color.white);
        setDarkStatusText(true);
    }

    /**
     * Same rule, matching "message".
     */
    public boolean isMessageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("message");
    }

    /**
     * The window flags are set before the color, so on Lollipop and later the window draws the bar
     * background that receives the resolved color.
     */
    public void setStatusBarColor(boolean fitsSystemWindows, @ColorRes int colorRes) {
        setupStatusBarFlags(fitsSystemWindows);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this.activity, colorRes));
    }

    /**
     * Same substring rule, applied to a key rather than a URL.
     */
    public boolean isInviteKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return key.contains("invite");
    }

    /**
     * colorHex must be a form that Color.parseColor accepts, e.g. "#ffffffff". Any other string throws
     * IllegalArgumentException.
     */
    public void setStatusBarColorHex(boolean fitsSystemWindows, String colorHex) {
        setupStatusBarFlags(fitsSystemWindows);
        StatusBarUtils.setColor(this.activity, Color.parseColor(colorHex));
    }

    /**
     * Like resetStatusBar, except that the white comes from a literal hex string rather than the
     * color resource, and the caller chooses fitsSystemWindows.
     */
    public void setStatusBarDefault(boolean fitsSystemWindows) {
        setStatusBarColorHex(fitsSystemWindows, "#ffffffff");
        setDarkStatusText(true);
    }

    /**
     * Sets window flags by API level. On KitKat only, it adds the translucent status flag. On
     * Lollipop and later, it clears that flag, lays content out under the status bar and lets the
     * window draw the bar background, so a color set afterwards can show.
     */
    public void setupStatusBarFlags(boolean fitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (fitsSystemWindows) {
            // This is the first child of the content view. It is null before setContentView, and
            // then fitsSystemWindows has no effect, so call this after the layout is set.
            View childAt = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (childAt != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                childAt.setFitsSystemWindows(true);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // A translucent status bar stops a solid bar color from showing, so the flag is
            // cleared before switching to drawn backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lay out behind the status bar and draw its background ourselves
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setDarkStatusText(boolean dark) {
        StatusBarUtils.setLightMode(this.activity, dark);
    }

    @Override
    public void onBackPressed() {
        // Every branch ends in the default back handling. The keyboard is hidden first only when
        // an input service exists, the soft input mode is not the hidden state, and a view has
        // focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null || getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            super.onBackPressed();
        } else if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override 
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The status-bar helpers read this reference, so a subclass must call them only after this
        // super call.
        this.activity = this;
    }

    @Override 
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override 
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // When a view has focus, a touch that no view consumed hides the keyboard. The result of
        // the hide request is returned, and the superclass is not consulted.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(motionEvent);
    }

    public void resetStatusBar() {
        setStatusBarColor(true, R.color.white);
        setDarkStatusText(true);
    }

    /**
     * Removes every fragment the support manager holds in one transaction, and does nothing when
     * the list is empty. commitAllowingStateLoss lets this run after the state has been saved, but
     * the removal may then be lost if the activity is restored.
     */
    public void removeAllFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() == 0) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns without acting when there is no input service, when the soft input mode is the
     * hidden state, or when no view has focus. The window token comes from the focused view.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null || getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN || getCurrentFocus() == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
