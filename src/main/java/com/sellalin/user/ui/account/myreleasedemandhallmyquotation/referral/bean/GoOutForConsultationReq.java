/*
 * Request body for an outside-consultation submission: eleven private fields set once by the
 * constructor in declaration order. With no accessors, the values can leave only through
 * reflection, such as a JSON serializer.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

public class GoOutForConsultationReq {

    private String address;
    private String anonymous;
    private String begin;
    private String department;
    private String doctorLevel;
    private String doctorName;
    private String end;
    private String hospitalName;
    private int patientId;
    /**
     * picArr keeps the caller's list reference, so later changes to that list show up in the
     * request.
     */
    private List<String> picArr;
    private String remarks;

    public GoOutForConsultationReq(String address, String anonymous, String begin, String department, String doctorLevel, String doctorName, String end, String hospitalName, int patientId, List<String> picArr, String remarks) {
        this.address = address;
        this.anonymous = anonymous;
        this.begin = begin;
        this.department = department;
        this.doctorLevel = doctorLevel;
        this.doctorName = doctorName;
        this.end = end;
        this.hospitalName = hospitalName;
        this.patientId = patientId;
        this.picArr = picArr;
        this.remarks = remarks;
    }
}
