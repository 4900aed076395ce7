/*
 * Holds one doctor row: the id, name, photo, department, institution and title, int flags for
 * answering, all-day and online state, start and end times, and a rest flag.
 */
package com.sellalin.user.bean;

public class DoctorList {

    public int doctorid;
    public String doctorname;
    public String docphoto;
    public String department;
    public String workinstname;
    public String title;
    public int answeropen;
    public int allDay;
    public String startTime;
    public String endTime;
    public int isonline;
    /**
     * Starts false, and it changes only when a caller assigns the public field directly.
     */
    public boolean rest = false;

    @Override
    public String toString() {
        // Prints all twelve fields, with title placed before workinstname.
        return "DoctorList{" +
                "doctorid=" + doctorid +
                ", doctorname='" + doctorname + '\'' +
                ", docphoto='" + docphoto + '\'' +
                ", department='" + department + '\'' +
                ", title='" + title + '\'' +
                ", workinstname='" + workinstname + '\'' +
                ", answeropen=" + answeropen +
                ", allDay=" + allDay +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isonline=" + isonline +
                ", rest=" + rest +
                '}';
    }
}
