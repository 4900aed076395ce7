/*
 * Holds one medication reminder entry: public String fields, an int id and status, and an isSelect
 * flag for selection state. One constructor sets only status and leaves every other field null, 0
 * or false. The other sets all fields but isSelect, so isSelect always starts false.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class RemindersList implements Serializable {
    public int id;
    public String drugName;
    public String picture;
    public String method;
    public String dosage;
    public String dosageUnit;
    public String remind;
    public String attention;
    public int status;
    public boolean isSelect;

    /**
     * The accessors use the bean boolean naming isX and setX for the field isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    /**
     * Leaves out isSelect, so selection state does not show in log output.
     */
    @Override
    public String toString() {
        return "RemindersList{" +
                "id=" + id +
                ", drugName='" + drugName + '\'' +
                ", picture='" + picture + '\'' +
                ", method='" + method + '\'' +
                ", dosage='" + dosage + '\'' +
                ", dosageUnit='" + dosageUnit + '\'' +
                ", remind='" + remind + '\'' +
                ", attention='" + attention + '\'' +
                ", status=" + status +
                '}';
    }

    public RemindersList(int status) {
        this.status = status;
    }

    public RemindersList(int id, String drugName, String picture, String method, String dosage, String dosageUnit, String remind, String attention, int status) {
        this.id = id;
        this.drugName = drugName;
        this.picture = picture;
        this.method = method;
        this.dosage = dosage;
        this.dosageUnit = dosageUnit;
        this.remind = remind;
        this.attention = attention;
        this.status = status;
    }
}
