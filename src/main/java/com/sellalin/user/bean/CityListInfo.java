/*
 * Holds one city entry with its full pinyin spelling, a numeric id, a display name and its first
 * letter in lower and upper case. The fields are public and are also exposed through getters and
 * setters. Those methods read and write the same fields, so a direct write and a setter call have
 * the same effect.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class CityListInfo implements Serializable {

    /**
     * fullLetter : yichang
     * icityId : 18
     * scityName : 宜昌市
     * sfirstLetter : y
     * ffirstLetter : Y
     */

    public String fullLetter;
    public int icityId;
    public String scityName;
    public String sfirstLetter;
    public String ffirstLetter;

    /**
     * Returns the upper-case first letter, e.g. Y for the sample entry above, while
     * getSfirstLetter returns the lower-case form.
     */
    public String getFfirstLetter() {
        return ffirstLetter;
    }

    public String getFullLetter() {
        return fullLetter;
    }

    public int getIcityId() {
        return icityId;
    }

    public String getScityName() {
        return scityName;
    }

    public String getSfirstLetter() {
        return sfirstLetter;
    }

    /**
     * Setters store whatever they are given, null included, with no validation.
     */
    public void setFfirstLetter(String ffirstLetter) {
        this.ffirstLetter = ffirstLetter;
    }

    public void setFullLetter(String fullLetter) {
        this.fullLetter = fullLetter;
    }

    public void setIcityId(int icityId) {
        this.icityId = icityId;
    }

    public void setScityName(String scityName) {
        this.scityName = scityName;
    }

    public void setSfirstLetter(String sfirstLetter) {
        this.sfirstLetter = sfirstLetter;
    }

    @Override
    public String toString() {
        // Prints all five fields in declaration order.
        return "CityListInfo{" +
                "fullLetter='" + fullLetter + '\'' +
                ", icityId=" + icityId +
                ", scityName='" + scityName + '\'' +
                ", sfirstLetter='" + sfirstLetter + '\'' +
                ", ffirstLetter='" + ffirstLetter + '\'' +
                '}';
    }
}
