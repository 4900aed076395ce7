/*
 * A department name with an id and a check flag. Being Serializable, an instance can be put into a
 * Bundle or Intent.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import java.io.Serializable;

/**
 * A department name from pd/new/department, with its checked state in the pickers.
 */
public class DepartmentNameBean implements Serializable {
    /**
     * id has only a setter here, so nothing in this class reads it back.
     */
    private int id;
    private String department;
    /**
     * check is public and also has accessors; both reach the same field.
     */
    public boolean check;

    public DepartmentNameBean() {
    }

    public DepartmentNameBean(String department) {
        this.department = department;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
