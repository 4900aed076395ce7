/*
 * Holds basic patient details in public fields; toString prints only name.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class PatientInfo implements Serializable {

    public String phone;
    public int id;
    public String headpic;
    public String name;
    public int age;
    /**
     * Separate from headpic; the two differ only in letter case and are set independently.
     */
    public String headPic;
    public int gender;


    @Override
    public String toString() {
        return "PatientInfo{" +
                "name='" + name + '\'' +
                '}';
    }
}
