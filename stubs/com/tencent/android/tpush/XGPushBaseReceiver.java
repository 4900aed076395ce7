// Stand-in for the Tencent XG push SDK's receiver base. No XG push service runs here to register the
// device or push messages, but a broadcast that reaches the receiver (the manifest routes the push
// actions to it) is handed on to its callbacks:
// - action ...action.PUSH_MESSAGE: onTextMessage;
// - action ...action.FEEDBACK, by its "feedback" extra: "register" (extras "errorCode", "token"),
//   "unregister" ("errorCode"), "setTag" / "deleteTag" ("errorCode", "tagName"), "clicked" ("actionType",
//   XGPushClickedResult's types), "showed".
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (action.endsWith(".action.PUSH_MESSAGE")) {
            onTextMessage(context, new XGPushTextMessage());
        } else if (action.endsWith(".action.FEEDBACK")) {
            switch (String.valueOf(intent.getStringExtra("feedback"))) {
                case "register":
                    onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra("token")));
                    break;
                case "unregister":
                    onUnregisterResult(context, errorCode);
                    break;
                case "setTag":
                    onSetTagResult(context, errorCode, intent.getStringExtra("tagName"));
                    break;
                case "deleteTag":
                    onDeleteTagResult(context, errorCode, intent.getStringExtra("tagName"));
                    break;
                case "clicked":
                    onNotifactionClickedResult(context, new XGPushClickedResult(intent.getIntExtra("actionType", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE)));
                    break;
                case "showed":
                    onNotifactionShowedResult(context, new XGPushShowedResult());
                    break;
                default:
                    break;
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
