/*
 * Holds one name string. toString shows a null name as name='null'.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class HuaWeiKg implements Serializable {
    public String name;

    @Override
    public String toString() {
        return "HuaWeiKg{" +
                "name='" + name + '\'' +
                '}';
    }
}
