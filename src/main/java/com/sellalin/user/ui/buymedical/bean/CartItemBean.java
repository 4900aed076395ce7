/*
 * Holds the id, row type and checked state that every cart row exposes through ICartItem, each
 * with a plain getter and setter.
 */
package com.sellalin.user.ui.buymedical.bean;

/**
 * Base of the cart rows: type, checked state and id of one row.
 */
public class CartItemBean implements ICartItem {
    private long itemId;
    private int itemType;
    /**
     * False until setChecked is called, so new rows start unchecked.
     */
    private boolean isChecked;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
