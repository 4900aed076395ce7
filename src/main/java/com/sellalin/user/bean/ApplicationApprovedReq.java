/*
 * Carries an application id and a new status; both fields are private with no accessors, so only
 * the constructor sets them.
 */
package com.sellalin.user.bean;

public class ApplicationApprovedReq {

    /**
     * id : 1426
     * status : -1
     */

    private int id;
    private int status;


    public ApplicationApprovedReq(int id, int status) {
        this.id = id;
        this.status = status;
    }
}
