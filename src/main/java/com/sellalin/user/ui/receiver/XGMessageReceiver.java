/*
 * Receives callbacks from the Tencent XG push SDK, and only notification clicks and registration
 * results do any work. A click or dismissal clears every notification the app has posted. A
 * successful registration stores the device token through SPUtils, and each registration outcome
 * is logged. The tag, text-message, showed and unregister callbacks are left empty.
 */
package com.sellalin.user.ui.receiver;

import android.app.NotificationManager;
import android.content.Context;

import com.sellalin.user.utils.LogUtil;
import com.sellalin.user.utils.SPUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGMessageReceiver extends XGPushBaseReceiver {
    public XGMessageReceiver(){

    }
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        // This runs before the null check, so the notification tray is emptied even when the click
        // result is missing.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        if (message == null) {
            return;
        }
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            //通知在通知栏被点击
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            //通知被清除删除
        }

    }
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        if (context == null || result == null) {
            return;
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        String text = "";
        if (context == null || message == null) {
            return;
        }
        // Error code 0 means success, and only then is the token saved; either way the outcome is
        // logged using the result's string form.
        if (errorCode == 0) {
            text = message + "注册成功";
            //保存token记录
            SPUtils.savePushChannelId(context,message.getToken());
        } else {
            text = message + "注册失败错误码：" + errorCode;
        }
        LogUtil.info("信鸽返回",text);
    }
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
    }
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }
}
