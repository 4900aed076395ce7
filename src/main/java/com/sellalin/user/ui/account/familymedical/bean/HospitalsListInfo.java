/*
 * Pairs a hospital id with its name, both set together by the only constructor the class declares.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;

public class HospitalsListInfo implements Serializable {
    public int id;
    public String hospitalName;

    public HospitalsListInfo(int id,String hospitalName){
        this.id=id;
        this.hospitalName=hospitalName;
    }
}
