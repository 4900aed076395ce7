/*
 * Holds a doctor's consultation settings: on/off switches and prices for voice and video, the
 * shift list, flags for free and monthly users, and the remaining voice and video counts.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class AppointmentBean implements Serializable {

    /**
     * voiceSwitch : 1
     * voicePrice : 120.00
     * videoSwitch : 0
     * videoPrice : null
     * shiftList : [{"type":"AM","morning":{"lowerLimit":20,"upperLimit":30},"afternoon":{"lowerLimit":5,"upperLimit":33},"evening":{"lowerLimit":40,"upperLimit":20}}]
     */

    public int voiceSwitch;
    /**
     * Prices arrive as text such as 120.00, and videoPrice may be null, which toString prints as
     * videoPrice='null'.
     */
    public String voicePrice;
    public int videoSwitch;
    public String videoPrice;
    /**
     * Each ShiftListInfo carries a type and morning, afternoon and evening limits, as the sample
     * above shows, and the list prints through its own toString.
     */
    public List<ShiftListInfo> shiftList;
    public boolean isMonthlyUser;//是否是包月用户
    public boolean isFreeUser;//是否是免费用户
    public int videoNum;
    public int voiceNum;

    @Override
    public String toString() {
        return "AppointmentBean{" +
                "voicePrice='" + voicePrice + '\'' +
                ", videoPrice='" + videoPrice + '\'' +
                ", shiftList=" + shiftList +
                '}';
    }
}
