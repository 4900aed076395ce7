package com.sellalin.user.hx.model;

/**
 * An event posted on the LiveDataBus: its key and what kind of thing changed.
 */
public class EaseEvent {
    public enum TYPE {
        MESSAGE, CONVERSATION
    }

    public String event;
    public TYPE type;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }
}
