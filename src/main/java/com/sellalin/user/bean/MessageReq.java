/*
 * Holds one userid, kept as a String and set by the constructor.
 */
package com.sellalin.user.bean;

public class MessageReq {
    public String userid;

    public MessageReq(String userid) {
        this.userid = userid;
    }
}
