package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;

/**
 * One medical advice bought at once (medical/advice/order/buy/now, inside BuyShopBean.goodsList).
 */
public class GoodsListBean implements Serializable {
    public String businessId;
    public String adviceId;
    public String doctorName;
    public String drugId;
    public String goodsType;
}
