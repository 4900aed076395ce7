package com.sellalin.user.hx.domain;

/**
 * A chat user: the nickname shown for an Easemob user name.
 */
public class EaseUser {
    private final String nickname;

    public EaseUser(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
