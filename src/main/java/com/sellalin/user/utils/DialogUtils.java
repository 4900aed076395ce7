/*
 * Builds and shows a permission prompt from a fixed dialog layout, with msg placed in its tips
 * text. The cancel button only dismisses the dialog. The settings button first runs the optional
 * callback and then dismisses. The returned dialog is already showing, so callers can keep it to
 * dismiss it later.
 */
package com.sellalin.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.callback.ClickCallBack;
import com.sellalin.user.dialog.UpdateDialog;

public class DialogUtils {

    public static Dialog setPermissionsDialog(Context mContext, String msg, ClickCallBack clickCallBack) {
        UpdateDialog updateDialogPower = new UpdateDialog(mContext, R.style.DialogNoTitleStyleTranslucentBg,
                R.layout.set_camera_power_dialog_layout);
        TextView tvCancle = updateDialogPower.findViewById(R.id.tv_cancle);
        TextView tvSet = updateDialogPower.findViewById(R.id.tv_go_to_set);
        TextView tvTips = updateDialogPower.findViewById(R.id.tv_tips);
        tvTips.setText(msg);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialogPower.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional, and the dialog closes either way.
                if (clickCallBack != null) {
                    clickCallBack.onClick();
                }
                updateDialogPower.dismiss();
            }
        });
        updateDialogPower.show();

        return updateDialogPower;
    }

}
