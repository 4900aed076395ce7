/*
 * Request body for a door-to-door service submission, set once through a thirteen-argument
 * constructor with no accessors; toString prints every field in declaration order.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

public class DoorToDoorServiceReq {

    private String address;
    private String anonymous;
    private String begin;
    private String city;
    private String contacts;
    private String contactsTel;
    private String county;
    private String end;
    /**
     * patientId is an int here, as in five of the seven request beans, while SubmitAccompanyReq
     * and SubmitOtherReq hold it as a String.
     */
    private int patientId;
    private List<String> picArr;
    private String province;
    private String remarks;
    private String serviceType;

    public DoorToDoorServiceReq(String address, String anonymous, String begin, String city, String contacts, String contactsTel, String county, String end, int patientId, List<String> picArr, String province, String remarks, String serviceType) {
        this.address = address;
        this.anonymous = anonymous;
        this.begin = begin;
        this.city = city;
        this.contacts = contacts;
        this.contactsTel = contactsTel;
        this.county = county;
        this.end = end;
        this.patientId = patientId;
        this.picArr = picArr;
        this.province = province;
        this.remarks = remarks;
        this.serviceType = serviceType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but the list and the int are not, so a null
        // String prints as 'null' while a null picArr prints as null.
        return "DoorToDoorServiceReq{" +
            "address='" + address + '\'' +
            ", anonymous='" + anonymous + '\'' +
            ", begin='" + begin + '\'' +
            ", city='" + city + '\'' +
            ", contacts='" + contacts + '\'' +
            ", contactsTel='" + contactsTel + '\'' +
            ", county='" + county + '\'' +
            ", end='" + end + '\'' +
            ", patientId=" + patientId +
            ", picArr=" + picArr +
            ", province='" + province + '\'' +
            ", remarks='" + remarks + '\'' +
            ", serviceType='" + serviceType + '\'' +
            '}';
    }
}
