/*
 * Holds the same fields as MedicalListBean, in a serializable form, and adds a PatientInfo, a
 * medicineType string, an AddChinaMedicalReq held as chineseInfo and a buyered value.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalListV3Bean implements Serializable {


    public int id;
    public String doctorid;
    public DoctorYzInfo doctorInfo;
    public List<DrugDetailBjList> drugList;
    public String remind;
    public String attention;

    public String createTime;
    public int type;
    public int isMe;
    public int status;
    /**
     * isSelect is not transient, so a serialized copy keeps whatever selection was current.
     */
    public boolean isSelect;
    public String disableTime;


    public PatientInfo patientInfo;
    public String medicineType;
    /**
     * Serializing this bean requires DoctorYzInfo, each DrugDetailBjList entry, PatientInfo and
     * AddChinaMedicalReq to be serializable whenever they are non-null.
     */
    public AddChinaMedicalReq chineseInfo;
    public int buyered;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }




    @Override
    public String toString() {
        // Unlike MedicalListBean, this prints every field, including isSelect and disableTime.
        return "MedicalListV3Bean{" +
                "id=" + id +
                ", doctorid='" + doctorid + '\'' +
                ", doctorInfo=" + doctorInfo +
                ", drugList=" + drugList +
                ", remind='" + remind + '\'' +
                ", attention='" + attention + '\'' +
                ", createTime='" + createTime + '\'' +
                ", type=" + type +
                ", isMe=" + isMe +
                ", status=" + status +
                ", isSelect=" + isSelect +
                ", disableTime='" + disableTime + '\'' +
                ", patientInfo=" + patientInfo +
                ", medicineType='" + medicineType + '\'' +
                ", chineseInfo=" + chineseInfo +
                ", buyered=" + buyered +
                '}';
    }
}
