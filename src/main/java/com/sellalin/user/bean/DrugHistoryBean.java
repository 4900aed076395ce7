/*
 * Read-only doctor name; with no setter, only reflection can fill it.
 */
package com.sellalin.user.bean;

public class DrugHistoryBean {

    private String docname;

    public String getDocname() {
        return docname;
    }
}
