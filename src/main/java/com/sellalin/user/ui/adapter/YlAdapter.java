/*
 * Highlights one AllowanceBasicBean label in a list using two selection sources: the adapter's own
 * selectedIndex and the static Const.POS. convert first styles rows from selectedIndex, then
 * restyles them from Const.POS when that is set, so the later block decides the final look.
 */
package com.sellalin.user.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.common.Const;

import java.util.List;

public class YlAdapter extends BaseQuickAdapter<AllowanceBasicBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected. In that case rows are drawn as normal unless Const.POS is
     * set.
     */
    private int selectedIndex = -1;

    /**
     * notifyDataSetChanged rebinds every row, so the old and the new selection are both restyled
     * in one call.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public YlAdapter(int layoutResId, List<AllowanceBasicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllowanceBasicBean bean) {
        TextView btLable = helper.getView(R.id.bt_lable);
        btLable.setText(bean.name);
        // When both this and Const.POS are -1, every row is drawn with the normal styling.
        if (selectedIndex != -1 || Const.POS == -1) {
            // With selectedIndex at -1, this comparison never matches, because layout positions
            // start at 0. Every row therefore gets the normal style.
            if (selectedIndex == helper.getLayoutPosition()) {
                btLable.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yl_press_concer));
                btLable.setTextColor(mContext.getResources().getColor(R.color.color_yl_press));
            } else {
                btLable.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yl_nomarl_concer));
                btLable.setTextColor(mContext.getResources().getColor(R.color.color_yl_normal));
            }
        }
        // a global selection in Const.POS, when set, overrides selectedIndex
        if (Const.POS != -1) {
            // For example, with selectedIndex 2 and Const.POS 4, the block above styles row 2 as
            // pressed, then this block turns row 2 back to normal and styles row 4 as pressed.
            if (Const.POS == helper.getLayoutPosition()) {
                btLable.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yl_press_concer));
                btLable.setTextColor(mContext.getResources().getColor(R.color.color_yl_press));
            } else {
                btLable.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yl_nomarl_concer));
                btLable.setTextColor(mContext.getResources().getColor(R.color.color_yl_normal));
            }
        }



    }
}
