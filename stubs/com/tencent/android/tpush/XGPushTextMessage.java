// Stand-in for the Tencent XG push SDK: a message passed through to the app without a notification.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
