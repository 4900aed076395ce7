package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

/**
 * The id of the need whose detail is asked for.
 */
public class InformationDetailReq {
    private String id;

    public InformationDetailReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
