/*
 * Keeps one progress dialog per instance: show cancels any dialog it still holds before opening a
 * new one, and hide cancels it. Errors from the dialog are logged, not thrown. The remaining
 * methods are alias names for show and hide.
 */
package com.sellalin.user.utils;

import android.content.Context;

import com.sellalin.user.view.progress.CustomProgress;

public class ProgressUtil {

    private Context context;
    private CustomProgress progress = null;

    public ProgressUtil(Context context) {
        this.context = context;
    }

    public void show(String title,String message,boolean isCancelable){
        try {
            // Cancelling first means repeated show calls never stack dialogs.
            if (progress != null){
                progress.cancel();
            }
            progress = CustomProgress.show(context,title,message,isCancelable);
        }catch (Exception e){
            LogUtil.info("CommonUtil showProgress()",e.getMessage());
        }
    }

    public void hide(){
        try {
            if (progress != null){
                // The reference is kept after cancel, so a later hide or show cancels the same
                // dialog again.
                progress.cancel();
            }
        }catch (Exception e){
            LogUtil.info("CommonUtil hideProgress()",e.getMessage());
        }
    }

    public void showProgress(String title, String message, boolean isCancelable) {
        show(title, message, isCancelable);
    }

    public void showLoading(String title, String message, boolean isCancelable) {
        show(title, message, isCancelable);
    }

    public void dismiss() {
        hide();
    }

    public void dismissProgress() {
        hide();
    }
}
