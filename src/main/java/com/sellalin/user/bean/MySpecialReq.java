/*
 * Holds doctorName and status strings, both set together by the constructor.
 */
package com.sellalin.user.bean;

public class MySpecialReq {

    public String doctorName;
    public String status;

    public MySpecialReq(String doctorName, String status) {
        this.doctorName = doctorName;
        this.status = status;
    }
}
