/*
 * Collects long-press menu items in insertion order; getItems returns the live list, so changes
 * made through it show in the helper.
 */
package com.sellalin.user.hx.modules.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a message's long-press menu.
 */
public class MenuHelper {
    private final List<MenuItemBean> items = new ArrayList<>();

    public void addItem(MenuItemBean item) {
        items.add(item);
    }

    public List<MenuItemBean> getItems() {
        return items;
    }
}
