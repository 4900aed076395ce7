package com.sellalin.user.helper;

import com.sellalin.user.helper.provider.ChatUserProvider;

/**
 * The chat's shared helpers. No user provider is set, so the chat shows the names it was given.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private ChatUserProvider userProvider;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public ChatUserProvider getUserProvider() {
        return userProvider;
    }
}
