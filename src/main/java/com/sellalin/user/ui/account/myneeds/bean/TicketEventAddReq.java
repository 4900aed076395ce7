/*
 * Groups Strings and an image list for one request, filled by one of two constructors that set
 * different subsets; neither constructor sets fee, which stays null unless assigned.
 */
package com.sellalin.user.ui.account.myneeds.bean;

import java.util.ArrayList;

public class TicketEventAddReq {
    public String dateComplete;
    public String feeUserId;
    public String owId;
    public String type;
    public String userSend;

    public String fee;
    public ArrayList<String> tuiImg;
    public String tuiTxt;

    /**
     * Leaves tuiImg, tuiTxt and fee null.
     */
    public TicketEventAddReq(String dateComplete, String feeUserId, String owId, String type, String userSend) {
        this.dateComplete = dateComplete;
        this.feeUserId = feeUserId;
        this.owId = owId;
        this.type = type;
        this.userSend = userSend;
    }

    /**
     * Leaves dateComplete and fee null; tuiImg keeps the caller's list itself, so later changes to
     * that list show here.
     */
    public TicketEventAddReq(String feeUserId, String owId, ArrayList<String> tuiImg, String tuiTxt, String type, String userSend) {
        this.feeUserId = feeUserId;
        this.owId = owId;
        this.tuiImg = tuiImg;
        this.tuiTxt = tuiTxt;
        this.type = type;
        this.userSend = userSend;
    }
}
