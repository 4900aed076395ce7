package com.sellalin.user.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.sellalin.user.R;

/**
 * Holds only the most recent ImmersionBar. A new apply replaces it without destroying the previous
 * one, and release destroys only the last.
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
            immersionBar = null; // ImmersionBar 3 releases the bar itself when the activity is destroyed.
    }
}
