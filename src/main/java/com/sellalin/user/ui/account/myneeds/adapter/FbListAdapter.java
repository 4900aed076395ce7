/*
 * Fills label-and-value rows from FbList items, adding a copy button to the order-number row and a
 * coloured status badge to the time-adjustment row. Tapping copy reaches the hosting list's
 * child-click handler; the badge has no tap handling here.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myneeds.bean.FbList;

import java.util.List;

public class FbListAdapter extends BaseQuickAdapter<FbList, BaseViewHolder> {
    public FbListAdapter(int layoutResId, @Nullable List<FbList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FbList item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        TextView tv_copy = helper.getView(R.id.tv_copy);
        TextView tv_status = helper.getView(R.id.tv_status);
        tv_title.setText(item.title);
        tv_title_name.setText(item.content);
        // The match is exact, full-width colon and trailing space included, so a title of "订单号："
        // without the space hides the copy button.
        if ("订单号： ".equals(item.title)) {
            tv_copy.setVisibility(View.VISIBLE);
        } else {
            tv_copy.setVisibility(View.GONE);
        }
        if ("调整时间：".equals(item.title)) {
            tv_status.setVisibility(View.VISIBLE);
            // Status "0", "1" and "2" pick pending, accepted and refused styling; any other value
            // leaves the text and colours the recycled row last had.
            if ("0".equals(item.status)) {
                tv_status.setText("等待接受");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_4B90FF));
            } else if ("1".equals(item.status)) {
                tv_status.setText("已接受");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
            } else if ("2".equals(item.status)) {
                tv_status.setText("已拒绝");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
            }
        } else {
            tv_status.setVisibility(View.GONE);
        }
        // tv_copy is registered on every row, but only the order-number row shows it.
        helper.addOnClickListener(R.id.tv_copy);
    }
}
