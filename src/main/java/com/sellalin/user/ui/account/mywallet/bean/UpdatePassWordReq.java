/*
 * Request body for changing a password: the old password, then the new one and its confirmation.
 */
package com.sellalin.user.ui.account.mywallet.bean;

/**
 * 修改密码req
 */

public class UpdatePassWordReq {

    public String oldPwd;
    public String pwd1;
    public String pwd2;

    public UpdatePassWordReq(String oldPwd,String pwd1,String pwd2){
       this.oldPwd=oldPwd;
       this.pwd1=pwd1;
       this.pwd2=pwd2;
    }
}
