/*
 * Holds a doctor's profile for display: a photo reference, the name, the professional text and an
 * introduction, all Strings that print as 'null' in toString when unset.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DoctorDetailBean implements Serializable {

    public String docphotourl;
    public String docname;
    public String professional;
    public String introduction;

    @Override
    public String toString() {
        return "DoctorDetailBean{" +
                "docphotourl='" + docphotourl + '\'' +
                ", docname='" + docname + '\'' +
                ", professional='" + professional + '\'' +
                ", introduction='" + introduction + '\'' +
                '}';
    }
}
