/*
 * Holds one doctor conversation summary in a serializable form: avatar url, nickname, hx user
 * name, doctor id, last message and time, unread count, exclusive flag, delflag, gender and the
 * owId and owStatus strings.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {

    /**
     * isExclusiveDoctor:是否是专属医生
     * doctoridurl;//关注医生头像
     * doctoridnickname;//关注医生昵称
     */

    public String doctoridurl;
    public String doctoridnickname;
    public String hxUserName;
    public int doctorid;
    public String msg;
    public String dateTime;
    public int unread;
    public boolean isExclusiveDoctor;
    public int delflag;
    public int gender;
    public String owId;
    public String owStatus;

    @Override
    public String toString() {
        // Numbers and booleans are quoted too; for example, unread 3 prints as Unread='3'.
        // hxUserName, gender, owId and owStatus are not printed.
        return "MessageBean{" +
                "doctoridur='" + doctoridurl + '\'' +
                ", doctoridnickname='" + doctoridnickname + '\'' +
                ", doctorid='" + doctorid + '\'' +
                ", msg='" + msg + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", Unread='" + unread + '\'' +
                ", isExclusiveDoctor='" + isExclusiveDoctor + '\'' +
                ", delflag='" + delflag + '\'' +
                '}';
    }
}
