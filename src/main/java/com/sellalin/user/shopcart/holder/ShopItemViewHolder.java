/*
 * Base cart row holder that can find a CheckBox by id and keeps the bean bound to the row for
 * subclasses to read.
 */
package com.sellalin.user.shopcart.holder;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;

public class ShopItemViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    /**
     * Null until setShopBean is called; subclasses read it in their handlers.
     */
    protected BaseShopBean shopBean;

    public ShopItemViewHolder(View itemView) {
        this(itemView, -1);
    }

    public void setShopBean(BaseShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public ShopItemViewHolder(View itemView, @IdRes int checkBoxId) {
        super(itemView);
        // An id of -1 means the row has no checkbox, and checkBox stays null.
        if (checkBoxId != -1) {
            checkBox = (CheckBox) itemView.findViewById(checkBoxId);
        }
    }
}
