/*
 * Holds one record as private fields with get and set pairs that store and return values unchanged
 * and without checks. The int fields default to 0 when never set, and the Object fields accept any
 * value, so readers must handle null and test the runtime type before use. Being Serializable, an
 * instance serializes only if what is stored in the Object fields and appeal_img is serializable
 * too.
 */
package com.sellalin.user.ui.account.myneeds.bean;

import java.io.Serializable;
import java.util.List;

public class TicketEventAppealBean implements Serializable {

    private int id;
    private int ow_id;
    private int user_id;
    private String appeal_content;
    /**
     * Typed Object, as are fee, appeal_userid, end_time, tui_txt and tui_img; each getter returns
     * whatever was stored, which may be null.
     */
    private Object appeal_opinion;
    private Object fee;
    /**
     * An int, so unset reads as 0, the same as an explicit 0; the same holds for id, ow_id,
     * user_id, event_id and is_del.
     */
    private int is_agree;
    private String start_time;
    private Object appeal_userid;
    private Object end_time;
    private int event_id;
    private Object tui_txt;
    private Object tui_img;
    private int is_del;
    private List<String> appeal_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOw_id() {
        return ow_id;
    }

    public void setOw_id(int ow_id) {
        this.ow_id = ow_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAppeal_content() {
        return appeal_content;
    }

    public void setAppeal_content(String appeal_content) {
        this.appeal_content = appeal_content;
    }

    public Object getAppeal_opinion() {
        return appeal_opinion;
    }

    public void setAppeal_opinion(Object appeal_opinion) {
        this.appeal_opinion = appeal_opinion;
    }

    public Object getFee() {
        return fee;
    }

    public void setFee(Object fee) {
        this.fee = fee;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public Object getAppeal_userid() {
        return appeal_userid;
    }

    public void setAppeal_userid(Object appeal_userid) {
        this.appeal_userid = appeal_userid;
    }

    public Object getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Object end_time) {
        this.end_time = end_time;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public Object getTui_txt() {
        return tui_txt;
    }

    public void setTui_txt(Object tui_txt) {
        this.tui_txt = tui_txt;
    }

    public Object getTui_img() {
        return tui_img;
    }

    public void setTui_img(Object tui_img) {
        this.tui_img = tui_img;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference alter this
     * object's list.
     */
    public List<String> getAppeal_img() {
        return appeal_img;
    }

    /**
     * Keeps the given reference rather than copying it; passing null clears the value.
     */
    public void setAppeal_img(List<String> appeal_img) {
        this.appeal_img = appeal_img;
    }
}
