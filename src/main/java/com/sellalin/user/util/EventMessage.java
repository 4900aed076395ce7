/*
 * Value object posted through EventBusUtils. It holds a type, a tag and an untyped payload, and
 * all three fields are public and mutable.
 */
package com.sellalin.user.util;

/**
 * EventBus 事件消息
 */
public class EventMessage {
    public String type;
    public String tag;
    public Object payload;

    public EventMessage(String type, String tag, Object payload) {
        this.type = type;
        this.tag = tag;
        this.payload = payload;
    }
}
