/*
 * Holds one family member's summary as Java-serializable data: archive id, name, age and relation.
 * Its toString gives a readable form for logging.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;

public class FamilyMemberBean implements Serializable {

    public String medicalRecordArchiveId;
    public String patientName;
    /**
     * An int here, while MedicalBasicReq keeps age as a String.
     */
    public int age;
    public String relation;

    public FamilyMemberBean() {
    }

    @Override
    public String toString() {
        return "FamilyMemberBean{" +
                "medicalRecordArchiveId='" + medicalRecordArchiveId + '\'' +
                ", patientName='" + patientName + '\'' +
                ", age=" + age +
                ", relation='" + relation + '\'' +
                '}';
    }
}
