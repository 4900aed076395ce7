/*
 * Request holding a patient id string with an int type and value; the two-argument constructor
 * leaves value at 0, which cannot be told apart from an explicit 0.
 */
package com.sellalin.user.bean;

public class TxConfigReq {

    public String patientid;
    public int type;
    public int value;

    public TxConfigReq(String patientid, int type, int value) {
        this.patientid = patientid;
        this.type = type;
        this.value = value;
    }

    /**
     * Wraps the int value in quotes, so a value of 3 prints as value='3'.
     */
    @Override
    public String toString() {
        return "TxConfigReq{" +
                "patientid='" + patientid + '\'' +
                ", type=" + type +
                ", value='" + value + '\'' +
                '}';
    }

    public TxConfigReq(String patientid, int type) {
        this.patientid = patientid;
        this.type = type;
    }
}
