/*
 * Shares one loading dialog among overlapping requests by counting show calls. Only the first show
 * displays it, and only the dismiss that brings the count back down hides it. forceDismiss skips
 * the count and drops the dialog for good. The inner dialog builds its dimmed, centered window
 * with no title when it is first shown.
 */
package com.sellalin.user.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sellalin.user.R;

/**
 * 统一管理加载框
 */
public class LoadingManager {
    /**
     * Counts the show calls not yet matched by a dismiss. It never goes negative, because dismiss
     * resets it to 0 instead of going below 1.
     */
    private int showCount = 0;

    public LoadingDialog dialog;
    private boolean cancelable = false;

    public LoadingManager(Context context) {
        dialog = new LoadingDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static LoadingManager create(Context context) {
        LoadingManager manager = new LoadingManager(context);
        return manager;
    }
    
    public void forceDismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // After this, show and dismiss find no dialog and display nothing, while showCount is
            // left as it was.
            dialog = null;
        }
    }

    public void dismiss() {
        try {
            // Example: show, show, dismiss leaves the count at 1 and the dialog visible, and the
            // next dismiss hides it and sets 0. If dialog.dismiss throws, the catch skips the
            // reset, so the count stays as it was.
            if (showCount <= 1) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showCount = 0;
            } else {
                showCount--;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        if (showCount == 0) {
            if (dialog != null) {
                dialog.show();
            }
        }
        showCount++;
    }


    private class LoadingDialog extends Dialog {
        private float dimAmount;
        private Context context;

        public LoadingDialog(Context context) {
            super(context);
            this.context=context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.loading);
            Window dialogWindow = this.getWindow();
            // A transparent window background leaves only the loading layout visible over the
            // half-dimmed screen.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dimAmount = 0.5f;
            lp.dimAmount = dimAmount;
            dialogWindow.setAttributes(lp);
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

        }

    }
}
