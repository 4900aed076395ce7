/*
 * Bundles three Strings, evaluate, grade and owId, into one object, set once by the constructor.
 */
package com.sellalin.user.ui.account.myneeds.bean;

public class PjNeedsReq {

    public String evaluate;
    public String grade;
    public String owId;

    public PjNeedsReq(String evaluate, String grade, String owId) {
        this.evaluate = evaluate;
        this.grade = grade;
        this.owId = owId;
    }
}
