/*
 * Bundles a drug's code, name, standard and id, all strings, as request parameters; the one
 * constructor sets all four.
 */
package com.sellalin.user.bean;

public class DrugManualReq {
    public String drugCode;
    public String drugName;
    public String drugStandard;
    public String drugId;

    public DrugManualReq(String drugCode, String drugName, String drugStandard, String drugId) {
        this.drugCode = drugCode;
        this.drugName = drugName;
        this.drugStandard = drugStandard;
        this.drugId = drugId;
    }
}
