/*
 * Shows one fee row per ticket event, with the fee prefixed by ￥ and a payment badge chosen by
 * is_pass. Only a "0" event gets a tap handler, and that handler posts the bound
 * TicketEventDetailBean on the default EventBus for its subscribers.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeeAdapter extends BaseQuickAdapter<TicketEventDetailBean,BaseViewHolder> {
    private MyNeedsBean mMyNeedsBean;
    private List<TicketEventDetailBean> mTicketEventList;
    public FeeAdapter(int layoutResId, @Nullable List<TicketEventDetailBean> data,MyNeedsBean myNeedsBean) {
        super(layoutResId, data);
        mMyNeedsBean=myNeedsBean;
        mTicketEventList=data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TicketEventDetailBean item) {
        LinearLayout ll_zj_fy =  helper.getView(R.id.ll_zj_fy);
        TextView tv_zj_fy =  helper.getView(R.id.tv_zj_fy);
        TextView tv_pay_wait =  helper.getView(R.id.tv_pay_wait);
        // Clears the listener first because views are recycled. Otherwise a row that now shows a
        // paid or refused event could still post the waiting event it showed earlier.
        tv_pay_wait.setOnClickListener(null);
        if("0".equals(item.is_pass)){
            tv_pay_wait.setText("等待支付");
            tv_pay_wait.setBackground( mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
            tv_pay_wait.setTextColor( mContext.getResources().getColor(R.color.white));
            helper.addOnClickListener(R.id.tv_pay_wait);
            // The anonymous listener captures this bind's item, so a tap posts exactly the event
            // the row shows.
            tv_pay_wait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(item);
                }
            });
        }else  if("1".equals(item.is_pass)){
            tv_pay_wait.setText("已支付");
            tv_pay_wait.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
            tv_pay_wait.setTextColor( mContext.getResources().getColor(R.color.color_069a7f));
        }else if("2".equals(item.is_pass)){
            tv_pay_wait.setText("拒绝支付");
            tv_pay_wait.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
            tv_pay_wait.setTextColor( mContext.getResources().getColor(R.color.color_FF0B0BF));
        }
        // String concatenation turns a null fee into "￥null".
        tv_zj_fy.setText("￥"+item.fee);
    }
}
