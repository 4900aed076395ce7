/*
 * Holds one list entry in a serializable form: doctor info, a drug list, text notes, timestamps
 * and int codes, plus an isSelect flag with a getter and setter.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalListBean implements Serializable {
    public int id;
    public String doctorid;
    public DoctorYzInfo doctorInfo;
    public List<DrugDetailBjList> drugList;
    public String remind;
    public String attention;

    public String disableTime;//失效时间
    public String createTime;
    public int type;
    public int isMe;
    public int status;
    /**
     * isSelect starts false. The isSelect() and setSelect pair follows the JavaBean boolean
     * naming, so bean-property tools see it as a property named select.
     */
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // toString leaves out disableTime and isSelect.
        return "MedicalListBean{" +
                "id=" + id +
                ", doctorid='" + doctorid + '\'' +
                ", doctorInfo=" + doctorInfo +
                ", drugList=" + drugList +
                ", remind='" + remind + '\'' +
                ", attention='" + attention + '\'' +
                ", createTime='" + createTime + '\'' +
                ", type=" + type +
                ", isMe=" + isMe +
                ", status=" + status +
                '}';
    }
}
