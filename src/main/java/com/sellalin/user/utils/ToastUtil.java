/*
 * Shows toasts with the app's custom layout, using either a given context or the application-wide
 * MyApplication.mContext. Null or empty strings are ignored. showDuration and cancel share a
 * single reused plain Toast, while the other show methods create a fresh one each call.
 */
package com.sellalin.user.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;

public class ToastUtil {
    /**
     * Touched only by showDuration and cancel; the layout-based show methods never set it.
     */
    private volatile static Toast mToast = null;


    public static void show(Context context, String str) {
        if (!TextUtils.isEmpty(str)){

            View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout_add_tip, null);
            TextView title = (TextView) toastRoot.findViewById(R.id.toast_tv);
            title.setText(str);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setView(toastRoot);
            toast.show();
        }
    }

    public static void show(String str) {
      
        if (!TextUtils.isEmpty(str)){
            // Requires MyApplication.mContext to be set before this is called.
            View toastRoot = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.toast_layout_add_tip, null);
            TextView title = (TextView) toastRoot.findViewById(R.id.toast_tv);
            title.setText(str);
            Toast toast = new Toast(MyApplication.mContext);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setView(toastRoot);
            toast.show();
        }
    }

    public static void show(Context context, int msgid) {

        // Resolves the string resource, then delegates with the application context.
        show(context.getApplicationContext(), context.getString(msgid));
    }

    /**
     * 显示提示，并在指定时长后取消
     */
    public static void showDuration(String str, int time) {
        if (!TextUtils.isEmpty(str)){
            // The first call creates the toast, and later calls reuse it and replace its text, so
            // repeated calls update one message.
            if (mToast == null) {
                mToast = Toast.makeText(MyApplication.mContext.getApplicationContext(), str,
                        Toast.LENGTH_SHORT);
            } else {
                mToast.setText(str);
            }
            mToast.show();
        }

        // The cancel is scheduled even when str is empty. new Handler() binds to the calling
        // thread's Looper, so this must run on a Looper thread. An earlier delay can cancel a
        // message shown by a later call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
            }
        }, time);
    }


    /**
     * Cancels only the shared toast from showDuration.
     */
    public static void cancel() {

        if (mToast != null) {
            mToast.cancel();
        }
    }

}
