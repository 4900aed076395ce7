/*
 * Wraps the list of DoctorList entries for a doctor listing, printed through each entry's
 * toString.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorBean implements Serializable {

    public List<DoctorList> doclist;

    @Override
    public String toString() {
        return "DoctorBean{" +
                "doclist=" + doclist +
                '}';
    }
}
