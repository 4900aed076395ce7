/*
 * Holds one bound bank card so it can be passed between Android components as a Parcelable. The
 * Parcel constructor reads the five strings in exactly the order writeToParcel writes them.
 * CREATOR is what the framework calls to rebuild single instances and arrays.
 */
package com.sellalin.user.ui.account.mywallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 绑定银行卡列表实体
 */
public class BankCardListBean implements Parcelable {
    public String id;//id
    public String bankName;//银行名称
    public String bankCode;//银行code
    public String cardType;//储蓄卡
    public String cardNumber;//银行卡号

    /**
     * Reads must stay in the same order as writeToParcel, field for field. Swapping two lines
     * would still compile but would put values into the wrong fields.
     */
    protected BankCardListBean(Parcel in) {
        id = in.readString();
        bankName = in.readString();
        bankCode = in.readString();
        cardType = in.readString();
        cardNumber = in.readString();
    }

    public static final Creator<BankCardListBean> CREATOR = new Creator<BankCardListBean>() {
        @Override
        public BankCardListBean createFromParcel(Parcel in) {
            return new BankCardListBean(in);
        }

        @Override
        public BankCardListBean[] newArray(int size) {
            return new BankCardListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bankName);
        dest.writeString(bankCode);
        dest.writeString(cardType);
        dest.writeString(cardNumber);
    }
}
