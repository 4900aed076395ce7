/*
 * Holds one config entry of a FocusDetailInfoBean as three ints; toString quotes value, printing
 * value='0' when unset.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class FocusConfigsList implements Serializable {
    public int id;
    public int type;
    public int value;


    @Override
    public String toString() {
        return "FocusConfigsList{" +
                "id=" + id +
                ", type=" + type +
                ", value='" + value + '\'' +
                '}';
    }
}
