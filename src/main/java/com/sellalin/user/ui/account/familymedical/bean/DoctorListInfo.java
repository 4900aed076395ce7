/*
 * Carries one doctor's listing data as Java-serializable fields: voice and video prices, counts
 * and switches, working hours, hospital and department names, photo and user names. Most fields
 * are read and written directly, and only doctorid, username, docphotourl and isCheck have getter
 * and setter pairs. A protected constructor can also fill the fields from an Android Parcel in a
 * fixed order, reading each boolean as a byte.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class DoctorListInfo implements Serializable {
    public boolean isFreeDoctor;
    public String videoPrice;
    public String voicePrice;
    public int voiceNum;
    public int videoNum;
    public String last_send_time;
    public boolean voiceSwit;
    public boolean videoSwit;

    public boolean rest;
    public String create_time;
    public int isRead;
    public String workinstname;
    public String title;
    public String doctorname;
    public String docphoto;
    public int allDay;
    public int doctorid;
    public String startTime;
    public String endTime;
    public String department;
    public int status;
    public String username;
    public String departname;
    public String docphotourl;
    public int hospitallevel;
    public String hospitalname;
    public String docname;
    public String hx_username;
    public String pinyin;
    public boolean isExclusiveDoctor;
    /**
     * List of strings that is read from a Parcel by the protected constructor; it stays null when
     * built with the no-argument constructor.
     */
    public List<String> specialManagements;
    /**
     * Read through isCheck() and written through setCheck(); starts false from the no-argument
     * constructor.
     */
    public boolean isCheck;
    /**
     * Separate from doctorid above; getDoctorid and setDoctorid touch only doctorid, never this
     * field.
     */
    public int doctorId;
    public String avatar;
    //医生座机
    public String doo_tel;

    public DoctorListInfo() {
    }

    public String getDocphotourl() {
        return docphotourl;
    }

    public int getDoctorid() {
        return doctorid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setCheck(boolean check) {
        isCheck = check;
    }


    public void setDocphotourl(String docphotourl) {
        this.docphotourl = docphotourl;
    }

    public void setDoctorid(int doctorid) {
        this.doctorid = doctorid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The text covers the fields from rest through avatar, so the price, count and switch fields,
     * last_send_time and doo_tel never show in it.
     */
    @Override
    public String toString() {
        return "DoctorListInfo{" +
                "rest=" + rest +
                ", create_time='" + create_time + '\'' +
                ", isRead=" + isRead +
                ", workinstname='" + workinstname + '\'' +
                ", title='" + title + '\'' +
                ", doctorname='" + doctorname + '\'' +
                ", docphoto='" + docphoto + '\'' +
                ", allDay=" + allDay +
                ", doctorid=" + doctorid +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", department='" + department + '\'' +
                ", status=" + status +
                ", username='" + username + '\'' +
                ", departname='" + departname + '\'' +
                ", docphotourl='" + docphotourl + '\'' +
                ", hospitallevel=" + hospitallevel +
                ", hospitalname='" + hospitalname + '\'' +
                ", docname='" + docname + '\'' +
                ", hx_username='" + hx_username + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isExclusiveDoctor=" + isExclusiveDoctor +
                ", specialManagements=" + specialManagements +
                ", isCheck=" + isCheck +
                ", doctorId=" + doctorId +
                ", avatar='" + avatar + '\'' +
                '}';
    }

    /**
     * Reads values in a fixed order, and any nonzero byte counts as true. A matching Parcel must
     * start with rest and end with specialManagements and then isCheck. Fields not read here, such
     * as the prices, doctorId, avatar and doo_tel, keep their default values.
     */
    protected DoctorListInfo(Parcel in) {
        rest = in.readByte() != 0;
        create_time = in.readString();
        isRead = in.readInt();
        workinstname = in.readString();
        title = in.readString();
        doctorname = in.readString();
        docphoto = in.readString();
        allDay = in.readInt();
        doctorid = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        department = in.readString();
        status = in.readInt();
        username = in.readString();
        departname = in.readString();
        docphotourl = in.readString();
        hospitallevel = in.readInt();
        hospitalname = in.readString();
        docname = in.readString();
        hx_username = in.readString();
        pinyin = in.readString();
        isExclusiveDoctor = in.readByte() != 0;
        // Reads a string list; a list written as null comes back as null.
        specialManagements = in.createStringArrayList();
        isCheck = in.readByte() != 0;
    }
}
