/*
 * Describes one service offering in public fields. price and serviceDuration are text, so nothing
 * here parses or rounds them, and deleted is a plain flag that defaults to false.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class SpecialManagementBeam implements Serializable {

    public int id;
    public int doctorId;
    public String serviceContent;
    public String serviceDuration;
    public String serviceDurationUnit;
    public String price;
    public boolean deleted;

    @Override
    public String toString() {
        return "SpecialManagementBeam{" +
                "id=" + id +
                ", doctorId=" + doctorId +
                ", serviceContent='" + serviceContent + '\'' +
                ", serviceDuration='" + serviceDuration + '\'' +
                ", serviceDurationUnit='" + serviceDurationUnit + '\'' +
                ", price='" + price + '\'' +
                ", deleted=" + deleted +
                '}';
    }
}
