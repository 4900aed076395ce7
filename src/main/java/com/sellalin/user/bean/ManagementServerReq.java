/*
 * Holds one specialManagementId, set through the constructor.
 */
package com.sellalin.user.bean;

public class ManagementServerReq {

    public int specialManagementId;

    public ManagementServerReq(int specialManagementId) {
        this.specialManagementId = specialManagementId;
    }
}
