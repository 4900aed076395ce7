package com.sellalin.user.bean;

/**
 * The chat account of a user, read from app/friend/getDoctorBaseInfo/{id}.
 */
public class PatientBaseInfoBean {
    public int id;
    public String hx_username;

    public int getId() {
        return id;
    }

    public String getHx_username() {
        return hx_username;
    }
}
