/*
 * Holds login data in a serializable form: the isinformation value, userid, token and the
 * hx_username and hx_password pair.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    public int isinformation;
    public int userid;
    public String hx_username;
    public String hx_password;

    /**
     * toString prints isinformation, userid and token, but neither of the hx fields.
     */
    public String token;

    @Override
    public String toString() {
        return "LoginBean{" +
                "isinformation=" + isinformation +
                ", userid=" + userid +
                ", token='" + token + '\'' +
                '}';
    }
}
