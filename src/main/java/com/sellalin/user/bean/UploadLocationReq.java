package com.sellalin.user.bean;

/**
 * Body of patient/base/info/location/info: where the patient is, from the location fix.
 */
public class UploadLocationReq {
    public String district;
    public String city;
    public String province;
    public String type;

    public UploadLocationReq(String district, String city, String province, String type) {
        this.district = district;
        this.city = city;
        this.province = province;
        this.type = type;
    }
}
