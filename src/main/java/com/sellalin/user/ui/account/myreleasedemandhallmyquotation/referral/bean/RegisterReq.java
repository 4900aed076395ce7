/*
 * Holds one registration need in public fields filled by an eleven-argument constructor. The
 * arguments follow the field order, and since ten of them are Strings, swapping two still
 * compiles.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

/**
 * Request data for a registration need, fields in the order of the other referral requests.
 */
public class RegisterReq {
    public String anonymous;
    public String begin;
    public String department;
    public String doctorLevel;
    public String doctorName;
    public String end;
    public String hospitalName;
    /**
     * The only int argument, passed eighth.
     */
    public int patientId;
    /**
     * Kept by reference, not copied.
     */
    public List<String> picArr;
    public String remarks;
    public String treatmentMethod;

    public RegisterReq(String anonymous, String begin, String department, String doctorLevel, String doctorName, String end, String hospitalName, int patientId, List<String> picArr, String remarks, String treatmentMethod) {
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
        this.treatmentMethod = treatmentMethod;
    }
}
