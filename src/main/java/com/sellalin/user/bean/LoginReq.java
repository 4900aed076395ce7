/*
 * Holds code, phone and type strings, all set together by the constructor. The fields stay public
 * and can be changed afterwards.
 */
package com.sellalin.user.bean;

public class LoginReq {
    public String code;
    public String phone;
    public String type;

    public LoginReq(String code, String phone, String type) {
        this.code = code;
        this.phone = phone;
        this.type = type;
    }

    @Override
    public String toString() {
        return "LoginReq{" +
                "code='" + code + '\'' +
                ", phone='" + phone + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
