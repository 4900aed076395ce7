/*
 * Renders the title/content rows of an order detail, adding a copy button or a status badge only
 * to rows whose title matches one of two exact literals. Matching is by exact string, so a title's
 * spacing and full-width colon have to match what the caller puts in FbListBean.title.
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

public class OrderDetailAdapter extends BaseQuickAdapter<FbListBean, BaseViewHolder> {

    public OrderDetailAdapter(int layoutResId, @Nullable List<FbListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FbListBean fbListBean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTitleName = helper.getView(R.id.tv_title_name);
        TextView tvCopy = helper.getView(R.id.tv_copy);
        TextView tvStatus = helper.getView(R.id.tv_status);

        tvTitle.setText(fbListBean.title);
        tvTitleName.setText(fbListBean.content);

        // The literal includes a trailing space, so a title without it hides tvCopy.
        if ("订单号： ".equals(fbListBean.title)){
            tvCopy.setVisibility(View.VISIBLE);
        }else {
            tvCopy.setVisibility(View.GONE);
        }

        if ("调整时间：".equals(fbListBean.title)){
            tvStatus.setVisibility(View.VISIBLE);
            // Status "0", "1" and "2" each set text, background and colour. Any other value leaves
            // the badge as it was while it stays visible.
            if ("0".equals(fbListBean.status)){
                tvStatus.setText("等待接受");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_4B90FF));
            }else if ("1".equals(fbListBean.status)){
                tvStatus.setText("已接受");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            }else if ("2".equals(fbListBean.status)){
                tvStatus.setText("已拒绝");
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
            }
        }else {
            tvStatus.setVisibility(View.GONE);
        }

        // Registered on every row, even where the view is GONE, and taps go to the owner's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_status);
        helper.addOnClickListener(R.id.tv_copy);
    }
}
