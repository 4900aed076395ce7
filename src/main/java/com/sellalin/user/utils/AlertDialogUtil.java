/*
 * Shows modal message dialogs with one or two buttons through IDialog.MessageDialogBuilder. Every
 * helper and wrapper here ends in the seven-argument showDialog with isCancelable false, so a
 * dialog shown through them closes only through its buttons. Each button dismisses the dialog
 * first and then runs its optional callback.
 */
package com.sellalin.user.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sellalin.user.view.customview.dialog.IDialog;
import com.sellalin.user.view.customview.dialog.IDialogAction;

public class AlertDialogUtil {

    /**
     * The builder uses this context for every dialog this instance shows; the static helpers
     * create a fresh instance for each call.
     */
    private Context context;

    public AlertDialogUtil(final Context context) {
        this.context = context;
    }

    /**
     * Runs after the pressed button's dialog has been dismissed; it takes no arguments, so callers
     * capture any state they need.
     */
    public interface AlertDialogCallBack {
        void call();
    }

    public static void showAlertWithCallback(Context context,String text,String btnText,AlertDialogCallBack callback){
        new AlertDialogUtil(context).showMessageWithCallback("提示",text,btnText,callback);
    }

    public static void showAlert(Context context,String message){
        new AlertDialogUtil(context).showTitledMessage("提示", message);
    }

    public void showMessage(String message) {
        // With an empty confirm label only the second action is added, so the single "确定" button
        // goes through the cancel-slot form of addAction.
        showDialog("提示", message, "", null, "确定", null, false);
    }

    public void showTitledMessage(String title,String message){
        showDialog(title,message, "", null, "确定", null, false);
    }


    public void showMessageWithCallback(String title,String message,String btnText, final AlertDialogCallBack callback){
        showDialog(title,message, "", null,btnText,callback , false);
    }

    public void showTwoButtonMessage(String title,String message,String confirmBtnText,
                                     final AlertDialogCallBack onConfirmCallBack,String cancelBtnText,
                                     final AlertDialogCallBack onCancelCallBack){
        showDialog(title,message,confirmBtnText,onConfirmCallBack,cancelBtnText,onCancelCallBack,false);
    }

    public void showDialog(String title, String message, String confirmText, final AlertDialogCallBack onConfirmCallBack,
                           String cancelText, final AlertDialogCallBack onCancelCallBack,
                           boolean isCancelable) {
        IDialog.MessageDialogBuilder builder = new IDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setCanceledOnTouchOutside(isCancelable);
        // TextUtils.isEmpty treats null and "" alike, so either value skips that button; with
        // isCancelable false pass at least one non-empty label, since only the actions dismiss the
        // dialog then.
        if (!TextUtils.isEmpty(confirmText)) {
            builder.addAction(confirmText, new IDialogAction.ActionListener() {
                @Override
                public void onClick(IDialog dialog, int index) {
                    // Dismissing before the callback means a callback that opens another dialog or
                    // finishes the screen does so after this one is gone.
                    dialog.dismiss();
                    if (onConfirmCallBack != null) onConfirmCallBack.call();
                }
            });
        }
        if (!TextUtils.isEmpty(cancelText)) {
            // Same listener shape as the confirm action but registered through the four-argument
            // addAction, which the one-button wrappers rely on for their only button.
            builder.addAction(0, cancelText, 2, new IDialogAction.ActionListener() {
                @Override
                public void onClick(IDialog dialog, int index) {
                    dialog.dismiss();
                    if (onCancelCallBack != null) onCancelCallBack.call();
                }
            });
        }
        // create() builds a new dialog on each call and nothing is kept, so one instance can show
        // several dialogs in turn.
        builder.create().show();
    }


    public void showDialog(String title, String message, String confirmText, AlertDialogCallBack onConfirmCallBack,
                           String cancelText, AlertDialogCallBack onCancelCallBack) {
        showTwoButtonMessage(title, message, confirmText, onConfirmCallBack, cancelText, onCancelCallBack);
    }

    public void show(String title, String message, String confirmText, AlertDialogCallBack onConfirmCallBack,
                     String cancelText, AlertDialogCallBack onCancelCallBack) {
        showTwoButtonMessage(title, message, confirmText, onConfirmCallBack, cancelText, onCancelCallBack);
    }

    public void showConfirmDialog(String title, String message, String confirmText, AlertDialogCallBack onConfirmCallBack,
                                  String cancelText, AlertDialogCallBack onCancelCallBack) {
        showTwoButtonMessage(title, message, confirmText, onConfirmCallBack, cancelText, onCancelCallBack);
    }

    public void showMessageDialog(String title, String message, String btnText, AlertDialogCallBack callback) {
        showMessageWithCallback(title, message, btnText, callback);
    }
}
