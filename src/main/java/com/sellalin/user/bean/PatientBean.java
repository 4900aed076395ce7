/*
 * Holds a patient's name, phone and age in a serializable form, all strings set together by the
 * only constructor; there is no no-argument constructor.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class PatientBean implements Serializable {
    public String patientName;
    public String patientPhone;
    public String patientAge;

    public PatientBean(String patientName, String patientPhone, String patientAge) {
        this.patientName = patientName;
        this.patientPhone = patientPhone;
        this.patientAge = patientAge;
    }
}
