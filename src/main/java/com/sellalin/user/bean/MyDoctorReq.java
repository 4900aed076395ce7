package com.sellalin.user.bean;

/**
 * Body of app/user/myDoctorList: the session key (token followed by mobile) and the user id.
 */
public class MyDoctorReq {
    public String token;
    public String userId;

    public MyDoctorReq(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
