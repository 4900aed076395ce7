package com.sellalin.user.ui.buymedical.bean;

/** 艾特基类*/
public interface BaseShopBean {

    /**
     * Values match ICartItem's TYPE_GROUP and TYPE_CHILD.
     */
    public static int TYPE_GROUP = 1;
    public static int TYPE_CHILD = 2;

    /**
     * Interface fields are implicitly static final, so this is a constant 0, unrelated to
     * getStatus and setStatus.
     */
    public static int status=0;

    public int getItemType(); //item số loại
    public void setItemType(int itemType);//item setting loại

    public int getStatus();
    public void setStatus(int status);

    public boolean isChecked();//item có được kiểm tra
    public void setChecked(boolean isChecked);//item đặt kiểm tra

}
