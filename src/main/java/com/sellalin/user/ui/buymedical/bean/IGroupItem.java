/*
 * Cart entry that owns a list of children of type CHILD.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.util.List;

public interface IGroupItem<CHILD extends IChildItem> extends ICartItem {
    public List<CHILD> getChilds();

    public void setChilds(List<CHILD> childs);
}
