package com.sellalin.user.bean;

/**
 * The located district, city and province sent to patient/base/info/location/info.
 */
public class UploadLocationReq {
    public String district;
    public String city;
    public String province;
    public String system;

    public UploadLocationReq(String district, String city, String province, String system) {
        this.district = district;
        this.city = city;
        this.province = province;
        this.system = system;
    }
}
