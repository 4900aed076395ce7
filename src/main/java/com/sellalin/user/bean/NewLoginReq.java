/*
 * Holds login parameters: code, phone, type, registerChannel and openid, all set by the single
 * constructor.
 */
package com.sellalin.user.bean;

public class NewLoginReq {

    public String code;
    public String phone;
    public String type;
    public int registerChannel;
    public String openid;

    public NewLoginReq(String code, String phone, String type, int registerChannel, String openid) {
        this.code = code;
        this.phone = phone;
        this.type = type;
        this.registerChannel = registerChannel;
        this.openid = openid;
    }

    @Override
    public String toString() {
        // Labels itself LoginReq, quotes the int registerChannel and does not print openid, so its
        // log lines look like those of LoginReq.
        return "LoginReq{" +
                "code='" + code + '\'' +
                ", phone='" + phone + '\'' +
                ", type='" + type + '\'' +
                ", registerChannel='" + registerChannel + '\'' +
                '}';
    }
}
