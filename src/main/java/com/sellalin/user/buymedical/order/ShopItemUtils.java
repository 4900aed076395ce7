/*
 * Static helpers over a flat list in which a TYPE_GROUP item heads the TYPE_CHILD items after it,
 * up to the next TYPE_GROUP. Items of any other type are skipped without ending a scan.
 */
package com.sellalin.user.buymedical.order;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

public class ShopItemUtils {

    // 根据位置找共同列表
    public static List<BaseShopBean> collectGroupItems(List<BaseShopBean> expandedList, int headerIndex) {
        // Scans forward from headerIndex, then backward from headerIndex - 1, and each scan stops
        // at the first TYPE_GROUP. If the item at headerIndex is itself a group, the forward scan
        // stops at once. Example: for [G, C, C, G, C] and headerIndex 2, the result is the item at
        // 2 followed by the item at 1.
        List<BaseShopBean> list = new ArrayList<>();
        for (int j = headerIndex; j < expandedList.size(); j++) {
            int itemType = expandedList.get(j).getItemType();

            if (itemType == BaseShopBean.TYPE_GROUP) {
                break;
            }
            if (itemType == BaseShopBean.TYPE_CHILD) {
                list.add(expandedList.get(j));        //获取该父项下的子项列表
            }
        }

        for (int j = headerIndex - 1; j >= 0; j--) {
            int itemType = expandedList.get(j).getItemType();

            if (itemType == BaseShopBean.TYPE_GROUP) {
                break;
            }
            if (itemType == BaseShopBean.TYPE_CHILD) {
                list.add(expandedList.get(j));
            }
        }

        return list;
    }

    // 根据位置找共同父类
    public static int findGroupHeaderIndex(List<BaseShopBean> expandedList, int childPos) {
        // The scan includes childPos. It returns 0 when no group is found, the same value as a
        // group at index 0, and a negative childPos also gives 0.
        for (int i = childPos; i >= 0; i--) {
            int itemViewType = expandedList.get(i).getItemType();
            if (itemViewType == BaseShopBean.TYPE_GROUP) {

                return i;
            }
        }
        return 0;
    }

    // 根据位置找父类
    public static ShopCarBean findGroupHeader(List<BaseShopBean> expandedList, int childPos) {
        // Returns null when no group is found at or before childPos. The group item must be a
        // ShopCarBean, or the cast throws ClassCastException.
        for (int i = childPos; i >= 0; i--) {
            int itemViewType = expandedList.get(i).getItemType();
            if (itemViewType == BaseShopBean.TYPE_GROUP) {
                return (ShopCarBean) expandedList.get(i);
            }
        }

        return null;
    }
}
