/*
 * Pairs a boxed Double fee, which unlike owFeeId may be null, with an int owFeeId; the constructor
 * sets both, and the setters replace each without checks.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

public class OwnPdNewOfferBean {

    private Double fee;
    private int owFeeId;

    public OwnPdNewOfferBean(Double fee, int owFeeId) {
        this.fee = fee;
        this.owFeeId = owFeeId;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public int getOwFeeId() {
        return owFeeId;
    }

    public void setOwFeeId(int owFeeId) {
        this.owFeeId = owFeeId;
    }
}
