/*
 * Holds an order payment request in four public String fields, with totalFee kept as text. The
 * four-argument constructor sets all of them; the two-argument one sets only orderNo and payType
 * and leaves patientId and totalFee null.
 */
package com.sellalin.user.bean;

public class SubmitOrderReq {
    /**
     * orderNo : string
     * patientId : string
     * payType : string
     * totalFee : string
     */

    public String orderNo;
    public String patientId;
    public String payType;
    public String totalFee;

    public SubmitOrderReq(String orderNo, String patientId, String payType, String totalFee) {
        this.orderNo = orderNo;
        this.patientId = patientId;
        this.payType = payType;
        this.totalFee = totalFee;
    }

    @Override
    public String toString() {
        return "SubmitOrderReq{" +
                "orderNo='" + orderNo + '\'' +
                ", patientId='" + patientId + '\'' +
                ", payType='" + payType + '\'' +
                ", totalFee='" + totalFee + '\'' +
                '}';
    }

    public SubmitOrderReq(String orderNo, String payType) {
        this.orderNo = orderNo;
        this.payType = payType;
    }
}
