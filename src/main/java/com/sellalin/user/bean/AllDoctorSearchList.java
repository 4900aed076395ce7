/*
 * Holds one doctor row from a combined search. It has the doctor's identity and photo, the
 * department and titles, the hospital name and level, a working window given as start and end
 * strings, and several int status flags such as answeropen, allDay, isonline and incity.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class AllDoctorSearchList implements Serializable {

    /**
     * These flags are ints here, while DepartmentListInfo keeps allDay, answeropen and isonline as
     * Strings, so code moving values between the two classes must convert them.
     */
    public int doctorid;
    public String docname;
    public String docphoto;
    public String department;
    public String title;
    public String professional;
    public int hoslevelid;
    public String hoslevel;
    public String hosname;
    public int answeropen;
    public int allDay;
    public String startTime;
    public String endTime;
    public int isonline;
    public int incity;
    public int suitability;

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order.
        return "AllDoctorSearchList{" +
                "doctorid=" + doctorid +
                ", docname='" + docname + '\'' +
                ", docphoto='" + docphoto + '\'' +
                ", department='" + department + '\'' +
                ", title='" + title + '\'' +
                ", professional='" + professional + '\'' +
                ", hoslevelid=" + hoslevelid +
                ", hoslevel='" + hoslevel + '\'' +
                ", hosname='" + hosname + '\'' +
                ", answeropen=" + answeropen +
                ", allDay=" + allDay +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isonline=" + isonline +
                ", incity=" + incity +
                ", suitability=" + suitability +
                '}';
    }
}
