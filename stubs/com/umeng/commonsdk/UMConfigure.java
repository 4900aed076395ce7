// Stand-in for the Umeng common SDK's set-up (the served jar's classes fail bytecode verification
// under Robolectric). Umeng's analytics and push servers can't be had here, so there is nothing to set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
