/*
 * Carries one doctor's profile: identity, hospital and department text, a nested DoctorSettingInfo
 * with prices and switches, plus consultation counts and two user flags. Serializing it also
 * writes the nested setting object and the monthly entries inside it.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DoctorProfileBean implements Serializable {
    public String hx_username;   //环信对应id
    public String docphotourl;
    public int hospitallevel;

    public String title;
    public String professional;
    /**
     * Nested settings, null until filled; toString prints them through DoctorSettingInfo.toString,
     * or the word null.
     */
    public DoctorSettingInfo setting;
    public String departname;

    public int friendStatus;
    public int doctorid;
    public int hospitalid;
    public String hospitalname;
    public String  docname;
    public String introduction;

    public int videoNum;
    public int voiceNum;
    /**
     * Primitive flags read false when no value has been set.
     */
    public boolean isMonthlyUser;
    public boolean isFreeUser;


    @Override
    public String toString() {
        return "DoctorProfileBean{" +
                "hx_username='" + hx_username + '\'' +
                ", docphotourl='" + docphotourl + '\'' +
                ", hospitallevel=" + hospitallevel +
                ", title='" + title + '\'' +
                ", professional='" + professional + '\'' +
                ", setting=" + setting +
                ", departname='" + departname + '\'' +
                ", friendStatus=" + friendStatus +
                ", doctorid=" + doctorid +
                ", hospitalid=" + hospitalid +
                ", hospitalname='" + hospitalname + '\'' +
                ", docname='" + docname + '\'' +
                ", introduction='" + introduction + '\'' +
                '}';
    }
}
