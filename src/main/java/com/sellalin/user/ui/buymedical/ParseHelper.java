/*
 * Converts between positions in a flat list where entries of item type 1 head a group and the
 * type-2 entries next to them belong to it. Lookups walk backward from a position to the nearest
 * type-1 entry, or outward until a type-1 entry is met on each side.
 */
package com.sellalin.user.ui.buymedical;

import com.sellalin.user.ui.buymedical.bean.BaseShopBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 购物车布局层级助手类
 * 指关系转换
 */
public class ParseHelper {

    /**
     * 通过childrenPos寻找parentPos
     */
    public static ShopCarBean getGroupBean(List<BaseShopBean> mDatas, int childrenPos) {
        // The scan starts at childrenPos itself, so a header position returns its own bean;
        // childrenPos must be below the list size.
        for (int i = childrenPos; i >= 0; i--) {
            if (mDatas.get(i).getItemType() == 1) {
                return (ShopCarBean) mDatas.get(i);
            }
        }
        return null;
    }

    //根据parentPos获取该Parent的所有Child数据
    public static List<BaseShopBean> getChildList(List<BaseShopBean> mDatas, int parentPos) {
        List<BaseShopBean> childList = new ArrayList<>();
        //往后遍历
        for (int i = parentPos; i < mDatas.size(); i++) {
            //判断是否为其他分组得子孩子，是的话，跳出循环
            if (mDatas.get(i).getItemType() == 1) {
                break;
            }
            // The forward pass starts at parentPos, so a type-1 entry there ends it at once and
            // only the backward pass collects entries.
            if (mDatas.get(i).getItemType() == 2) {
                childList.add(mDatas.get(i));
            }
        }
        //往前遍历
        for (int i = parentPos - 1; i >= 0; i--) {
            //判断是否为其他分组得子孩子，是的话，跳出循环
            if (mDatas.get(i).getItemType() == 1) {
                break;
            }
            // Later entries come first, then earlier ones in reverse: for [H, A, B, C, H] and
            // parentPos 2 the result is [B, C, A].
            if (mDatas.get(i).getItemType() == 2) {
                childList.add(mDatas.get(i));
            }
        }
        return childList;
    }

    //根据childPos获取Parent的position
    public static int getGroupPosition(List<BaseShopBean> mDatas, int childPosition) {
        for (int i = childPosition; i >= 0; i--) {
            if (mDatas.get(i).getItemType() == 1) {
                return i;
            }
        }
        // Falls back to 0 when no type-1 entry is found, where getGroupBean returns null.
        return 0;
    }

}
