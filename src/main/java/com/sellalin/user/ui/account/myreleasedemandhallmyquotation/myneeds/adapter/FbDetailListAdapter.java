/*
 * Binds one label and value row of a detail list from an FbListBean. Two rows get an extra view:
 * the row whose title is the order-number label shows a copy action, and the row whose title is
 * the adjustment-time label shows a coloured status badge. Both views are registered as
 * child-click targets, so the host's child-click listener decides what a copy or status tap does.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;

import java.util.List;

public class FbDetailListAdapter extends BaseQuickAdapter<FbListBean, BaseViewHolder> {


    public FbDetailListAdapter(int layoutResId, @Nullable List<FbListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FbListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        TextView tv_copy = helper.getView(R.id.tv_copy);
        TextView tv_status = helper.getView(R.id.tv_status);

        tv_title.setText(item.title);
        tv_title_name.setText(item.content);
        // The title must match exactly, including the space after the full-width colon; the check
        // on the adjustment-time label expects no trailing space.
        if ("订单号： ".equals(item.title)) {
            tv_copy.setVisibility(View.VISIBLE);
        } else {
            tv_copy.setVisibility(View.GONE);
        }
        if ("调整时间：".equals(item.title)){
            tv_status.setVisibility(View.VISIBLE);
            // Each of the three status codes sets its own text, drawable and colour; for example
            // "1" gives the accepted text on shape_fq_yjs with color_069A7F.
            if ("0".equals(item.status)) {
                tv_status.setText("等待接受");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_4B90FF));
            } else if ("1".equals(item.status)) {
                tv_status.setText("已接受");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            } else if ("2".equals(item.status)) {
                tv_status.setText("已拒绝");
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
            }
        }else {
            // Recycled holders may still show a badge from an earlier row, so it is hidden on
            // every other title.
            tv_status.setVisibility(View.GONE);
        }
        // Both views are registered on every row, but a tap can only reach them while they are
        // visible.
        helper.addOnClickListener(R.id.tv_status);
        helper.addOnClickListener(R.id.tv_copy);
    }

}
