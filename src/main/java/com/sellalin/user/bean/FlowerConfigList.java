/*
 * Holds four ints (id, followid, type and value) and moves them between Android components as a
 * Parcel. writeToParcel and the Parcel constructor must agree on field order, and CREATOR ties
 * them together.
 */
package com.sellalin.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FlowerConfigList implements Parcelable {
    public int id;
    public int followid;
    public int type;
    public int value;

    /**
     * This is the only constructor, so making an instance needs a Parcel. It reads the ints in the
     * order id, followid, type, value, matching writeToParcel.
     */
    protected FlowerConfigList(Parcel in) {
        id = in.readInt();
        followid = in.readInt();
        type = in.readInt();
        value = in.readInt();
    }

    public static final Creator<FlowerConfigList> CREATOR = new Creator<FlowerConfigList>() {
        @Override
        public FlowerConfigList createFromParcel(Parcel in) {
            return new FlowerConfigList(in);
        }

        @Override
        public FlowerConfigList[] newArray(int size) {
            return new FlowerConfigList[size];
        }
    };

    @Override
    public String toString() {
        return "FlowerConfigList{" +
                "id=" + id +
                ", followid=" + followid +
                ", type=" + type +
                ", value=" + value +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(followid);
        dest.writeInt(type);
        dest.writeInt(value);
    }
}
