package com.sellalin.user.ui.buymedical.bean;

/**
 * A child row of a cart group; groupId names its group.
 */
public class ChildItemBean extends CartItemBean implements IChildItem {
    private int groupId;

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
