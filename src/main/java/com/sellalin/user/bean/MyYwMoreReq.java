/*
 * Holds medicalAdviceIds as strings; the constructor keeps the caller's list itself, not a copy.
 */
package com.sellalin.user.bean;

import java.util.ArrayList;

public class MyYwMoreReq {

    public ArrayList<String> medicalAdviceIds;

    public MyYwMoreReq(ArrayList<String> medicalAdviceIds) {
        this.medicalAdviceIds = medicalAdviceIds;
    }

}
