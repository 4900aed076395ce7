/*
 * Holds one application involving a doctor. It has the doctor's department, photo, ids, hospital
 * name and level, name and title, plus the application time, an int status and an hxusername
 * string.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DoctorApplyBean implements Serializable {

    public String departname;
    public String docphotourl;
    public int doctorid;
    public int hospitallevel;
    public String hospitalname;
    public int id;
    public String docname;
    public String title;
    /**
     * The application time is kept as text, not as a parsed date.
     */
    public String applytime;
    /**
     * An int status code, and it prints as a bare number in toString.
     */
    public int status;
    public String hxusername;

    @Override
    public String toString() {
        return "DoctorApplyBean{" +
                "departname='" + departname + '\'' +
                ", docphotourl='" + docphotourl + '\'' +
                ", doctorid=" + doctorid +
                ", hospitallevel=" + hospitallevel +
                ", hospitalname='" + hospitalname + '\'' +
                ", id=" + id +
                ", docname='" + docname + '\'' +
                ", title='" + title + '\'' +
                ", applytime='" + applytime + '\'' +
                ", status=" + status +
                ",hxusername"+hxusername+
                '}';
    }
}
