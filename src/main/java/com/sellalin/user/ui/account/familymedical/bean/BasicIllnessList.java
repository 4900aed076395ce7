/*
 * Holds one illness entry (diagnosis, illness state, picture strings, inspection and medication
 * text) and passes it between Android components as a Parcel. writeToParcel writes seven values,
 * and the protected constructor reads them back in the same order, so the two must change
 * together. CREATOR is what Android and MedicalInfoBean's createTypedArrayList call to rebuild
 * each instance.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BasicIllnessList implements Parcelable {

    public String id;
    public String diagnosis;
    public String illnessState;
    public ArrayList<String> pictures;
    public String createTime;
    public String inspection;
    public String medication;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so swapping two readString calls would silently put the diagnosis into id.
     */
    protected BasicIllnessList(Parcel in) {
        id = in.readString();
        diagnosis = in.readString();
        illnessState = in.readString();
        // createStringArrayList reads the list written by writeStringList; a list written as null
        // comes back as null rather than empty.
        pictures = in.createStringArrayList();
        createTime = in.readString();
        inspection = in.readString();
        medication = in.readString();
    }

    public static final Creator<BasicIllnessList> CREATOR = new Creator<BasicIllnessList>() {
        @Override
        public BasicIllnessList createFromParcel(Parcel in) {
            return new BasicIllnessList(in);
        }

        @Override
        public BasicIllnessList[] newArray(int size) {
            return new BasicIllnessList[size];
        }
    };

    @Override
    public String toString() {
        return "BasicIllnessList{" +
                "id='" + id + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", illnessState='" + illnessState + '\'' +
                ", pictures=" + pictures +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(diagnosis);
        parcel.writeString(illnessState);
        parcel.writeStringList(pictures);
        parcel.writeString(createTime);
        parcel.writeString(inspection);
        parcel.writeString(medication);
    }
}
