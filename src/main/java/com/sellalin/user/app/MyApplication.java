package com.sellalin.user.app;

import android.content.Context;

import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * The Application of the manifest.
 */
public class MyApplication extends BaseApp {
    private static MyApplication instance;
    public static Context mContext;
    public static Context appContext;
    private PushAgent mPushAgent;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        appContext = getApplicationContext();
        EventBus.getDefault();
    }

    public PushAgent getPushAgent() {
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(this);
        }
        return mPushAgent;
    }

    public PushAgent getmPushAgent() {
        return getPushAgent();
    }
}
