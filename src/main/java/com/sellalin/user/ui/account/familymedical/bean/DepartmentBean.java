/*
 * Describes one department node as Java-serializable data: its id, title, parent id pid and
 * delflag, plus a child list of DepartmentListInfo entries, so a two-level department tree can be
 * passed whole.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DepartmentBean implements Serializable {

    public int id;
    public String title;
    public int pid;
    public int delflag;
    public ArrayList<DepartmentListInfo> child;

    @Override
    public String toString() {
        return "DepartmentBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", pid=" + pid +
                ", delflag=" + delflag +
                ", child=" + child +
                '}';
    }
}
