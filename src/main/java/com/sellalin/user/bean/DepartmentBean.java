/*
 * Holds one department with its id, name and image, plus the doctors listed under it as
 * DepartmentListInfo entries, which print through that class's toString.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class DepartmentBean implements Serializable {

    public int id;
    public String name;
    public String img;
    public List<DepartmentListInfo> doctorList;

    @Override
    public String toString() {
        return "DepartmentBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", doctorList=" + doctorList +
                '}';
    }
}
