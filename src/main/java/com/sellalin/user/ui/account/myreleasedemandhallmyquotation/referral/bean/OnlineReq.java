/*
 * Plain holder for one online-consultation need. The constructor copies its eight arguments into
 * public fields in the same order, so callers must pass them positionally in that order.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

/**
 * Request data for an online consultation need, fields in the order of the other referral requests.
 */
public class OnlineReq {
    public String anonymous;
    public String begin;
    public String department;
    public String doctorLevel;
    public String end;
    public int patientId;
    /**
     * The list is stored by reference, so later changes by the caller show up in this request.
     */
    public List<String> picArr;
    public String remarks;

    public OnlineReq(String anonymous, String begin, String department, String doctorLevel, String end, int patientId, List<String> picArr, String remarks) {
        this.anonymous = anonymous;
        this.begin = begin;
        this.department = department;
        this.doctorLevel = doctorLevel;
        this.end = end;
        this.patientId = patientId;
        this.picArr = picArr;
        this.remarks = remarks;
    }
}
