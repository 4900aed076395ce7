/*
 * Wraps a list of DoctorListInfo in a serializable form; toString prints the list through each
 * element's own toString.
 */
package com.sellalin.user.bean;

import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;

import java.io.Serializable;
import java.util.List;

public class MyDoctorBean implements Serializable {

    public List<DoctorListInfo> doclist;

    @Override
    public String toString() {
        return "MyDoctorBean{" +
                "doclist=" + doclist +
                '}';
    }
}
