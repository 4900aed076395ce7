/*
 * Holds an edited drug line (id, name, quantity and unit price, all strings) that can travel
 * either as a Parcel or through Java serialization. writeToParcel and the Parcel constructor form
 * a pair: the constructor reads the strings in exactly the order they were written. CREATOR calls
 * that constructor to rebuild instances.
 */
package com.sellalin.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DrugEditBean implements Parcelable,Serializable {
    public String drugId;
    public String drugName;
    public String quantity;
    public String unitPrice;

    public String getDrugId() {
        return drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public String toString() {
        return "DrugEditBean{" +
                "drugId='" + drugId + '\'' +
                ", drugName='" + drugName + '\'' +
                ", quantity='" + quantity + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                '}';
    }

    public DrugEditBean(String drugId, String drugName, String quantity, String unitPrice) {
        this.drugId = drugId;
        this.drugName = drugName;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes drugId, drugName, quantity and unitPrice in that order. Reordering these without
     * changing the Parcel constructor would, for example, put the name into drugId on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.drugId);
        dest.writeString(this.drugName);
        dest.writeString(this.quantity);
        dest.writeString(this.unitPrice);
    }

    /**
     * Mirrors writeToParcel; readString gives back null for a null string that was written, so
     * null fields survive the round trip.
     */
    protected DrugEditBean(Parcel in) {
        this.drugId = in.readString();
        this.drugName = in.readString();
        this.quantity = in.readString();
        this.unitPrice = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only sizes an
     * array of nulls.
     */
    public static final Creator<DrugEditBean> CREATOR = new Creator<DrugEditBean>() {
        @Override
        public DrugEditBean createFromParcel(Parcel source) {
            return new DrugEditBean(source);
        }

        @Override
        public DrugEditBean[] newArray(int size) {
            return new DrugEditBean[size];
        }
    };
}
