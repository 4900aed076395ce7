/*
 * Bundles five values into one object through a constructor that takes all of them in a fixed
 * order, with a getter and setter per field that read or overwrite it without checks.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

public class OwnPdFeelReq {

    private String dateComplete;
    private String fee;
    private String isAnonymous;
    private int owId;
    private String remarks;

    /**
     * Arguments are stored by position, so swapping two of the four String parameters still
     * compiles but puts the values in the wrong fields; fee and isAnonymous are held as text, not
     * as a number or boolean.
     */
    public OwnPdFeelReq(String dateComplete, String fee, String isAnonymous, int owId, String remarks) {
        this.dateComplete = dateComplete;
        this.fee = fee;
        this.isAnonymous = isAnonymous;
        this.owId = owId;
        this.remarks = remarks;
    }

    public String getDateComplete() {
        return dateComplete;
    }

    public void setDateComplete(String dateComplete) {
        this.dateComplete = dateComplete;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public int getOwId() {
        return owId;
    }

    public void setOwId(int owId) {
        this.owId = owId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
