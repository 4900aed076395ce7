/*
 * Request body for a withdrawal application. It carries the amount, bank id and password, all as
 * strings.
 */
package com.sellalin.user.ui.account.mywallet.bean;

/**
 * 提现申请
 */

public class WithDrawApplyReq {

    public String amount;
    public String bankId;
    public String pwd;

    public WithDrawApplyReq(String amount, String bankId, String pwd) {
        this.amount = amount;
        this.bankId = bankId;
        this.pwd = pwd;
    }
}
