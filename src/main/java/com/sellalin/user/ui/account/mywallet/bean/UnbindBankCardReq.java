/*
 * Request body for unbinding a bank card: an id plus the password.
 */
package com.sellalin.user.ui.account.mywallet.bean;

/**
 * 解绑银行卡Req
 */

public class UnbindBankCardReq {
    public String id;//id
    public String pwd;//密码

    public UnbindBankCardReq(String id, String pwd) {
        this.id = id;
        this.pwd = pwd;
    }
}
