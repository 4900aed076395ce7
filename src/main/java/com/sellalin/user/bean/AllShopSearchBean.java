/*
 * Wraps a list of drug search results with an exist flag; as a primitive boolean, exist reads
 * false when never set.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.List;

public class AllShopSearchBean implements Serializable {

    public List<AllShopSearchList> list;
    public boolean exist;

    @Override
    public String toString() {
        return "AllShopSearchBean{" +
                "list=" + list +
                ", exist=" + exist +
                '}';
    }
}
