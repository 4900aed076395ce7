/*
 * Holds one entry of the monthly list carried in DoctorSettingInfo: price and average price as
 * strings, voice and video counts as ints, and int switch fields. It is Serializable, so it is
 * written along with the setting object that holds it.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DoctorMonthsInfo implements Serializable {
    public int commonSwit;
    /**
     * Kept as text, so any arithmetic on it needs parsing first.
     */
    public String price;
    public int voiceNum;
    public int videoNum;
    public String averagePrice;
    public int offlineFollowSwit;
    public String type;
    public int followSwit;


    @Override
    public String toString() {
        return "DoctorMonthsInfo{" +
                "commonSwit=" + commonSwit +
                ", price='" + price + '\'' +
                ", voiceNum=" + voiceNum +
                ", videoNum=" + videoNum +
                ", averagePrice='" + averagePrice + '\'' +
                ", offlineFollowSwit=" + offlineFollowSwit +
                ", type='" + type + '\'' +
                ", followSwit=" + followSwit +
                '}';
    }
}
