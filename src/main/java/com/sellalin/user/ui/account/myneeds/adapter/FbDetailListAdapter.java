/*
 * Shows one title and content row per FbList entry, with extra controls for only two exact titles.
 * The order number row gets a copy button, and the adjusted-time row gets a status badge chosen by
 * item.status.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myneeds.bean.FbList;

import java.util.List;

//需求详情列表
public class FbDetailListAdapter extends BaseQuickAdapter<FbList,BaseViewHolder> {
    public FbDetailListAdapter(int layoutResId, @Nullable List<FbList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FbList item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_name = helper.getView(R.id.tv_title_name);

        TextView tv_copy = helper.getView(R.id.tv_copy);
        TextView tv_status = helper.getView(R.id.tv_status);

        tv_title.setText(item.title);
        tv_title_name.setText(item.content);

        // The match is exact, including the full-width colon and the trailing space, so a title
        // written any other way hides the copy button.
        if("订单号： ".equals(item.title)){
            tv_copy.setVisibility(View.VISIBLE);
        }else{
            tv_copy.setVisibility(View.GONE);
        }


        if("调整时间：".equals(item.title)){
            tv_status.setVisibility(View.VISIBLE);
            // Only "0", "1" and "2" set the badge. Any other status keeps the text and colors the
            // recycled view had before.
            if("0".equals(item.status)){
                tv_status.setText("等待接受");
                tv_status.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                tv_status.setTextColor( mContext.getResources().getColor(R.color.color_4B90FF));
            }else  if("1".equals(item.status)){
                tv_status.setText("已接受");
                tv_status.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                tv_status.setTextColor( mContext.getResources().getColor(R.color.color_069a7f));
            }else if("2".equals(item.status)){
                tv_status.setText("已拒绝");
                tv_status.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                tv_status.setTextColor( mContext.getResources().getColor(R.color.color_FF0B0BF));
            }
        }else{
            tv_status.setVisibility(View.GONE);
        }

        // tv_copy is registered on every row, even where it is hidden, and the host performs the
        // copy from its child-click listener.
        helper.addOnClickListener(R.id.tv_copy);
    }
}
