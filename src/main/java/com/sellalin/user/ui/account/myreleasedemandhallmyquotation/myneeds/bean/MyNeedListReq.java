/*
 * Wraps a single status string, set by the constructor and left public so it can still be changed
 * afterwards.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

public class MyNeedListReq {
    public String status;

    public MyNeedListReq(String status){
        this.status=status;
    }
}
