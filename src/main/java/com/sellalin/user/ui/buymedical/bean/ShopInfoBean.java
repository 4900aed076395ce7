/*
 * Serializable wrapper around a list of CarsInfoBean entries.
 */
package com.sellalin.user.ui.buymedical.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopInfoBean implements Serializable {
    /**
     * Starts empty rather than null, so it can be iterated or added to right away.
     */
    public List<CarsInfoBean> carInfos = new ArrayList<>();

    @Override
    public String toString() {
        return "ShopInfoBean{" +
                "carInfos=" + carInfos +
                '}';
    }
}
