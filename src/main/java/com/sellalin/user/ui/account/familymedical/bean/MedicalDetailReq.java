/*
 * Bundles one visit's details: hospital, department and its parent department, doctor, treatment
 * time and visit type. They are keyed by the archive id and the archive info id.
 */
package com.sellalin.user.ui.account.familymedical.bean;

public class MedicalDetailReq {

    public int departmentId;
    public String departmentName;
    public String doctorName;
    public int hospitalId;
    public String hospitalName;
    public String medicalRecordArchiveId;
    public int medicalRecordArchiveInfoId;
    public int parentDepartmentId;
    public String treatmentTime;
    public String visitType;

    /**
     * Takes all ten fields by position in declaration order. Four of them are ints, while
     * MedicalInfoBean holds the same ids as strings. A value copied from a MedicalInfoBean must
     * therefore be converted, e.g. hospitalId "7" becomes 7.
     */
    public MedicalDetailReq(int departmentId, String departmentName, String doctorName, int hospitalId, String hospitalName, String medicalRecordArchiveId, int medicalRecordArchiveInfoId, int parentDepartmentId, String treatmentTime, String visitType) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.doctorName = doctorName;
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
        this.medicalRecordArchiveId = medicalRecordArchiveId;
        this.medicalRecordArchiveInfoId = medicalRecordArchiveInfoId;
        this.parentDepartmentId = parentDepartmentId;
        this.treatmentTime = treatmentTime;
        this.visitType = visitType;
    }
}
