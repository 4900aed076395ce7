/*
 * Groups the GoodsList items of one store under its name; DrugOrderBean holds a list of these.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable {
    public String storeName;
    public List<GoodsList> goods;

    @Override
    public String toString() {
        return "GoodsListBean{" +
                "storeName='" + storeName + '\'' +
                ", goods=" + goods +
                '}';
    }
}
