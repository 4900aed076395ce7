/*
 * Request body carrying only the hospital name to search for.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

/**
 * Hospital name searched in pd/new/hospital.
 */
public class AddHospitalReq {
    public String hospitalName;

    public AddHospitalReq(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
