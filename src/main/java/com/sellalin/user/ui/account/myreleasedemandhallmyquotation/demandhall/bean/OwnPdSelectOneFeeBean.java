/*
 * Holds one fee entry as plain fields, each with a getter and setter and nothing else. Every
 * setter stores its argument unchecked and every getter returns the field. Values therefore carry
 * no rules beyond their types, and calls may come in any order.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean;

public class OwnPdSelectOneFeeBean {

    private String class_name;
    private String create_date;
    private String date_complete;
    private String date_is_ok;
    /**
     * The amount is kept as a String and is never checked as a number here. Any arithmetic needs
     * the caller to parse it, and a null or non-numeric value only shows up at that point.
     */
    private String fee;
    /**
     * Int fields start at 0 through the implicit constructor, so an unset id or flag reads the
     * same as an explicit 0.
     */
    private int id;
    private int int_Star;
    private int int_order_ok;
    private int is_anonymous;
    private int is_ok;
    private String nickName;
    /**
     * The rate is also kept as text rather than a number and is returned exactly as stored.
     */
    private String order_rate;
    private int ow_event_id;
    private int ow_event_user_send;
    private int ow_id;
    private String pic_wx;
    private String remarks;
    private int user_id;

    public String getClass_name() {
        return class_name;
    }

    /**
     * No setter validates or trims its input; null is accepted for every String field.
     */
    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDate_complete() {
        return date_complete;
    }

    public void setDate_complete(String date_complete) {
        this.date_complete = date_complete;
    }

    public String getDate_is_ok() {
        return date_is_ok;
    }

    public void setDate_is_ok(String date_is_ok) {
        this.date_is_ok = date_is_ok;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInt_Star() {
        return int_Star;
    }

    public void setInt_Star(int int_Star) {
        this.int_Star = int_Star;
    }

    public int getInt_order_ok() {
        return int_order_ok;
    }

    public void setInt_order_ok(int int_order_ok) {
        this.int_order_ok = int_order_ok;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getIs_ok() {
        return is_ok;
    }

    public void setIs_ok(int is_ok) {
        this.is_ok = is_ok;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrder_rate() {
        return order_rate;
    }

    public void setOrder_rate(String order_rate) {
        this.order_rate = order_rate;
    }

    public int getOw_event_id() {
        return ow_event_id;
    }

    public void setOw_event_id(int ow_event_id) {
        this.ow_event_id = ow_event_id;
    }

    public int getOw_event_user_send() {
        return ow_event_user_send;
    }

    public void setOw_event_user_send(int ow_event_user_send) {
        this.ow_event_user_send = ow_event_user_send;
    }

    public int getOw_id() {
        return ow_id;
    }

    public void setOw_id(int ow_id) {
        this.ow_id = ow_id;
    }

    public String getPic_wx() {
        return pic_wx;
    }

    public void setPic_wx(String pic_wx) {
        this.pic_wx = pic_wx;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
