/*
 * Request body holding the fields of a buy-medicine submission. It is filled once through its
 * constructor and exposes no getters or setters, so other classes can read the values only by
 * reflection, for example through a JSON serializer.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

public class BuyMedicineReq {

    private String address;
    private String anonymous;
    private String begin;
    private String city;
    private String contacts;
    private String contactsTel;
    private String county;
    private String department;
    private String drugBuyStyle;
    private String drugName;
    /**
     * drugNum and patientId are primitive ints, so they always carry a number in the body and can
     * never be null.
     */
    private int drugNum;
    /**
     * drugPIc and picArr are separate picture lists, and each is stored as the reference passed
     * in.
     */
    private List<String> drugPIc;
    private String end;
    private String hospitalName;
    private int patientId;
    private List<String> picArr;
    private String province;
    private String remarks;

    /**
     * Takes eighteen arguments in field order, mostly adjacent Strings, so swapped arguments
     * still compile. drugNum and patientId are the only ints.
     */
    public BuyMedicineReq(String address, String anonymous, String begin, String city, String contacts, String contactsTel, String county, String department, String drugBuyStyle, String drugName, int drugNum, List<String> drugPIc, String end, String hospitalName, int patientId, List<String> picArr, String province, String remarks) {
        this.address = address;
        this.anonymous = anonymous;
        this.begin = begin;
        this.city = city;
        this.contacts = contacts;
        this.contactsTel = contactsTel;
        this.county = county;
        this.department = department;
        this.drugBuyStyle = drugBuyStyle;
        this.drugName = drugName;
        this.drugNum = drugNum;
        this.drugPIc = drugPIc;
        this.end = end;
        this.hospitalName = hospitalName;
        this.patientId = patientId;
        this.picArr = picArr;
        this.province = province;
        this.remarks = remarks;
    }
}
