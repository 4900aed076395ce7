/*
 * Request body for an inspection submission. Like the other beans, it is written once by its
 * constructor and has no accessors, and toString prints every field.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.util.List;

public class InspectReq {

    private String anonymous;
    private String begin;
    private String bill;
    private String billPay;
    private List<String> billPic;
    private String datePz;
    private String end;
    private String hospitalName;
    private String inspectItem;
    private int patientId;
    private List<String> picArr;
    private String remarks;
    private String sooner;

    /**
     * Parameter order matches the field order: billPic and picArr are the only lists and patientId
     * is the only int.
     */
    public InspectReq(String anonymous, String begin, String bill, String billPay, List<String> billPic, String datePz, String end, String hospitalName, String inspectItem, int patientId, List<String> picArr, String remarks, String sooner) {
        this.anonymous = anonymous;
        this.begin = begin;
        this.bill = bill;
        this.billPay = billPay;
        this.billPic = billPic;
        this.datePz = datePz;
        this.end = end;
        this.hospitalName = hospitalName;
        this.inspectItem = inspectItem;
        this.patientId = patientId;
        this.picArr = picArr;
        this.remarks = remarks;
        this.sooner = sooner;
    }

    @Override
    public String toString() {
        // Lists print through their own toString without quotes, e.g. billPic=[a, b], while String
        // fields appear quoted, e.g. bill='x'.
        return "InspectReq{" +
            "anonymous='" + anonymous + '\'' +
            ", begin='" + begin + '\'' +
            ", bill='" + bill + '\'' +
            ", billPay='" + billPay + '\'' +
            ", billPic=" + billPic +
            ", datePz='" + datePz + '\'' +
            ", end='" + end + '\'' +
            ", hospitalName='" + hospitalName + '\'' +
            ", inspectItem='" + inspectItem + '\'' +
            ", patientId=" + patientId +
            ", picArr=" + picArr +
            ", remarks='" + remarks + '\'' +
            ", sooner='" + sooner + '\'' +
            '}';
    }
}
