/*
 * Carries a doctor's basic profile: department, photo, hospital and name text, with doctorid as
 * the only int. Unlike DoctorProfileBean, it keeps hospitalid and hospitallevel as strings.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DoctorYzInfo implements Serializable {
    public String departname;
    public String docphotourl;
    /**
     * toString quotes this int like the strings around it, so an unset id prints as doctorid='0'.
     */
    public int doctorid;
    public String hospitalid;
    public String hospitallevel;
    public String hospitalname;
    public String docname;
    public String title;
    public String introduction;
    public String professional;

    @Override
    public String toString() {
        return "DoctorYzInfo{" +
                "departname='" + departname + '\'' +
                ", docphotourl='" + docphotourl + '\'' +
                ", doctorid='" + doctorid + '\'' +
                ", hospitalid='" + hospitalid + '\'' +
                ", hospitallevel='" + hospitallevel + '\'' +
                ", hospitalname='" + hospitalname + '\'' +
                ", docname='" + docname + '\'' +
                ", title='" + title + '\'' +
                ", introduction='" + introduction + '\'' +
                ", professional='" + professional + '\'' +
                '}';
    }
}
