/*
 * Writes the type and URL strings to a Parcel and reads them back, which lets instances be passed
 * in Intents and Bundles.
 */
package com.sellalin.user.ui.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a picture list: type "0" is a picture at stringUrl, type "1" the "add" item.
 */
public class SuggestionBean implements Parcelable {
    public String type;
    public String stringUrl;

    public SuggestionBean(String type, String stringUrl) {
        this.type = type;
        this.stringUrl = stringUrl;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, type first and then stringUrl;
     * changing one order without the other swaps the two values.
     */
    protected SuggestionBean(Parcel in) {
        this.type = in.readString();
        this.stringUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.stringUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this field to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<SuggestionBean> CREATOR = new Creator<SuggestionBean>() {
        @Override
        public SuggestionBean createFromParcel(Parcel source) {
            return new SuggestionBean(source);
        }

        @Override
        public SuggestionBean[] newArray(int size) {
            return new SuggestionBean[size];
        }
    };
}
