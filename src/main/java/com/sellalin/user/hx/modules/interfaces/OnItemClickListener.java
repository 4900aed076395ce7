package com.sellalin.user.hx.modules.interfaces;

import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.modules.chat.interfaces.OnPopupWindowItemClickListener;
import com.sellalin.user.hx.modules.menu.MenuItemBean;

/**
 * Clicks on the items of a message's long-press menu, and the menu being shown.
 */
public interface OnItemClickListener extends OnPopupWindowItemClickListener {
    void onPopupMenuShow(MenuItemBean item);
}
