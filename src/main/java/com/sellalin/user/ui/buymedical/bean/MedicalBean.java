/*
 * Serializable cart line for a medicine. It holds goods and advice ids, patient and doctor, unit
 * price and total, quantity with purchase limits, and optional Chinese-medicine data. Its
 * itemType, status and checked fields back the BaseShopBean methods.
 */
package com.sellalin.user.ui.buymedical.bean;

import com.sellalin.user.bean.AddChinaMedicalReq;

import java.io.Serializable;

public class MedicalBean implements Serializable , BaseShopBean {

    public int patientId;
    public int buyercartListId;

    public int goodsId;
    public int adviceId;
    public String drugName;

// 图片：
    public String picture;
    public String specification;
    public double total; //总价
    public double price;//  单价

    public int doctorId;

    public int purchaseLimit; // 限制购买的数量
    public int purchaseQuantity; //限制起购

    public String doctorName;
    public double quantity;

    public int sortIndex;
    public String createTime;
    public String createTimeStr;
    public String flag;

    /**
     * BaseShopBean names TYPE_GROUP 1 and TYPE_CHILD 2 as item type values.
     */
    public int itemType;
    /**
     * This field hides the interface constant BaseShopBean.status, so getStatus and setStatus work
     * only on this per-object value.
     */
    public int status;

    /**
     * New items start unchecked.
     */
    public boolean isChecked = false;


    public String medicineType;
    public AddChinaMedicalReq chineseInfo;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * total, price and isChecked appear in quotes in the output. Purchase limits, flag, itemType,
     * status, medicineType and chineseInfo are not printed.
     */
    @Override
    public String toString() {
        return "MedicalBean{" +
                "patientId=" + patientId +
                ", buyercartListId=" + buyercartListId +
                ", goodsId=" + goodsId +
                ", adviceId=" + adviceId +
                ", drugName='" + drugName + '\'' +
                ", picture='" + picture + '\'' +
                ", specification='" + specification + '\'' +
                ", total='" + total + '\'' +
                ", price='" + price + '\'' +
                ", doctorId=" + doctorId +
                ", doctorName='" + doctorName + '\'' +
                ", quantity=" + quantity +
                ", sortIndex=" + sortIndex +
                ", createTime='" + createTime + '\'' +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", isChecked='" + isChecked + '\'' +
                '}';
    }
}
