/*
 * Holds a person's profile in public fields, with an int gender and a String sex kept
 * independently; nothing here keeps the two in step, and unset ints read as 0.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class PersonBean implements Serializable {

    public int id;
    public String headpic;
    public String name;
    public String phone;
    public int gender;
    public int age;
    public int messagecount;
    public int dataIntegrity;
    public String sex;
    public int userId;
    public int pdUserId;
    public int authState;

    /**
     * Output ends at userId, so pdUserId and authState never appear in it.
     */
    @Override
    public String toString() {
        return "PersonBean{" +
                "id=" + id +
                ", headpic='" + headpic + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", gender=" + gender +
                ", age=" + age +
                ", messagecount=" + messagecount +
                ", dataIntegrity=" + dataIntegrity +
                ", sex='" + sex + '\'' +
                ", userId=" + userId +
                '}';
    }
}
