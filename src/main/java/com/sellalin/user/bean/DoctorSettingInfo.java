/*
 * Holds a doctor's consultation settings: price strings, an int switch for each service, the list
 * of DoctorMonthsInfo monthly entries and a management list. DoctorProfileBean carries it in its
 * setting field.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorSettingInfo implements Serializable {

    public String videoPrice;
    public String voicePrice;
    public int voiceSwitch;
    public int commonSwitch;
    public int monthlySwitch;
    /**
     * Null until filled; toString prints each entry through DoctorMonthsInfo.toString.
     */
    public List<DoctorMonthsInfo> monthlys;
    public List<SpecialManagementBeam> managements;
    public String commonPrice;
    public int videoSwitch;


    @Override
    public String toString() {
        return "DoctorSettingInfo{" +
                "videoPrice='" + videoPrice + '\'' +
                ", voicePrice='" + voicePrice + '\'' +
                ", voiceSwitch=" + voiceSwitch +
                ", commonSwitch=" + commonSwitch +
                ", monthlySwitch=" + monthlySwitch +
                ", monthlys=" + monthlys +
                ", commonPrice=" + commonPrice +
                ", videoSwitch=" + videoSwitch +
                '}';
    }
}
