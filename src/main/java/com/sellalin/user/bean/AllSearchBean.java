/*
 * Groups the two result lists of a combined search, one of doctors and one of drugs, with a flag
 * telling whether each kind was found.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class AllSearchBean implements Serializable {

    public List<AllDoctorSearchList> appDoctorList;
    public List<AllShopSearchList> appDrugList;
    /**
     * Boolean wrappers, so they are null when unset, and unboxing a null into boolean throws
     * NullPointerException.
     */
    public Boolean haveDrug;
    public Boolean haveDoctor;

    @Override
    public String toString() {
        return "AllSearchBean{" +
                "appDrugList=" + appDrugList +
                ", appDoctorList=" + appDoctorList +
                ", haveDrug=" + haveDrug +
                ", haveDoctor=" + haveDoctor +
                '}';
    }

}
