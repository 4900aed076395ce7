/*
 * Holds one selectable bank as a name and a code. AddBankCardActivity receives it in getBankType
 * and later copies both fields into the bind request.
 */
package com.sellalin.user.ui.account.mywallet.bean;

import java.io.Serializable;

/**
 * 银行类型实体
 */
public class BankTypeBean implements Serializable {
    public String bankName;//银行类型
    public String bankCode;//银行编码
    @Override
    public String toString() {
        return "BankTypeBean{" +
                "bankName='" + bankName + '\'' +
                ", bankCode='" + bankCode + '\'' +
                '}';
    }
}
