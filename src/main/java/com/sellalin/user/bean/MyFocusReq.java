/*
 * Holds a followedId and a remark string, both set by the constructor.
 */
package com.sellalin.user.bean;

public class MyFocusReq {

    public int followedId;
    public String remark;

    public MyFocusReq(int followedId, String remark) {
        this.followedId = followedId;
        this.remark = remark;
    }
}
