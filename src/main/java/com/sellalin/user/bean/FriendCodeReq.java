/*
 * Wraps a user id string as a request parameter, set by the only constructor.
 */
package com.sellalin.user.bean;

public class FriendCodeReq {
    public String userid;

    public FriendCodeReq(String userid) {
        this.userid = userid;
    }
}
