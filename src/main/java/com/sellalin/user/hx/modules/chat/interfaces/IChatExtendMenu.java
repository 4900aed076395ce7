package com.sellalin.user.hx.modules.chat.interfaces;

/**
 * The grid of extra actions under the chat input (pictures, camera, calls).
 */
public interface IChatExtendMenu {
    /**
     * Adds an item; its click reports itemId. extra is kept with the item.
     */
    void registerMenuItem(int nameRes, int drawableRes, int itemId, Object extra);

    void clear();
}
