/*
 * Plain holder for an event: a type string, a content string and any attached object, set once by
 * the constructor.
 */
package com.sellalin.user.utils;

public class BaseEvent {
    public String type;
    public String content;
    public Object object;
    public BaseEvent(String type, String content, Object object) {
        this.type=type;
        this.content=content;
        this.object=object;
    }
}
