/*
 * Describes one drug entry in a list: names, codes, form, usage text, units and pricing, plus a
 * profit percentage, a purchase limit and a commonly-used flag.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DrugListInfo implements Serializable {
    /**
     * durgname and drugName are two distinct fields, as are dosageUnit and dosageunit; a value set
     * in one is not visible through the other.
     */
    public String durgname;
    public String drugName;
    public String code;
    public String picture;
    public String method;
    public int methodid;
    public String dosage;
    public String dosageUnit;
    public String dosageunit;
    public String frequencyStr;
    public String manufacturingenterprise;
    public int id;
    public String name;
    public String drugform;
    public String drugcode;
    public String standarddesc;
    public String unit;
    public String totaldosageunit;
    public String price;
    public String catalogcategory;
    /**
     * This is the only double here; the prices beside it are strings.
     */
    public double profitpercentage;
    public String purchaseprice;
    public int purchaselimit;
    public boolean isCommonlyUsedDrug;


    @Override
    public String toString() {
        return "DrugListInfo{" +
                "drugName='" + drugName + '\'' +
                ", picture='" + picture + '\'' +
                ", method='" + method + '\'' +
                ", methodid=" + methodid +
                ", dosage='" + dosage + '\'' +
                ", dosageUnit='" + dosageUnit + '\'' +
                ", frequencyStr='" + frequencyStr + '\'' +
                '}';
    }
}
