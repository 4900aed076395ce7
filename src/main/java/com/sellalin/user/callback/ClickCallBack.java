package com.sellalin.user.callback;

/**
 * Told when the confirm button of a dialog is tapped.
 */
public interface ClickCallBack {
    void onClick();
}
