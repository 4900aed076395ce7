package com.sellalin.user.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an event of the v1 web bridge on the default EventBus.
 */
public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
