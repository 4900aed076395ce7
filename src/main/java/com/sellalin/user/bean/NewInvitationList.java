/*
 * Holds one invitation entry in a serializable form: record and follower ids, follower name, head
 * picture, pinyin name and gender, plus isRead, status and time.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class NewInvitationList implements Serializable {

    public int id;
    public int followerId;
    public String followerName;
    public String followerHeadpic;
    public String followerNamePinyin;
    public int followerGender;
    public int isRead;
    public int status;
    public String time;

    @Override
    public String toString() {
        // Prints all nine fields and quotes status even though it is an int; for example, status 1
        // prints as status='1'.
        return "NewInvitationList{" +
                "id=" + id +
                ", followerId=" + followerId +
                ", followerName='" + followerName + '\'' +
                ", followerHeadpic='" + followerHeadpic + '\'' +
                ", followerNamePinyin='" + followerNamePinyin + '\'' +
                ", followerGender=" + followerGender +
                ", isRead=" + isRead +
                ", status='" + status + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
