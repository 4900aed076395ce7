/*
 * Gathers one medical record archive: its id, the relation, and which doctors may see it
 * (visibleDoctorType and visibleDoctorInfos). It also holds the patient profile as a
 * MedicalBasicReq and the visit summaries as MedicalInfoList entries. Every nested bean type is
 * Serializable, so the object can be serialized together with its contents.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalDetailBean implements Serializable {

    public int medicalRecordArchiveId;
    public String relation;
    public String visibleDoctorType;
    public List<MedicalInfoList> infos;
    public MedicalBasicReq patientInfo;
    public List<DoctorListInfo> visibleDoctorInfos;

    @Override
    public String toString() {
        return "MedicalDetailBean{" +
                "medicalRecordArchiveId=" + medicalRecordArchiveId +
                ", relation='" + relation + '\'' +
                ", visibleDoctorType='" + visibleDoctorType + '\'' +
                ", visibleDoctorInfos=" + visibleDoctorInfos +
                ", patientInfo=" + patientInfo +
                ", infos=" + infos +
                '}';
    }
}
