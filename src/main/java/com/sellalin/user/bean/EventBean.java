/*
 * Wraps a list of EventListInfo items; toString prints each through EventListInfo.toString, or
 * null when unset.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class EventBean implements Serializable {

    public List<EventListInfo> list;

    @Override
    public String toString() {
        return "EventBean{" +
                "list=" + list +
                '}';
    }
}
