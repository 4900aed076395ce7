/*
 * Cart group entry that adds a list of ChildItemBean children to CartItemBean.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.util.List;

public class GroupItemBean extends CartItemBean implements IGroupItem<ChildItemBean> {

    private List<ChildItemBean> childs;

    @Override
    public List<ChildItemBean> getChilds() {
        // Returns the stored list itself, which is null until setChilds runs.
        return childs;
    }

    @Override
    public void setChilds(List<ChildItemBean> childs) {
        this.childs = childs;
    }
}
