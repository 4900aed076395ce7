/*
 * Thin wrappers over the default greenrobot EventBus for posting EventMessage objects and for
 * registering and unregistering subscribers.
 */
package com.sellalin.user.util;

import android.content.Context;

/**
 * 类说明： EventBus工具类
 */
public class EventBusUtils {
    /**
     * 发送事件
     *
     * @param event
     */
    public static void postEvent(EventMessage event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * 发送粘性事件
     *
     * @param event
     */
    public static void postStickyEvent(EventMessage event) {
        // The bus keeps a sticky post, so subscribers that register later still receive the latest
        // event of this type.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
    }

    /**
     * 注册事件（某个类）
     *
     * @param context
     */
    public static void registerEventBus(Context context) {
        // Checking isRegistered first turns a repeated call into a no-op, because the bus itself
        // rejects registering the same subscriber twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(context)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(context);
        }
    }

    /**
     * 注销事件
     *
     * @param context
     */
    public static void unregisterEventBus(Context context) {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(context)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(context);
        }
    }
}
