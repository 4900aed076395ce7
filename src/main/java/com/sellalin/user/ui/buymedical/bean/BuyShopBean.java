package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of medical/advice/order/buy/now: the advices bought at once, their goods type and the
 * patient's mobile number.
 */
public class BuyShopBean implements Serializable {
    public List<GoodsListBean> goodsList = new ArrayList<>();
    public String goodsType;
    public String mobile;

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
