/*
 * Holds the same consultation settings as AppointmentBean without the shift list, built in one
 * step from eight values and printed in full by toString.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class AppointmentInfoBean implements Serializable {

    public boolean isFreeUser;//是否是免费用户
    public boolean isMonthlyUser;//是否是包月用户


    /**
     * voiceSwitch : 1
     * voicePrice : 120.00
     * videoSwitch : 0
     * videoPrice : null
     */

    public int voiceSwitch;
    public String voicePrice;
    /**
     * voiceNum is grouped with the voice fields and videoNum with the video fields, matching the
     * order of the constructor's parameters.
     */
    public int voiceNum;
    public int videoSwitch;
    public String videoPrice;
    public int videoNum;

    /**
     * Parameters run free flag, monthly flag, then switch, price and count for voice, then the
     * same three for video. The two flags are adjacent booleans, and voiceNum sits next to
     * videoSwitch as an int, so swapping either pair compiles unnoticed.
     */
    public AppointmentInfoBean(boolean isFreeUser, boolean isMonthlyUser, int voiceSwitch, String voicePrice, int voiceNum, int videoSwitch, String videoPrice, int videoNum) {
        this.isFreeUser = isFreeUser;
        this.isMonthlyUser = isMonthlyUser;
        this.voiceSwitch = voiceSwitch;
        this.voicePrice = voicePrice;
        this.voiceNum = voiceNum;
        this.videoSwitch = videoSwitch;
        this.videoPrice = videoPrice;
        this.videoNum = videoNum;
    }


    @Override
    public String toString() {
        // Prints all eight fields in constructor order.
        return "AppointmentInfoBean{" +
                "isFreeUser=" + isFreeUser +
                ", isMonthlyUser=" + isMonthlyUser +
                ", voiceSwitch=" + voiceSwitch +
                ", voicePrice='" + voicePrice + '\'' +
                ", voiceNum=" + voiceNum +
                ", videoSwitch=" + videoSwitch +
                ", videoPrice='" + videoPrice + '\'' +
                ", videoNum=" + videoNum +
                '}';
    }

}
