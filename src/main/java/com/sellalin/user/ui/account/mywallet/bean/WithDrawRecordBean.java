/*
 * Serializable holder for one card's withdrawal details: its id, name and number, plus the amount
 * and the daily limits on sum and count. Every value is a String, so amount, quota and num must be
 * parsed before any arithmetic or comparison.
 */
package com.sellalin.user.ui.account.mywallet.bean;

import java.io.Serializable;

/**
 * 提现记录实体
 */
public class WithDrawRecordBean implements Serializable {
    public String bankId;//银行卡id
    public String bankName;//银行名称
    public String cardNumber;//银行卡号
    public String amount;//当前差值
    public String quota;//每日限额
    public String num;//每日限次
    @Override
    public String toString() {
        return "WithDrawRecordBean{" +
                "bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", quota='" + quota + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
