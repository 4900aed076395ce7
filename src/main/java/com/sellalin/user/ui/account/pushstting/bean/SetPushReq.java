/*
 * Carries the same three public string lists, without Serializable or toString.
 */
package com.sellalin.user.ui.account.pushstting.bean;

import java.util.List;

public class SetPushReq {

    public List<String> owTypes;
    public List<String> hospitals;
    public List<String> departments;
}
