/*
 * Smallest request bean, with eight public fields set by the constructor; patientId is a String
 * here, so callers pass it as text rather than as an int.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

public class SubmitOtherReq {

    public String anonymous;
    public String begin;
    public String department;
    public String end;
    public String hospitalName;
    public String patientId;
    public List<String> picArr;
    public String remarks;

    public SubmitOtherReq(String anonymous, String begin, String department, String end, String hospitalName, String patientId, List<String> picArr, String remarks) {
        this.anonymous = anonymous;
        this.begin = begin;
        this.department = department;
        this.end = end;
        this.hospitalName = hospitalName;
        this.patientId = patientId;
        this.picArr = picArr;
        this.remarks = remarks;
    }
}
