package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One picture of a publish form: an uploaded image's path (item type 101), or "add" for the add
 * button (item type 102).
 */
public class OnlineConsultationImageBean implements MultiItemEntity {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int getItemType() {
        return "add".equals(path) ? 102 : 101;
    }
}
