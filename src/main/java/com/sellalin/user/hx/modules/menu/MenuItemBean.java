/*
 * An immutable pair of an item id, which EaseChatLayout.findItem matches against, and the title
 * shown for it.
 */
package com.sellalin.user.hx.modules.menu;

/**
 * One item of a message's long-press menu.
 */
public class MenuItemBean {
    private final int itemId;
    private final String title;

    public MenuItemBean(int itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }
}
