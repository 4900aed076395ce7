/*
 * Pairs a doctor id with a patient id, both ints, set once through the constructor and printed
 * together by toString.
 */
package com.sellalin.user.bean;

public class CodeDoctorBean {

    /**
     * doctorid : 123456
     * patientid : 12345
     */

    public int doctorid;
    public int patientid;

    public CodeDoctorBean(int doctorid, int patientid) {
        this.doctorid = doctorid;
        this.patientid = patientid;
    }

    @Override
    public String toString() {
        return "CodeDoctorBean{" +
                "doctorid=" + doctorid +
                ", patientid=" + patientid +
                '}';
    }
}
