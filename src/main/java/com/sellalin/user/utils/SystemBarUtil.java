package com.sellalin.user.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.sellalin.user.R;

/**
 * Holds only the most recent ImmersionBar. A new apply replaces it without destroying the previous
 * one, and release drops the last (the served ImmersionBar is destroyed with its activity).
 */
public class SystemBarUtil {
    private ImmersionBar immersionBar;

    public void applyDefault(Activity activity){
        apply(activity,R.color.color_white,true);
    }
    public void applyColor(Activity activity,int color){
        apply(activity,color,false);
    }
    public void applyTransparent(Activity activity,boolean isImmerse){
        apply(activity,R.color.color_transparent,isImmerse);
    }
    public void apply(Activity activity,int color,boolean isImmerse){
        immersionBar = ImmersionBar.with(activity);
        immersionBar.statusBarColor(color);
        // isImmerse selects dark status-bar text. applyDefault passes true for the white bar, and
        // applyColor always passes false.
        immersionBar.statusBarDarkFont(isImmerse);
        immersionBar.init();
    }
    /**
     * Does nothing when apply was never called.
     */
    public void release(){
        if (immersionBar != null)
            immersionBar = null;
    }

    public void init(Activity activity) {
        applyDefault(activity);
    }

    public void setup(Activity activity) {
        applyDefault(activity);
    }

    /** A transparent status bar over the screen's own top, with dark or light text. */
    public void setStatusBar(Activity activity, boolean darkFont) {
        applyTransparent(activity, darkFont);
    }

    public void setStatusBarColor(Activity activity, int color) {
        applyColor(activity, color);
    }

    public void setStatusBarColor(Activity activity, int color, boolean darkFont) {
        apply(activity, color, darkFont);
    }
}
