/*
 * Holds one purchased service record in a serializable form. It has ids, the doctor's name, head
 * picture and hxUsername, type, video and voice counts, three switch values, and string fields for
 * price, buy time, method, period, status and order number.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class MySpecialBean implements Serializable {
    public int id;
    public int patientId;
    public int doctorid;
    public String doctorName;
    public String headpic;
    public String hxUsername;
    public String type;
    /**
     * videoNum and voiceNum are ints, but toString still quotes them; for example, voiceNum 2
     * prints as voiceNum='2'. It prints voiceNum before videoNum.
     */
    public int videoNum;
    public int voiceNum;
    public int followSwit;
    public int offlineFollowSwit;
    public int commonSwit;
    public String buyPrice;
    public String buyTime;
    public String buyMethod;
    public String period;
    public String status;
    public String orderNo;

    @Override
    public String toString() {
        // hxUsername is the only field this leaves out.
        return "MySpecialBean{" +
                "id=" + id +
                ", patientId=" + patientId +
                ", doctorid=" + doctorid +
                ", doctorName='" + doctorName + '\'' +
                ", headpic='" + headpic + '\'' +
                ", type='" + type + '\'' +
                ", voiceNum='" + voiceNum + '\'' +
                ", videoNum='" + videoNum + '\'' +
                ", followSwit=" + followSwit +
                ", offlineFollowSwit=" + offlineFollowSwit +
                ", commonSwit=" + commonSwit +
                ", buyPrice='" + buyPrice + '\'' +
                ", buyTime='" + buyTime + '\'' +
                ", buyMethod='" + buyMethod + '\'' +
                ", period='" + period + '\'' +
                ", status='" + status + '\'' +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }
}
