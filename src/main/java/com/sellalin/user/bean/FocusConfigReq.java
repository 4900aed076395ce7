/*
 * Builds request parameters for follow-related calls. Each of its four constructors sets one small
 * subset of id, value, followId, followedId, status, search and type, leaving the rest at 0 or
 * null.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class FocusConfigReq implements Serializable {
   public int id;
   public int value;
   public int followId;
   public int followedId;
   public String status;
   public String search;
   public int type;

    public FocusConfigReq(int id, int value) {
        this.id = id;
        this.value = value;
    }

    public FocusConfigReq(int followId, String status) {
        this.followId = followId;
        this.status = status;
    }

    public FocusConfigReq(String search, int type) {
        this.search = search;
        this.type = type;
    }

    public FocusConfigReq(int followedId) {
        this.followedId = followedId;
    }

    /**
     * Prints only id and value, so a request built with any of the other three constructors logs
     * as id=0, value=0.
     */
    @Override
    public String toString() {
        return "FocusConfigReq{" +
                "id=" + id +
                ", value=" + value +
                '}';
    }
}
