/*
 * Pairs a follow flag with a PatientInfo; unlike FocusDetailInfoBean, it is not Serializable.
 */
package com.sellalin.user.bean;

public class FocusDetailBean {
    public boolean isFollow;
    public PatientInfo patientInfo;


    @Override
    public String toString() {
        return "FocusDetailBean{" +
                "isFollow=" + isFollow +
                ", patientInfo=" + patientInfo +
                '}';
    }
}
