/*
 * Holds one event's details as public String fields, plus list-typed refund and refusal images.
 * toString prints every field, with the two lists unquoted.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

import java.io.Serializable;
import java.util.List;

public class TicketEventDetailBean implements Serializable {

    @Override
    public String toString() {
        // Fields appear in a different order than declared. Null strings print as 'null' in
        // quotes, and null lists print as null.
        return "TicketEventDetailBean{" +
                "user_send='" + user_send + '\'' +
                ", ow_id='" + ow_id + '\'' +
                ", user_id_fee='" + user_id_fee + '\'' +
                ", tui_img=" + tui_img +
                ", user_id_ow='" + user_id_ow + '\'' +
                ", int_type='" + int_type + '\'' +
                ", refuse_img=" + refuse_img +
                ", fee='" + fee + '\'' +
                ", date_complete='" + date_complete + '\'' +
                ", total_fee='" + total_fee + '\'' +
                ", tui_txt='" + tui_txt + '\'' +
                ", is_del='" + is_del + '\'' +
                ", fee_ok='" + fee_ok + '\'' +
                ", agree_date='" + agree_date + '\'' +
                ", id='" + id + '\'' +
                ", refuse_txt='" + refuse_txt + '\'' +
                ", SN='" + SN + '\'' +
                ", create_date='" + create_date + '\'' +
                ", is_pass='" + is_pass + '\'' +
                '}';
    }

    public String user_send;
    public String ow_id;
    public String user_id_fee;
    public String user_id_ow;
    public String int_type;

    public String fee;
    public String date_complete;
    public String total_fee;
    public String is_del;
    public String fee_ok;
    public String agree_date;
    public String id;
    public String SN;
    public String create_date;
    public String is_pass;

    /**
     * tui_img and tui_txt carry the refund images and text, and refuse_img and refuse_txt carry
     * the refusal ones. Both image fields are lists.
     */
    public List<String> tui_img;
    public String tui_txt;

    public List<String> refuse_img;
    public String refuse_txt;
}
