/*
 * Cart entry that also records the int id of its group.
 */
package com.sellalin.user.ui.buymedical.bean;

public interface IChildItem extends ICartItem {
    public int getGroupId();

    public void setGroupId(int groupId);
}
