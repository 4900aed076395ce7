/*
 * Holds one row of a patient list in public fields, with no logic besides toString. Text fields
 * such as age and applyTime stay strings. The booleans isCheck, isMonthlyUser and isFreeUser
 * default to false until set. toString prints every field except specialManagements.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class PatientListBean implements Serializable {
    public int ptid;
    public String ptname;
    public String headpic;
    public int gender;
    public String age;
    public String applyTime;
    public String diagnosis;
    public String applyTimeYmd;
    public String hx_username;
    /**
     * May be null when nothing supplied it; nothing in this class creates an empty list.
     */
    public List<String> specialManagements;// 特管列表

    public int draftId;
    public String pinyin;
    public boolean isCheck;
    public boolean isMonthlyUser;// 用户月付状态
    public boolean isFreeUser;// 免费用户状态

    @Override
    public String toString() {
        return "PatientListBean{" +
                "ptid=" + ptid +
                ", ptname='" + ptname + '\'' +
                ", headpic='" + headpic + '\'' +
                ", gender=" + gender +
                ", age='" + age + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", applyTimeYmd='" + applyTimeYmd + '\'' +
                ", hx_username='" + hx_username + '\'' +
                ", draftId=" + draftId +
                ", pinyin='" + pinyin + '\'' +
                ", isCheck=" + isCheck +
                ", isMonthlyUser=" + isMonthlyUser +
                ", isFreeUser=" + isFreeUser +
                '}';
    }
}
