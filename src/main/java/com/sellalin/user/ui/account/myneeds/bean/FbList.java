package com.sellalin.user.ui.account.myneeds.bean;

/**
 * One title/content row of a need's detail list; status is the row's pass state where it has one.
 */
public class FbList {
    public String title;
    public String content;
    public String status;

    public FbList(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
