package com.sellalin.user.bean;

import java.io.Serializable;

/**
 * A hospital name from pd/new/hospital, with its selected state in the pickers.
 */
public class HospitalsListBean implements Serializable {
    private String hospitalName;
    public boolean isSelect;

    public HospitalsListBean(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
