/*
 * Private fields with no getters. Each constructor sets one subset: type alone, doctorid alone, or
 * doctorid with value, leaving the rest null or 0.
 */
package com.sellalin.user.bean;

public class UnitReq {
    private int type;
    private String doctorid;
    private String value;

    public UnitReq(int type) {
        this.type = type;
    }

    public UnitReq(String doctorid) {
        this.doctorid = doctorid;
    }

    public UnitReq(String doctorid, String value) {
        this.doctorid = doctorid;
        this.value = value;
    }
}
