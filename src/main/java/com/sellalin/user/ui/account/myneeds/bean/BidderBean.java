/*
 * Holds eighteen public String values for one entry, each null until assigned, and renders sixteen
 * of them in toString; mobile and username are left out of that string.
 */
package com.sellalin.user.ui.account.myneeds.bean;

import java.io.Serializable;

public class BidderBean  implements Serializable {

    public String ow_id;
    public String pic_wx;
    public String order_rate;
    public String nickName;
    public String  fee;
    public String date_complete;
    /**
     * is_ok, int_order_ok, int_Star and order_rate are Strings, so any numeric or flag check on
     * them must first parse or compare the text.
     */
    public String is_ok;
    public String user_id;
    public String date_is_ok;
    public String is_anonymous;
    public String id;
    public String create_date;
    public String class_name;
    public String int_order_ok;
    public String remarks;
    public String int_Star;
    public String mobile;
    public String username;

    @Override
    public String toString() {
        // Concatenation turns an unset field into the text null, so a new instance prints
        // ow_id='null', pic_wx='null' and so on, each inside single quotes.
        return "BidderBean{" +
                "ow_id='" + ow_id + '\'' +
                ", pic_wx='" + pic_wx + '\'' +
                ", order_rate='" + order_rate + '\'' +
                ", nickName='" + nickName + '\'' +
                ", fee='" + fee + '\'' +
                ", date_complete='" + date_complete + '\'' +
                ", is_ok='" + is_ok + '\'' +
                ", user_id='" + user_id + '\'' +
                ", date_is_ok='" + date_is_ok + '\'' +
                ", is_anonymous='" + is_anonymous + '\'' +
                ", id='" + id + '\'' +
                ", create_date='" + create_date + '\'' +
                ", class_name='" + class_name + '\'' +
                ", int_order_ok='" + int_order_ok + '\'' +
                ", remarks='" + remarks + '\'' +
                ", int_Star='" + int_Star + '\'' +
                '}';
    }
}
