package com.sellalin.user.helper.provider;

import com.sellalin.user.hx.domain.EaseUser;

/**
 * Gives the chat the user behind an Easemob user name.
 */
public interface ChatUserProvider {
    EaseUser getUser(String username);
}
