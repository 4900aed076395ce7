/*
 * Builds a camera-permission prompt dialog from a fixed layout, shows it, fills in the message and
 * wires its two buttons.
 */
package com.sellalin.user.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.callback.Callback2;
import com.sellalin.user.dialog.CustomDialog;

/**
 * 类说明：dialog
 */
public class DialogUtils {
    /**
     * Alert(用于设置相机权限的弹窗提示)
     *
     * @param context
     * @param message
     * @param callback
     */
    public static Dialog showCameraPowerDialog(final Context context, String message, Callback2 callback) {
        // The dialog is created, filled in and shown before it is returned, so callers get a
        // visible dialog they can keep and dismiss later.
        final CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg,
                R.layout.set_camera_power_dialog_layout);
        // The layout must contain these three ids; otherwise the lookup gives null and setText or
        // setOnClickListener fails.
        TextView tv_cancle = (TextView) dialog.findViewById(R.id.tv_cancle);
        TextView tv_go_to_set = (TextView) dialog.findViewById(R.id.tv_go_to_set);
        TextView tv_tips = (TextView) dialog.findViewById(R.id.tv_tips);
        tv_tips.setText(message);
        //取消相机权限
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and never invokes the callback.
                dialog.dismiss();
            }
        });

        //去设置相机权限
        tv_go_to_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional, and a null callback still closes the dialog. The
                // callback runs before dismiss, so the dialog is still showing while it executes.
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }
}
