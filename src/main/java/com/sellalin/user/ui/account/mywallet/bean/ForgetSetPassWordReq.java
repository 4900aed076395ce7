/*
 * Request body for setting a new password after a forgotten one. It pairs the new password and its
 * confirmation with an SMS code.
 */
package com.sellalin.user.ui.account.mywallet.bean;

/**
 * 忘记密码设置密码
 */

public class ForgetSetPassWordReq {

    public String pwd1;//新密码
    public String pwd2;//确认密码
    public String smsCode;//验证码

    public ForgetSetPassWordReq(String pwd1, String pwd2, String smsCode) {
        this.pwd1 = pwd1;
        this.pwd2 = pwd2;
        this.smsCode = smsCode;
    }
}
