/*
 * Request body for setting a password: the new password and its confirmation.
 */
package com.sellalin.user.ui.account.mywallet.bean;

/**
 * 设置密码Req
 */

public class SetPassWordReq {

    public String pwd1;//新密码
    public String pwd2;//确认密码

    public SetPassWordReq(String pwd1,String pwd2){
       this.pwd1=pwd1;
       this.pwd2=pwd2;
    }
}
