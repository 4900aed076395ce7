/*
 * Pairs a numeric diagnosis id with its text content, and toString prints the two together.
 */
package com.sellalin.user.bean;

public class DiagnosisList {

    public int id;
    public String content;

    @Override
    public String toString() {
        return "DiagnosisList{" +
                "id=" + id +
                ", content='" + content + '\'' +
                '}';
    }
}
