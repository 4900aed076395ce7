/*
 * Carries a phone number and an int type code.
 */
package com.sellalin.user.bean;

public class CodeReq {
    public String phone;
    public int type;

    public CodeReq(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }

    /**
     * Leaves phone null.
     */
    public CodeReq(int type) {
        this.type = type;
    }
}
