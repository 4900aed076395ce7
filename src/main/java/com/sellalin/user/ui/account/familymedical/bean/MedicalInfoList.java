/*
 * Summarizes one visit in an archive: hospital, doctor, department, visit type, treatment time and
 * create time. It is the element type of MedicalDetailBean.infos. Its two ids are ints, while
 * MedicalInfoBean keeps the same ids as strings.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;

public class MedicalInfoList implements Serializable {
    public int medicalRecordArchiveId;
    public int medicalRecordArchiveInfoId;
    public String hospitalName;
    public String doctorName;
    public String treatmentTime;
    public String visitType;
    public String departmentName;
    public String createTime;

    @Override
    public String toString() {
        return "MedicalInfoList{" +
                "medicalRecordArchiveId=" + medicalRecordArchiveId +
                ", medicalRecordArchiveInfoId=" + medicalRecordArchiveInfoId +
                ", hospitalName='" + hospitalName + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", treatmentTime='" + treatmentTime + '\'' +
                ", visitType='" + visitType + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
