/*
 * Wraps one types string given at construction; toString prints it under the label states rather
 * than types.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

public class OwnPdSelectReq {

    private String types;

    public OwnPdSelectReq(String types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return "OwnPdSelectReq{" +
                "states='" + types + '\'' +
                '}';
    }
}
