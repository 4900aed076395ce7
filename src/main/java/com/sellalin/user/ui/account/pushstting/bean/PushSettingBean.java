/*
 * Holds three string lists for push settings; it implements Serializable, and toString prints all
 * three lists, showing "null" for any unset one.
 */
package com.sellalin.user.ui.account.pushstting.bean;

import java.io.Serializable;
import java.util.List;

public class PushSettingBean implements Serializable {

    public List<String> owTypes;
    public List<String> hospitals;
    public List<String> departments;

    @Override
    public String toString() {
        return "PushSettingBean{" +
                "owTypes=" + owTypes +
                ", hospitals=" + hospitals +
                ", departments=" + departments +
                '}';
    }
}
