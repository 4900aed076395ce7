/*
 * Groups evaluate, grade and owId, which the constructor sets in that order. All three are
 * Strings, so swapped arguments still compile.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

public class PjNeedsReq {
    public String evaluate;
    public String grade;
    public String owId;

    public PjNeedsReq(String evaluate,String grade,String owId){
        this.evaluate=evaluate;
        this.grade=grade;
        this.owId=owId;
    }
}
