/*
 * Holds a single friend code string; toString shows it quoted, or friendcode='null' when unset.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class FriendCodeBean implements Serializable {
    public String friendcode;

    @Override
    public String toString() {
        return "FriendCodeBean{" +
                "friendcode='" + friendcode + '\'' +
                '}';
    }
}
