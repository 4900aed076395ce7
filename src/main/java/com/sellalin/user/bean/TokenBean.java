/*
 * Holds a token response in public fields. expires_in is a plain int that nothing here converts
 * into a clock time, and token_type and scope stay text.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {
    public String access_token;
    public String token_type;
    public String refresh_token;
    public int expires_in;
    public String scope;

    @Override
    public String toString() {
        return "TokenBean{" +
                "access_token='" + access_token + '\'' +
                ", token_type='" + token_type + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", expires_in=" + expires_in +
                ", scope='" + scope + '\'' +
                '}';
    }
}
