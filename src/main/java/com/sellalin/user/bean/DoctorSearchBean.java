/*
 * Wraps a search result: a list of DoctorSearchList rows and a boolean exist flag that reads false
 * when unset.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorSearchBean implements Serializable {
    public List<DoctorSearchList> list;
    public boolean exist;

    @Override
    public String toString() {
        return "DoctorSearchBean{" +
                "list=" + list +
                ", exist=" + exist +
                '}';
    }
}
