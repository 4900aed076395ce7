/*
 * A two-field request body holding a sign value and a user id, set once by the constructor.
 */
package com.sellalin.user.bean;

/**
 * Request of app/user/myDoctorList.
 */
public class MyDoctorReq {
    public String sign;
    public String userid;

    public MyDoctorReq(String sign, String userid) {
        this.sign = sign;
        this.userid = userid;
    }
}
