package com.sellalin.user.hx.modules.chat.interfaces;

import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.modules.menu.MenuItemBean;

/**
 * Told when an item of a message's long-press menu is chosen; true when it was handled.
 */
public interface OnPopupWindowItemClickListener {
    boolean onPopupMenuItemClick(MenuItemBean item, EMMessage message);
}
