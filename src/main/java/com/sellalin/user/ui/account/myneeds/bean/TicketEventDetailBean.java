/*
 * Holds one record as public fields, mostly Strings that start null, with toString producing a
 * labelled dump. refuse_img is typed Object and tui_img is a List<String>, so both print bare
 * while String fields appear inside single quotes.
 */
package com.sellalin.user.ui.account.myneeds.bean;

import java.io.Serializable;
import java.util.List;

public class TicketEventDetailBean  implements Serializable {

    public String user_send;
    public String ow_id;
    public String user_id_fee;
    public String user_id_ow;
    public String int_type;
    /**
     * Typed Object, so readers must check the runtime type before casting.
     */
    public Object refuse_img;
    public String fee;
    public String date_complete;
    public String total_fee;
    public String tui_txt;
    public String is_del;
    public String fee_ok;
    public String agree_date;
    public String id;
    public String refuse_txt;
    public String SN;
    public String create_date;
    public String is_pass;
    /**
     * May be null or empty; toString prints it through the list's own toString, so an ArrayList
     * holding a and b shows as tui_img=[a, b].
     */
    public List<String> tui_img;

    @Override
    public String toString() {
        // The order here differs from the declarations: tui_img is printed right after
        // user_id_fee.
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
}
