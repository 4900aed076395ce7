package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One pharmacy (merchant) of the cart list (buyercart/list): its header row (itemType 1) and the
 * medicines under it in notes.
 */
public class ShopCarBean implements Serializable, BaseShopBean {
    public String doctorName;
    public String createTime;
    public List<MedicalBean> notes;
    public int itemType;
    public int status;
    public boolean isChecked;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
