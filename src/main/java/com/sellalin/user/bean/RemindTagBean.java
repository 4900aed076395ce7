/*
 * Wraps a single name so it can travel in an Android Parcel. writeToParcel writes name, the Parcel
 * constructor reads it back, and CREATOR lets the platform rebuild single instances and arrays
 * from a Parcel.
 */
package com.sellalin.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindTagBean implements Parcelable {
    public String name;

    public RemindTagBean() {
    }

    @Override
    public String toString() {
        return "RemindTagBean{" +
                "name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    public RemindTagBean(String name) {
        this.name = name;
    }

    /**
     * Must read fields in the same order writeToParcel wrote them; adding a field means changing
     * both methods together.
     */
    protected RemindTagBean(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<RemindTagBean> CREATOR = new Creator<RemindTagBean>() {
        @Override
        public RemindTagBean createFromParcel(Parcel source) {
            return new RemindTagBean(source);
        }

        @Override
        public RemindTagBean[] newArray(int size) {
            return new RemindTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
