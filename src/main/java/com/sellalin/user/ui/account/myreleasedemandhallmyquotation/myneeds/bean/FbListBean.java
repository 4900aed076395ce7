package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

/**
 * One title/content row of a need's detail list; status is the row's pass state where it has one.
 */
public class FbListBean {
    public String title;
    public String content;
    public String status;

    public FbListBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public FbListBean(String title, String content, String status) {
        this(title, content);
        this.status = status;
    }
}
