/*
 * Request body for an accompany submission. Unlike most sibling beans, its fields are public and
 * patientId is a String, so callers can read or change values after construction.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

public class SubmitAccompanyReq {

    public String anonymous;
    public String begin;
    public List<String> billPic;
    public String datePz;
    /**
     * datePzDay is a separate String beside datePz, and both are stored exactly as passed.
     */
    public String datePzDay;
    public String department;
    public String end;
    public String hospitalName;
    public String patientId;
    public List<String> picArr;
    public String remarks;

    public SubmitAccompanyReq(String anonymous, String begin, List<String> billPic, String datePz, String datePzDay, String department, String end, String hospitalName, String patientId, List<String> picArr, String remarks) {
        this.anonymous = anonymous;
        this.begin = begin;
        this.billPic = billPic;
        this.datePz = datePz;
        this.datePzDay = datePzDay;
        this.department = department;
        this.end = end;
        this.hospitalName = hospitalName;
        this.patientId = patientId;
        this.picArr = picArr;
        this.remarks = remarks;
    }
}
