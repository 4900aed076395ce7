/*
 * Holds a doctor's avatar, id and title; title starts as "1" until overwritten.
 */
package com.sellalin.user.ui.account.familymedical.bean;

import java.io.Serializable;

public class VisibleDoctorList implements Serializable {

    public String avatar;
    public int doctorId;
    public String title="1";
}
