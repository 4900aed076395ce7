/*
 * Holds one visit of a medical record archive together with three lists of BasicIllnessList
 * entries: illness states, inspections and medications. It moves between Android components as a
 * Parcel. writeToParcel writes ten strings and then the three typed lists, and the protected
 * constructor reads them back in that order. BasicIllnessList.CREATOR rebuilds each list element.
 * Every id here is a String, unlike the int ids in MedicalDetailReq and MedicalInfoList.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MedicalInfoBean implements Parcelable {

    public String medicalRecordArchiveId;
    public String medicalRecordArchiveInfoId;
    public String treatmentTime;
    public String hospitalId;
    public String hospitalName;
    public String parentDepartmentId;
    public String departmentId;
    public String departmentName;
    public String doctorName;
    public String visitType;
    public List<BasicIllnessList> basicIllnessStates;
    public List<BasicIllnessList> inspections;
    public List<BasicIllnessList> medications;

    /**
     * Must mirror writeToParcel exactly. Reading the lists in any order other than
     * basicIllnessStates, inspections, medications would hand each list the others' entries
     * without an error.
     */
    protected MedicalInfoBean(Parcel in) {
        medicalRecordArchiveId = in.readString();
        medicalRecordArchiveInfoId = in.readString();
        treatmentTime = in.readString();
        hospitalId = in.readString();
        hospitalName = in.readString();
        parentDepartmentId = in.readString();
        departmentId = in.readString();
        departmentName = in.readString();
        doctorName = in.readString();
        visitType = in.readString();
        // createTypedArrayList returns null when the writer passed a null list. Otherwise it
        // builds each element through BasicIllnessList's Parcel constructor.
        basicIllnessStates = in.createTypedArrayList(BasicIllnessList.CREATOR);
        inspections = in.createTypedArrayList(BasicIllnessList.CREATOR);
        medications = in.createTypedArrayList(BasicIllnessList.CREATOR);
    }

    /**
     * Android looks this field up by name to rebuild a MedicalInfoBean from a Parcel, for example
     * from an Intent extra. newArray only allocates an array of nulls.
     */
    public static final Creator<MedicalInfoBean> CREATOR = new Creator<MedicalInfoBean>() {
        @Override
        public MedicalInfoBean createFromParcel(Parcel in) {
            return new MedicalInfoBean(in);
        }

        @Override
        public MedicalInfoBean[] newArray(int size) {
            return new MedicalInfoBean[size];
        }
    };

    @Override
    public String toString() {
        return "MedicalInfoBean{" +
                "medicalRecordArchiveId='" + medicalRecordArchiveId + '\'' +
                ", medicalRecordArchiveInfoId='" + medicalRecordArchiveInfoId + '\'' +
                ", treatmentTime='" + treatmentTime + '\'' +
                ", hospitalId='" + hospitalId + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", parentDepartmentId='" + parentDepartmentId + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", visitType='" + visitType + '\'' +
                ", basicIllnessStates=" + basicIllnessStates +
                ", inspections=" + inspections +
                ", medications=" + medications +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(medicalRecordArchiveId);
        parcel.writeString(medicalRecordArchiveInfoId);
        parcel.writeString(treatmentTime);
        parcel.writeString(hospitalId);
        parcel.writeString(hospitalName);
        parcel.writeString(parentDepartmentId);
        parcel.writeString(departmentId);
        parcel.writeString(departmentName);
        parcel.writeString(doctorName);
        parcel.writeString(visitType);
        // writeTypedList writes each element with that element's own writeToParcel, so a change to
        // BasicIllnessList's write order changes this stream too.
        parcel.writeTypedList(basicIllnessStates);
        parcel.writeTypedList(inspections);
        parcel.writeTypedList(medications);
    }
}
