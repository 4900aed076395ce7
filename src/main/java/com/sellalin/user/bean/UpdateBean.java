/*
 * Holds an int identification plus version and url strings; nothing here compares versions, so
 * vernumber is carried only as text.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    public int identification;
    public String vernumber;
    public String url;

    @Override
    public String toString() {
        return "UpdateBean{" +
                "identification=" + identification +
                ", vernumber='" + vernumber + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
