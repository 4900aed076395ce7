/*
 * Carries two strings, phoneType and systems, both set by its only constructor.
 */
package com.sellalin.user.bean;

public class UpdateReq {

    public String phoneType;
    public String systems;

    public UpdateReq(String phoneType, String systems) {
        this.phoneType = phoneType;
        this.systems = systems;
    }
}
