/*
 * Cart entry contract with an item type, a checked flag and a long id.
 */
package com.sellalin.user.ui.buymedical.bean;

/**
 * des:购物车顶级接口
 */
public interface ICartItem {
    /**
     * The item type values are 0 for normal, 1 for group and 2 for child.
     */
    int TYPE_NORMAL = 0;
    int TYPE_GROUP = 1;
    int TYPE_CHILD = 2;

    int getItemType();

    void setItemType(int itemType);

    boolean isChecked();

    void setChecked(boolean isChecked);

    long getItemId();

    void setItemId(long itemId);
}
