/*
 * Keeps checkbox state consistent in a flat cart list, where each group header row is followed by
 * its child rows up to the next header. Checking a header spreads to its children, and changing a
 * child checks or unchecks the header based on the rest of its group. Each change is applied only
 * when the RecyclerView is idle and not computing layout; otherwise the call does nothing.
 * Subclasses supply onItemClick.
 */
package com.sellalin.user.shopcart.select;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.buymedical.order.ShopItemUtils;
import com.sellalin.user.adapter.BaseShopAdapter;
import com.sellalin.user.ui.buymedical.bean.BaseShopBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import java.util.List;

public abstract class AbstractShopCartSelector implements ShopCartSelectListener, ShopCartCheckHandler {
    RecyclerView recyclerView;
    BaseShopAdapter adapter;

    public AbstractShopCartSelector(RecyclerView recyclerView, BaseShopAdapter baseShopAdapter) {
        this.recyclerView = recyclerView;
        adapter = baseShopAdapter;
    }

    private void checkChildren(List<BaseShopBean> data, int groupIndex, boolean checked) {
        // Scans forward from the header and stops at the next group. Rows of other types are
        // skipped but do not end the scan. For example, with a header at 0, children at 1 to 3 and
        // a group at 4, only rows 1 to 3 are touched.
        for (int i = groupIndex + 1; i < data.size(); i++) {
            if (data.get(i).getItemType() == BaseShopBean.TYPE_GROUP) {
                break;
            }
            // Only rows whose state actually changes are updated, and each is refreshed with
            // payload 1.
            if (data.get(i).getItemType() == BaseShopBean.TYPE_CHILD && data.get(i).isChecked() != checked) {
                data.get(i).setChecked(checked);
                adapter.notifyItemChanged(i, 1);
            }
        }
    }

    private void setItemChecked(List<BaseShopBean> data, int headerIndex, boolean checked) {
        data.get(headerIndex).setChecked(checked);
    }

    @Override
    public void selectGroupItem(List<BaseShopBean> data, int groupIndex, boolean checked) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            // The header's own row is not refreshed here; only the children that change are.
            data.get(groupIndex).setChecked(checked);
            checkChildren(data, groupIndex, checked);
        }
    }

    @Override
    public void dispatchCheckChange(List<BaseShopBean> data, int position, boolean checked, int itemType) {
        // Item types other than child and group are ignored.
        switch (itemType) {
            case BaseShopBean.TYPE_CHILD:
                updateGroupState(data, position, checked);
                break;
            case BaseShopBean.TYPE_GROUP:
                selectGroupItem(data, position, checked);
                break;
            default:
                break;
        }
    }

    @Override
    public void selectSingleItem(List<BaseShopBean> data, int index, boolean checked) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            data.get(index).setChecked(checked);
        }
    }

    @Override
    public void updateGroupState(List<BaseShopBean> data, int index, boolean checked) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            data.get(index).setChecked(checked);
            ShopCarBean doctorBean = ShopItemUtils.findGroupHeader(data, index);
            List<BaseShopBean> groupItems = ShopItemUtils.collectGroupItems(data, index);
            // Unchecking a child also unchecks its header if the header is checked. Checking a
            // child checks the header only when every item returned by collectGroupItems is
            // checked; otherwise the method returns early.
            if (!checked) {
                if (doctorBean.isChecked()) {
                    int doctorHeaderIndex = ShopItemUtils.findGroupHeaderIndex(data, index);
                    setItemChecked(data,doctorHeaderIndex,false);
                    adapter.notifyItemChanged(doctorHeaderIndex, 1);
                }
            } else {
                for (int j = 0; j < groupItems.size(); j++) {
                    if (!groupItems.get(j).isChecked()) {
                        return;
                    }
                }
                int doctorHeaderIndex = ShopItemUtils.findGroupHeaderIndex(data, index);
                setItemChecked(data,doctorHeaderIndex,true);
                adapter.notifyItemChanged(doctorHeaderIndex, 1);
            }
        }
    }
}
