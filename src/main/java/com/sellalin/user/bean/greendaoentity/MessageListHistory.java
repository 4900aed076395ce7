/*
 * Holds twelve values of one message-list entry, with an all-values constructor, an empty
 * constructor, getters, setters and a text form for logging. The fields are public, so callers can
 * change them without going through the setters. The isMonthlyUser flag can be read and written
 * through two method pairs that share one field.
 */
package com.sellalin.user.bean.greendaoentity;

public class MessageListHistory {

    /**
     * Boxed Long, so it can be null, while the other numeric fields are primitives.
     */
    public Long id;
    public String userurl;
    public String nickname;
    public int userid;
    public String msg;
    public String dateTime;
    public int unread;
    public int gender;
    public String hxUserName;
    public boolean isMonthlyUser;
    public int relation;
    public String lastSendTime;

    /**
     * Arguments follow the field declaration order. userid, unread, gender and relation are all
     * int, so swapping two of them still compiles and stores the wrong values.
     */
    public MessageListHistory(Long id, String userurl, String nickname,
                              int userid, String msg, String dateTime, int unread, int gender,
                              String hxUserName, boolean isMonthlyUser, int relation,
                              String lastSendTime) {
        this.id = id;
        this.userurl = userurl;
        this.nickname = nickname;
        this.userid = userid;
        this.msg = msg;
        this.dateTime = dateTime;
        this.unread = unread;
        this.gender = gender;
        this.hxUserName = hxUserName;
        this.isMonthlyUser = isMonthlyUser;
        this.relation = relation;
        this.lastSendTime = lastSendTime;
    }

    /**
     * Leaves id and every string null, every int 0 and the flag false.
     */
    public MessageListHistory() {
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getGender() {
        return gender;
    }

    public String getHxUserName() {
        return hxUserName;
    }

    public Long getId() {
        return id;
    }

    /**
     * Reads the same field as isMonthlyUser().
     */
    public boolean getIsMonthlyUser() {
        return isMonthlyUser;
    }

    public String getLastSendTime() {
        return lastSendTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRelation() {
        return relation;
    }

    public int getUnread() {
        return unread;
    }

    public int getUserid() {
        return userid;
    }

    public String getUserurl() {
        return userurl;
    }

    public boolean isMonthlyUser() {
        return isMonthlyUser;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHxUserName(String hxUserName) {
        this.hxUserName = hxUserName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Writes the same field as setMonthlyUser.
     */
    public void setIsMonthlyUser(boolean isMonthlyUser) {
        this.isMonthlyUser = isMonthlyUser;
    }

    public void setLastSendTime(String lastSendTime) {
        this.lastSendTime = lastSendTime;
    }

    /**
     * Writes the same field as setIsMonthlyUser.
     */
    public void setMonthlyUser(boolean monthlyUser) {
        isMonthlyUser = monthlyUser;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUserurl(String userurl) {
        this.userurl = userurl;
    }

    @Override
    public String toString() {
        // String fields print in single quotes, so a null one prints as 'null', while id prints
        // bare. An empty object gives text starting MessageListHistory{id=null, userurl='null',
        // nickname='null', userid=0.
        return "MessageListHistory{" +
                "id=" + id +
                ", userurl='" + userurl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userid=" + userid +
                ", msg='" + msg + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", unread=" + unread +
                ", gender=" + gender +
                ", hxUserName='" + hxUserName + '\'' +
                ", isMonthlyUser=" + isMonthlyUser +
                ", relation=" + relation +
                ", lastSendTime='" + lastSendTime + '\'' +
                '}';
    }
}
