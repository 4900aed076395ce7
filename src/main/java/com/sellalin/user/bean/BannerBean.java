/*
 * Describes one banner entry: a share picture and title, large and small images, a creation time,
 * a type code with its name, a cycle time and an id.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public String sharepic;
    public String bigimg;
    /**
     * A long, which toString prints as the raw number with no date formatting.
     */
    public long create_time;
    public String smallimg;
    public String sharetitle;
    public int type;
    /**
     * cycletime is text while create_time is numeric, so the two cannot be compared without
     * converting one of them.
     */
    public String cycletime;
    public int focusfigureid;
    public String typename;

    @Override
    public String toString() {
        return "BannerBean{" +
                "sharepic='" + sharepic + '\'' +
                ", bigimg='" + bigimg + '\'' +
                ", create_time=" + create_time +
                ", smallimg='" + smallimg + '\'' +
                ", sharetitle='" + sharetitle + '\'' +
                ", type=" + type +
                ", cycletime='" + cycletime + '\'' +
                ", focusfigureid=" + focusfigureid +
                ", typename='" + typename + '\'' +
                '}';
    }
}
