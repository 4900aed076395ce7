/*
 * Carries three string lists as public fields; any of them may be null.
 */
package com.sellalin.user.bean;

import java.util.List;

public class SetPushReq {

    public List<String> departments;
    public List<String> hospitals;
    public List<String> owTypes;

}
