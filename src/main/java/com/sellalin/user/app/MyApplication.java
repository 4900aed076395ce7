/*
 * Serves as the manifest's Application: onCreate publishes the instance and two contexts through
 * static fields, then initialises the local database, the chat client and an activity lifecycle
 * listener. The push agent is made only on first request. Being a BaseApp, it also keeps the
 * activities that push themselves.
 */
package com.sellalin.user.app;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.sellalin.user.bean.greendaoentity.GreenDaoManager;
import com.sellalin.user.view.imageload.PickerImageEngine;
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
        // getInstance returns null until this line runs.
        instance = this;
        mContext = this;
        appContext = getApplicationContext();
        EventBus.getDefault();
        GreenDaoManager.getInstance().init(this);
        EMClient.getInstance().init(this, new EMOptions());
        registerActivityLifecycleCallbacks(new PickerImageEngine());
    }

    public PushAgent getPushAgent() {
        // Created on first call and cached; getmPushAgent returns the same object.
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(this);
        }
        return mPushAgent;
    }

    public PushAgent getmPushAgent() {
        return getPushAgent();
    }
}
