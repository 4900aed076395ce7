package com.sellalin.user.ui.vip.bean;

/**
 * A system notice. readed is 0 while unread; buttonType is a RemindEnum code.
 */
public class SystemMessageBean {
    public String id;
    public String title;
    public String content;
    public String createTimeStr;
    public int readed;
    public int buttonType;
}
