/*
 * Holds one doctor row inside a department listing, with the same attributes as
 * AllDoctorSearchList except incity and suitability, and with several of its flags held as
 * Strings.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DepartmentListInfo implements Serializable {

    /**
     * allDay, answeropen and isonline are Strings here, while AllDoctorSearchList and DoctorList
     * hold them as ints, so checks on them here need String.equals rather than ==.
     */
    public String allDay;
    public String answeropen;
    public String department;
    public String docname;
    public String docphoto;
    /**
     * doctorid and hoslevelid remain ints in this class.
     */
    public int doctorid;
    public String endTime;
    public String hoslevel;
    public int hoslevelid;
    public String hosname;
    public String isonline;
    public String professional;
    public String startTime;
    public String title;


    @Override
    public String toString() {
        // The int fields doctorid and hoslevelid are printed in quotes like the Strings, e.g.
        // doctorid='7'.
        return "DepartmentListInfo{" +
                "doctorid='" + doctorid + '\'' +
                ", docname='" + docname + '\'' +
                ", docphoto='" + docphoto + '\'' +
                ", department='" + department + '\'' +
                ", title='" + title + '\'' +
                ", professional='" + professional + '\'' +
                ", hoslevelid='" + hoslevelid + '\'' +
                ", hoslevel='" + hoslevel + '\'' +
                ", hosname='" + hosname + '\'' +
                ", answeropen='" + answeropen + '\'' +
                ", allDay='" + allDay + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isonline='" + isonline + '\'' +
                '}';
    }
}
