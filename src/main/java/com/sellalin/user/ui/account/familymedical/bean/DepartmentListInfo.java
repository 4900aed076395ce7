/*
 * Holds one department entry that can sit in a DepartmentBean child list, with getters and setters
 * over public fields. It can be filled through the five-argument constructor, through the setters
 * or by direct field access. That constructor sets id, idName, departmentId, titleName and title,
 * leaving pid and delflag at 0 and child null. The no-argument constructor leaves every field at
 * its default.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;

public class DepartmentListInfo implements Serializable {
    public int id;
    public int idName;
    public int departmentId;
    public String titleName;
    public String title;
    public int pid;
    public int delflag;
    /**
     * Typed Object, so whatever is stored here is kept as is and toString prints it through its
     * own toString.
     */
    public Object child;

    public DepartmentListInfo(int id, int idName, int departmentId, String titleName,String title) {
        this.id = id;
        this.idName = idName;
        this.departmentId = departmentId;
        this.title = title;
        this.titleName = titleName;
    }
    public DepartmentListInfo(){}

    public Object getChild() {
        return child;
    }

    public int getDelflag() {
        return delflag;
    }

    public int getId() {
        return id;
    }

    public int getIdName() {
        return idName;
    }

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setChild(Object child) {
        this.child = child;
    }

    public void setDelflag(int delflag) {
        this.delflag = delflag;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdName(int idName) {
        this.idName = idName;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * The text covers id, title, pid, delflag and child only; child is wrapped in quotes, so a
     * null child prints as child='null'.
     */
    @Override
    public String toString() {
        return "DepartmentListInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", pid=" + pid +
                ", delflag=" + delflag +
                ", child='" + child + '\'' +
                '}';
    }
}
