/*
 * Builds one event request. Three constructors fill different optional parts: fee, refund images
 * with text, or dateComplete. feeUserId, owId, type and userSend are set by all three, and any
 * field a constructor doesn't take stays null. toString prints all eight fields.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

import java.util.ArrayList;

public class TicketEventAddReq {

    @Override
    public String toString() {
        return "TicketEventAddReq{" +
                "dateComplete='" + dateComplete + '\'' +
                ", fee='" + fee + '\'' +
                ", feeUserId='" + feeUserId + '\'' +
                ", owId='" + owId + '\'' +
                ", tuiImg=" + tuiImg +
                ", tuiTxt='" + tuiTxt + '\'' +
                ", type='" + type + '\'' +
                ", userSend='" + userSend + '\'' +
                '}';
    }

    // the first argument is ignored; it only sets this overload apart from the dateComplete one
    public TicketEventAddReq(String unused, String fee, String feeUserId, String owId, String type, String userSend) {
        this.fee = fee;
        this.feeUserId = feeUserId;
        this.owId = owId;
        this.type = type;
        this.userSend = userSend;
    }

    /**
     * Refund overload. It stores tuiImg and tuiTxt exactly as given, so keeping one of them empty
     * is left to the caller.
     */
    public TicketEventAddReq(String feeUserId, String owId, ArrayList<String> tuiImg, String tuiTxt, String type, String userSend) {
        this.feeUserId = feeUserId;
        this.owId = owId;
        this.tuiImg = tuiImg;
        this.tuiTxt = tuiTxt;
        this.type = type;
        this.userSend = userSend;
    }

    /**
     * Takes five Strings where the fee overload takes six, which is how the compiler tells them
     * apart. Nothing here checks that type matches the value being sent.
     */
    public TicketEventAddReq(String dateComplete, String feeUserId, String owId, String type, String userSend) {
        this.dateComplete = dateComplete;
        this.feeUserId = feeUserId;
        this.owId = owId;
        this.type = type;
        this.userSend = userSend;
    }

    public String fee;//type 4
    public String dateComplete;//type 1
    public String feeUserId;
    public String owId;
    public String type;//类型（1:确认接单2:无人接单，完成服务,3:超时接单要求续单4:修改完成时间,6:退款）
    public String userSend;

    public ArrayList<String> tuiImg;//退款   若赋值 则tuiTxt为空 反之
    public String tuiTxt;
}
