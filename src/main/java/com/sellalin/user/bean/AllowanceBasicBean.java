/*
 * Pairs a numeric id with a display name; with id 17 and name 0-10, toString yields
 * AllowanceBasicBean{id=17, name='0-10'}.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class AllowanceBasicBean implements Serializable {

    /**
     * id : 17
     * name : 0-10
     */

    public int id;
    public String name;

    @Override
    public String toString() {
        return "AllowanceBasicBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
