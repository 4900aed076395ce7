package com.sellalin.user.common.listener;

/**
 * Actions that come out of the chat: commands and their extras, state and loading changes,
 * prompts, and links to open.
 */
public interface OnChatActionListener {
    void onActionEvent(int action, String extra);

    void onStateChanged(String state, boolean on);

    void onLoadingChanged(int what, boolean loading);

    void onPromptShown(String prompt);

    void onWarning(String warning);

    void onTitleChanged(String title);

    void onExtraChanged(Object extra);

    void openDoctorProfile(String url);
}
