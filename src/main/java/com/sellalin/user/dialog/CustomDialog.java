/*
 * Builds a dialog from a layout resource, then sizes and places its window as a share of the
 * screen size from ClickUtils, with each constructor applying a different width, height and
 * gravity rule. Every constructor sets the content view first, then reads the window's layout
 * params, changes them and writes them back with setAttributes. Most constructors also stop the
 * dialog from being dismissed by the back key or an outside touch.
 */
package com.sellalin.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sellalin.user.util.ClickUtils;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId,int layout) {
        super(context, themeResId);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        final Window mWindow = getWindow();
        WindowManager.LayoutParams mLp = mWindow.getAttributes();
        // Multiplying before dividing keeps the fraction: on a 1080-pixel-wide screen 1080*5/6
        // gives 900, while 5/6 alone would be 0 in integer math.
        mLp.width = ClickUtils.getScreenWidth(context) * 5 / 6;
        mLp.gravity = Gravity.CENTER;
        mWindow.setAttributes(mLp);
    }

    public CustomDialog(Context context, int themeResId,int layout,double alpha) {
        super(context, themeResId);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        final Window mWindow = getWindow();
        WindowManager.LayoutParams mLp = mWindow.getAttributes();
        mLp.width = ClickUtils.getScreenWidth(context) * 1;
        // alpha is the height fraction: 0.5 on a 1920-pixel-tall screen gives 960, and the cast
        // truncates toward zero.
        mLp.height = (int)(ClickUtils.getScreenHeight(context) * alpha);
        mLp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLp);
    }

    public CustomDialog(Context context, int themeResId,int layout,double below,double above) {
        super(context, themeResId);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        final Window mWindow = getWindow();
        WindowManager.LayoutParams mLp = mWindow.getAttributes();
        // below scales the width and above scales the height, so 0.8 and 0.6 on a 1080x1920 screen
        // give 864x1152.
        mLp.width = (int) (ClickUtils.getScreenWidth(context) * below);
        mLp.height = (int)(ClickUtils.getScreenHeight(context) * above);
        mLp.gravity = Gravity.CENTER;
        mWindow.setAttributes(mLp);
    }

    public CustomDialog(Context context, int themeResId,int layout, int which) {
        super(context, themeResId);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        final Window mWindow = getWindow();
        WindowManager.LayoutParams mLp = mWindow.getAttributes();
        mLp.width = ClickUtils.getScreenWidth(context) * 5/6;
        mLp.gravity = Gravity.CENTER;
        // Only which == 1 fixes the height at 7/10 of the screen; any other value leaves the
        // height the window already had.
        if (which == 1) {
            mLp.height = ClickUtils.getScreenHeight(context) * 7/10;
        }
        mWindow.setAttributes(mLp);
    }

    public CustomDialog(Context context, int themeResId,int layout,boolean bBottom) {
        super(context, themeResId);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        final Window mWindow = getWindow();
        WindowManager.LayoutParams mLp = mWindow.getAttributes();
        mLp.width = ClickUtils.getScreenWidth(context);
        if (bBottom) {
            mLp.gravity = Gravity.BOTTOM;
        } else {
            mLp.gravity = Gravity.CENTER;
        }
        mWindow.setAttributes(mLp);
    }

    public CustomDialog(Context context, int themeResId,int layout,String layoutstring) {
        super(context, themeResId);
        setContentView(layout);
        final Window mWindow = getWindow();
        WindowManager.LayoutParams mLp = mWindow.getAttributes();
        // Calling equals on the literal means a null layoutstring falls into the centered,
        // non-cancelable branch instead of throwing.
        if ("share".equals(layoutstring)) {
            mLp.gravity = Gravity.BOTTOM;
            mLp.width = ClickUtils.getScreenWidth(context);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        } else {
            mLp.gravity = Gravity.CENTER;
            mLp.width = ClickUtils.getScreenWidth(context)*3/4;
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        mWindow.setAttributes(mLp);
    }

}
