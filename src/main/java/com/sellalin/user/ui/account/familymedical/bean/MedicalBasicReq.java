/*
 * Carries a patient's basic profile for a medical record archive: birthday, city and city code,
 * gender code, ID card, mobile, name and age. It appears as patientInfo inside MedicalDetailBean.
 * The ten-argument constructor is the only one, and its parameters follow the field order. Callers
 * pass values by position, with medicalRecordArchivePatientInfoId as the lone int between two
 * strings.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;

public class MedicalBasicReq implements Serializable{

    public String birthday;
    public String city;
    public String cityCode;
    public String genderCode;
    public String idCard;
    public String medicalRecordArchiveId;
    public int medicalRecordArchivePatientInfoId;
    public String mobile;
    public String patientName;
    /**
     * Stored as a String, so nothing here checks that it is numeric or in any range.
     */
    public String age;


    public MedicalBasicReq(String birthday, String city, String cityCode, String genderCode, String idCard, String medicalRecordArchiveId, int medicalRecordArchivePatientInfoId, String mobile, String patientName, String age) {
        this.birthday = birthday;
        this.city = city;
        this.cityCode = cityCode;
        this.genderCode = genderCode;
        this.idCard = idCard;
        this.medicalRecordArchiveId = medicalRecordArchiveId;
        this.medicalRecordArchivePatientInfoId = medicalRecordArchivePatientInfoId;
        this.mobile = mobile;
        this.patientName = patientName;
        this.age = age;
    }

    /**
     * medicalRecordArchiveId is printed without quotes while the other strings are quoted; archive
     * id 12 shows as medicalRecordArchiveId=12.
     */
    @Override
    public String toString() {
        return "MedicalBasicReq{" +
                "birthday='" + birthday + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", genderCode='" + genderCode + '\'' +
                ", idCard='" + idCard + '\'' +
                ", medicalRecordArchiveId=" + medicalRecordArchiveId +
                ", medicalRecordArchivePatientInfoId=" + medicalRecordArchivePatientInfoId +
                ", mobile='" + mobile + '\'' +
                ", patientName='" + patientName + '\'' +
                ", age='" + age + '\'' +
                '}';
    }
}
