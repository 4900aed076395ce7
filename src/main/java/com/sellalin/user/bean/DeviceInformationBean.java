/*
 * Captures the device's manufacturer, model and system version as three Strings, set together by
 * the constructor in that order and printed by toString.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class DeviceInformationBean implements Serializable {
    public String manufacturer;//设备制造商
    public String model;//设备型号
    public String systemVersion;//系统版本号

    /**
     * The three parameters are adjacent Strings, so passing them in another order compiles and
     * silently mislabels the values.
     */
    public DeviceInformationBean(String manufacturer, String model, String systemVersion) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.systemVersion = systemVersion;
    }

    @Override
    public String toString() {
        return "DeviceInformationBean{" +
                "manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                '}';
    }
}
