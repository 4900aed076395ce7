/*
 * Describes one doctor row in a DoctorSearchBean list: id, name, photo, department and hospital
 * text, plus availability and status values kept as strings.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DoctorSearchList implements Serializable {
   public int doctorid;
   public String docname;
   public String docphoto;
   public String department;
   public String title;
   public String professional;
   /**
    * This is the only int besides doctorid, yet toString wraps it in quotes like the strings, so
    * an unset value prints as hoslevelid='0'.
    */
   public int hoslevelid;
   public String hoslevel;
   public String hosname;
   public String answeropen;
   /**
    * These time and status values are plain strings, so any comparison or parsing happens wherever
    * they are read.
    */
   public String allDay;
   public String startTime;
   public String endTime;
   public String isonline;
   public String incity;
   public String suitability;

   @Override
   public String toString() {
      return "DoctorSearchList{" +
              "doctorid=" + doctorid +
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
              ", incity='" + incity + '\'' +
              ", suitability='" + suitability + '\'' +
              '}';
   }
}
