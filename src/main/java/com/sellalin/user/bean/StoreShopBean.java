/*
 * Holds a store record in public fields, mixing text such as name, address and contact details
 * with int ids. The address_pid, address_cid and address_did fields are ints while province is
 * text, so both forms can coexist and nothing here keeps them consistent. toString prints every
 * field in declaration order.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class StoreShopBean implements Serializable {

    public String address;
    public int prescription_user_id;
    public int examine_user_id;
    public int used;
    public int store_type;
    public int address_pid;
    public String picture;
    public String province;
    public String name;
    public int address_did;
    public int id;
    public String link_name;
    public String link_mobile;
    public int address_cid;

    @Override
    public String toString() {
        return "StoreShopBean{" +
                "address='" + address + '\'' +
                ", prescription_user_id=" + prescription_user_id +
                ", examine_user_id=" + examine_user_id +
                ", used=" + used +
                ", store_type=" + store_type +
                ", address_pid=" + address_pid +
                ", picture='" + picture + '\'' +
                ", province='" + province + '\'' +
                ", name='" + name + '\'' +
                ", address_did=" + address_did +
                ", id=" + id +
                ", link_name='" + link_name + '\'' +
                ", link_mobile='" + link_mobile + '\'' +
                ", address_cid=" + address_cid +
                '}';
    }
}
