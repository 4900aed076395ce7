/*
 * Serializable holder for one delivery address. It keeps the recipient's name, phone and age, the
 * region, street and detail text, a label, a default flag, map coordinates, a numeric id and the
 * owning user id.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String defaultaddress;
    public String provinceaddress;
    public String consignee;
    public String address;
    public String consigneephone;
    /**
     * Latitude and longitude are kept as strings and must be parsed before any math.
     * defaultaddress is also a string, not a boolean.
     */
    public String latitude;
    public String consigneeage;
    public int id;
    public String label;
    public int userid;
    public String addressdetailed;
    public String longitude;

    /**
     * Prints every field. OrderBean.toString includes this output for its address.
     */
    @Override
    public String toString() {
        return "AddressBean{" +
                "defaultaddress='" + defaultaddress + '\'' +
                ", provinceaddress='" + provinceaddress + '\'' +
                ", consignee='" + consignee + '\'' +
                ", address='" + address + '\'' +
                ", consigneephone='" + consigneephone + '\'' +
                ", latitude='" + latitude + '\'' +
                ", consigneeage='" + consigneeage + '\'' +
                ", id=" + id +
                ", label='" + label + '\'' +
                ", userid=" + userid +
                ", addressdetailed='" + addressdetailed + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
