/*
 * Request body for a hospitalization submission, holding bill details next to shared fields such
 * as begin, end, hospitalName and patientId. The thirteen-argument constructor is the only way to
 * set them.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

public class HospitalizationReq {

    private String anonymous;
    private String begin;
    private String bill;
    private String billDate;
    private String billDoctor;
    /**
     * billPic and picArr are two distinct lists of the same type, so swapping them at the call
     * site still compiles.
     */
    private List<String> billPic;
    private String department;
    private String end;
    private String hospitalName;
    private int patientId;
    private List<String> picArr;
    private String remarks;
    private String sooner;

    public HospitalizationReq(String anonymous, String begin, String bill, String billDate, String billDoctor, List<String> billPic, String department, String end, String hospitalName, int patientId, List<String> picArr, String remarks, String sooner) {
        this.anonymous = anonymous;
        this.begin = begin;
        this.bill = bill;
        this.billDate = billDate;
        this.billDoctor = billDoctor;
        this.billPic = billPic;
        this.department = department;
        this.end = end;
        this.hospitalName = hospitalName;
        this.patientId = patientId;
        this.picArr = picArr;
        this.remarks = remarks;
        this.sooner = sooner;
    }
}
