/*
 * Holds one medication entry in a serializable form: drug identity, method and dosage, notes,
 * status and timestamps, source and prescriber, buyered, and stock figures such as totalNumber and
 * remainderHeaven. Every field is public and set field by field, since there is no constructor
 * apart from the default one.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

/**
 * 用药清单
 */
public class MedicationList implements Serializable {

    /**
     * The four ids are ints, so an id that is never assigned reads as 0.
     */
    public int id;
    public int adviceid;
    public int patientid;
    public int drugid;
    public String drugName;
    public String method;
    public String dosage;
    public String dosageUnit;                    //包装单位
    public String remind;
    public String attention;
    public int status;
    public String createTime;
    public String modifyTime;                   //修改时间
    public int delflag;                         // 1:可删除（不是外购药）或 2 外购药
    public String remark;                       //备注
    public int doctorId;
    public int adviceType;                       //   处方来源 1:拍照 2:扫码  3:图文 0:其他地方',
    public String doctorName;                    //医生
    public int timeAway;                           //距离医嘱开处方时间，单位(月)
    public int buyered;                            //是否需要购买, 1代表需要, 0代表不需要

    public String picture;                  //图片
    /**
     * totalNumber and remainderHeaven are strings, so any arithmetic on them needs parsing first
     * and must cope with null or non-numeric text.
     */
    public String totalNumber;                    //总量
    /**
     * MedicationReminderList also pairs a reminderTime string with a list of these entries.
     */
    public String reminderTime;
    public String remainderHeaven;                    //剩余天数

    @Override
    public String toString() {
        // toString leaves out doctorId, adviceType, doctorName, buyered, picture, totalNumber and
        // remainderHeaven.
        return "MedicationList{" +
                "id=" + id +
                ", adviceid=" + adviceid +
                ", patientid=" + patientid +
                ", drugid=" + drugid +
                ", drugName='" + drugName + '\'' +
                ", method='" + method + '\'' +
                ", dosage='" + dosage + '\'' +
                ", dosageUnit='" + dosageUnit + '\'' +
                ", remind='" + remind + '\'' +
                ", attention='" + attention + '\'' +
                ", reminderTime='" + reminderTime + '\'' +
                ", status=" + status +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", delflag=" + delflag +
                ", remark='" + remark + '\'' +
                ", timeAway=" + timeAway +
                '}';
    }
}
