/*
 * Plain holder of a status code, a time value and a medical advice object.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class YyDetailBean implements Serializable {

    public int status;
    public int timeAway;
    public MedicalAdviceBean medicalAdvice;
}
