/*
 * Binds one bidder row per BidderBean for a published need, choosing which views show from two
 * shared inputs: refundState, which setRefundState changes before rebinding every row, and
 * myNeeds.ow_1_state, which picks one of three layouts ("20", "30" or "70", and "40"). The
 * ticketEvents list is read on every bind. It fills a nested FeeAdapter with its int_type "2"
 * entries and, in the "30"/"70" layout, sets the time-change and payment badges. Tappable views
 * are registered through addOnClickListener, so taps reach the owning screen's item-child click
 * listener, while the nested FeeAdapter posts pending fees to EventBus itself.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class BidderAdapter extends BaseQuickAdapter<BidderBean, BaseViewHolder> {
    /**
     * Public and defaulting to 0. Any value outside 1 to 4, 0 included, takes the last branch in
     * convert, which shows tvAddFee and tvUpdateTime. Assigning the field directly redraws
     * nothing; setRefundState does.
     */
    public int refundState;
    /**
     * Shared by every row and by each nested FeeAdapter; its ow_1_state, class_name_type and
     * user_id are read afresh on each bind.
     */
    private MyNeedsBean myNeeds;
    /**
     * Events for the whole need rather than for one bidder; the same list is scanned for every
     * row.
     */
    private List<TicketEventDetailBean> ticketEvents;
    /**
     * Keeps both references as given, and data becomes the adapter's row list.
     */
    public BidderAdapter(int layoutResId, @Nullable List<BidderBean> data,MyNeedsBean myNeeds,List<TicketEventDetailBean> ticketEvents) {
        super(layoutResId, data);
        this.myNeeds = myNeeds;
        this.ticketEvents = ticketEvents;
    }

    @Override
    protected void convert(BaseViewHolder helper, BidderBean item) {
        TextView tvRefund = helper.getView(R.id.tv_refund);
        TextView tvMore = helper.getView(R.id.tv_more);
        TextView tvAddFee = helper.getView(R.id.tv_add_fee);
        TextView tvUpdateTime = helper.getView(R.id.tv_update_time);
        // tvMore is hidden in every case. States 4 and 1 set their own text on tvRefund, 2 shows
        // it with whatever text it already holds, and 3 hides all four views. Only state 1 sets a
        // background.
        if(refundState == 4){
            tvRefund.setVisibility(View.VISIBLE);
            tvRefund.setText("退款失败");
            tvAddFee.setVisibility(View.GONE);
            tvUpdateTime.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }else if (refundState == 3){
            tvRefund.setVisibility(View.GONE);
            tvAddFee.setVisibility(View.GONE);
            tvUpdateTime.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }else if(refundState == 2){
            tvRefund.setVisibility(View.VISIBLE);
            tvAddFee.setVisibility(View.GONE);
            tvUpdateTime.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }else if (refundState ==1){
            tvRefund.setVisibility(View.VISIBLE);
            tvRefund.setText("退款成功");
            tvRefund.setBackgroundResource(R.drawable.shape_btn_login);
            tvAddFee.setVisibility(View.GONE);
            tvUpdateTime.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }else {
            tvRefund.setVisibility(View.GONE);
            tvAddFee.setVisibility(View.VISIBLE);
            tvUpdateTime.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
        }

        LinearLayout llYbj = helper.getView(R.id.ll_ybj);
        LinearLayout llFee = helper.getView(R.id.ll_fee);
        RelativeLayout rlPay = helper.getView(R.id.rl_pay);
        LinearLayout llTel = helper.getView(R.id.ll_tel);
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivXx1 = helper.getView(R.id.iv_xx1);
        ImageView ivXx2 = helper.getView(R.id.iv_xx2);
        ImageView ivXx3 = helper.getView(R.id.iv_xx3);
        ImageView ivXx4 = helper.getView(R.id.iv_xx4);
        ImageView ivXx5 = helper.getView(R.id.iv_xx5);
        TextView tvPrice1 = helper.getView(R.id.tv_price1);
        TextView tvPrice2 = helper.getView(R.id.tv_price2);
        TextView tvJdl = helper.getView(R.id.tv_jdl);
        TextView tvJsNum = helper.getView(R.id.tv_js_num);
        TextView tvCompleteTime = helper.getView(R.id.tv_complete_time);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        ImageView ivHead2 = helper.getView(R.id.iv_head2);
        TextView tvName1 = helper.getView(R.id.tv_name1);
        ImageView ivTel = helper.getView(R.id.iv_tel);
        TextView tvJd = helper.getView(R.id.tv_jd);
        TextView tvSl = helper.getView(R.id.tv_sl);
        TextView tvGhFee = helper.getView(R.id.tv_gh_fee);
        TextView ghFee1 = helper.getView(R.id.tv_gh_fee1);
        LinearLayout llBz = helper.getView(R.id.ll_bz);
        ImageView iv_message_to_wc_or_bl = helper.getView(R.id.iv_message_to_wc_or_bl);
        ImageView ivHxMessage = helper.getView(R.id.iv_hx_message);
        ImageView ivDianHua = helper.getView(R.id.iv_dian_hua);

        // Shown on each bind before the ow_1_state branches and the publisher check at the end,
        // either of which may hide them again.
        ivHxMessage.setVisibility(View.VISIBLE);
        ivTel.setVisibility(View.VISIBLE);
        iv_message_to_wc_or_bl.setVisibility(View.VISIBLE);

        LinearLayout llTzTime = helper.getView(R.id.ll_tz_time);
        TextView tvTzTime = helper.getView(R.id.tv_tz_time);
        TextView tvStatus = helper.getView(R.id.tv_status);

        LinearLayout llZjFy = helper.getView(R.id.ll_zj_fy);
        TextView tvZjFy = helper.getView(R.id.tv_zj_fy);
        TextView tvPayWait = helper.getView(R.id.tv_pay_wait);

        // The nested list's id comes from the picture library's R class, so the item layout has to
        // carry that id for getView to find it.
        RecyclerView recyclerView = helper.getView(com.luck.picture.lib.R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // With nested scrolling off, the inner fee list moves with the outer list instead of
        // scrolling on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // only the fee events (int_type "2") go to the nested fee list
        List<TicketEventDetailBean> list = new ArrayList<>();
        // A null list skips the loop and gives FeeAdapter an empty list. The filter ignores
        // user_send, so every bidder row shows the same fee rows: events of int_type "1", "2", "2"
        // give two fee rows in each row.
        if(ticketEvents!=null) {
            for (int k = 0; k < ticketEvents.size(); k++) {
                if ("2".equals(ticketEvents.get(k).int_type)) {
                    list.add(ticketEvents.get(k));
                }
            }
        }
        // A new FeeAdapter is built on every bind, replacing the one a recycled view held.
        FeeAdapter feeAdapter = new FeeAdapter(R.layout.item_fee,list,myNeeds);
        recyclerView.setAdapter(feeAdapter);
        // ow_1_state "20" uses the ivHead/tvName header, the star rating and rlPay, and hides
        // llFee and llTel.
        if("20".equals(myNeeds.ow_1_state)){
            llYbj.setVisibility(View.VISIBLE);
            llFee.setVisibility(View.GONE);
            rlPay.setVisibility(View.VISIBLE);
            llTel.setVisibility(View.GONE);
            tvJd.setVisibility(View.VISIBLE);
            tvSl.setVisibility(View.VISIBLE);
            tvJdl.setVisibility(View.VISIBLE);
            tvJsNum.setVisibility(View.VISIBLE);
            tvJdl.setText(item.order_rate);
            tvJsNum.setText(item.int_order_ok);
            // Loads the bidder's pic_wx into ivHead with RoundedCornersTransform(8) applied as a
            // bitmap transform.
            Glide.with(ivHead).load(item.pic_wx)
                    .apply(bitmapTransform(new RoundedCornersTransform(8))).into(ivHead);
            tvName.setText(item.nickName);
            // An int_Star of "1" to "5" fills that many stars with icon_sx and the rest with
            // icon_hs. Any other value, null included, shows all five stars as icon_hs.
            if("1".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_hs);
                ivXx3.setImageResource(R.drawable.icon_hs);
                ivXx4.setImageResource(R.drawable.icon_hs);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }else if("2".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_sx);
                ivXx3.setImageResource(R.drawable.icon_hs);
                ivXx4.setImageResource(R.drawable.icon_hs);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }else if("3".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_sx);
                ivXx3.setImageResource(R.drawable.icon_sx);
                ivXx4.setImageResource(R.drawable.icon_hs);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }else if("4".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_sx);
                ivXx3.setImageResource(R.drawable.icon_sx);
                ivXx4.setImageResource(R.drawable.icon_sx);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }else if("5".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_sx);
                ivXx3.setImageResource(R.drawable.icon_sx);
                ivXx4.setImageResource(R.drawable.icon_sx);
                ivXx5.setImageResource(R.drawable.icon_sx);
            }else {
                ivXx1.setImageResource(R.drawable.icon_hs);
                ivXx2.setImageResource(R.drawable.icon_hs);
                ivXx3.setImageResource(R.drawable.icon_hs);
                ivXx4.setImageResource(R.drawable.icon_hs);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }
            tvPrice1.setVisibility(View.VISIBLE);
            tvPrice1.setText(item.fee);
            tvCompleteTime.setText(item.date_complete);
            tvRemark.setText(item.remarks);
            // tvGhFee shows only in this branch, when class_name_type equals the literal; the
            // other two branches hide it.
            if("挂号".equals(myNeeds.class_name_type)){
                tvGhFee.setVisibility(View.VISIBLE);
            }else {
                tvGhFee.setVisibility(View.GONE);
            }
            ivHxMessage.setVisibility(View.VISIBLE);
            ivDianHua.setVisibility(View.VISIBLE);
        }else if("30".equals(myNeeds.ow_1_state) ||"70".equals(myNeeds.ow_1_state)){
            llYbj.setVisibility(View.GONE);
            llFee.setVisibility(View.VISIBLE);
            rlPay.setVisibility(View.GONE);
            llTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.VISIBLE);
            tvJd.setVisibility(View.VISIBLE);
            tvSl.setVisibility(View.GONE);
            tvJdl.setVisibility(View.VISIBLE);
            tvJdl.setText(item.order_rate);
            tvJsNum.setVisibility(View.GONE);
            tvPrice2.setText(item.fee);
            tvCompleteTime.setText(item.date_complete);
            tvRemark.setText(item.remarks);
            Glide.with(ivHead2).load(item.pic_wx)
                    .apply(bitmapTransform(new RoundedCornersTransform(8))).into(ivHead2);
            tvName1.setText(item.nickName);
            tvPrice1.setVisibility(View.GONE);
            tvGhFee.setVisibility(View.GONE);
            ivHxMessage.setVisibility(View.GONE);
            ivDianHua.setVisibility(View.GONE);

            // llTzTime starts hidden on each bind. With events, the first pass may show it for
            // this bidder.
            llTzTime.setVisibility(View.GONE);
            // First pass. Only events sent by this bidder (user_send equal to item.user_id) count:
            // a type "1" event shows llTzTime and a type "2" event hides llZjFy.
            if (ticketEvents.size()>0){
                for (int i=0;i<ticketEvents.size();i++){
                    if(item.user_id.equals(ticketEvents.get(i).user_send)){
                        if("1".equals(ticketEvents.get(i).int_type)){
                            llTzTime.setVisibility(View.VISIBLE);
                        }
                        if("2".equals(ticketEvents.get(i).int_type)){
                            llZjFy.setVisibility(View.GONE);
                        }
                    }
                }

                // Second pass. It takes events whose user_send equals their own user_id_fee,
                // whichever bidder sent them, and writes the same badge views each time. For each
                // int_type, the last matching event in list order therefore decides the text: type
                // "1" events with is_pass "0" and then "2" leave tvStatus on the refused text.
                for (int y = 0;y<ticketEvents.size();y++){
                    if (ticketEvents.get(y).user_send.equals(ticketEvents.get(y).user_id_fee)){
                        if("1".equals(ticketEvents.get(y).int_type)){
                            tvTzTime.setText(ticketEvents.get(y).date_complete);
                            // is_pass "0", "1" and "2" each set text, background and colour, and
                            // only "0" registers tv_status for clicks. Any other value leaves the
                            // badge as it was.
                            if ("0".equals(ticketEvents.get(y).is_pass)){
                                tvStatus.setText("等待接受");
                                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_4B90FF));
                                helper.addOnClickListener(R.id.tv_status);
                            }else if ("1".equals(ticketEvents.get(y).is_pass)){
                                tvStatus.setText("已接受");
                                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
                            }else if ("2".equals(ticketEvents.get(y).is_pass)){
                                tvStatus.setText("已拒绝");
                                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff9135));
                            }
                        }else if("2".equals(ticketEvents.get(y).int_type)){
                            // The payment badge uses the same three-way mapping, and only the
                            // pending state "0" registers tv_pay_wait.
                            if ("0".equals(ticketEvents.get(y).is_pass)){
                                tvPayWait.setText("等待支付");
                                tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
                                tvPayWait.setTextColor(mContext.getResources().getColor(R.color.white));
                                helper.addOnClickListener(R.id.tv_pay_wait);
                            }else if ("1".equals(ticketEvents.get(y).is_pass)){
                                tvPayWait.setText("已支付");
                                tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tvPayWait.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
                            }else if ("2".equals(ticketEvents.get(y).is_pass)){
                                tvPayWait.setText("拒绝支付");
                                tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tvPayWait.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
                            }
                            // Plain string concatenation: a fee of "50" shows as "￥50".
                            tvZjFy.setText("￥"+ticketEvents.get(y).fee);
                        }

                    }

                }

            }else {
                llTzTime.setVisibility(View.GONE);
            }
        }else if ("40".equals(myNeeds.ow_1_state)){
            llYbj.setVisibility(View.GONE);
            llFee.setVisibility(View.VISIBLE);
            rlPay.setVisibility(View.GONE);
            llTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.GONE);
            tvJd.setVisibility(View.VISIBLE);
            tvSl.setVisibility(View.GONE);
            tvJdl.setVisibility(View.VISIBLE);
            tvJdl.setText(item.order_rate);
            tvJsNum.setVisibility(View.GONE);
            tvPrice2.setText(item.fee);
            tvCompleteTime.setText(item.date_complete);
            tvRemark.setText(item.remarks);
            Glide.with(ivHead2).load(item.pic_wx)
                    .apply(bitmapTransform(new RoundedCornersTransform(8))).into(ivHead2);
            tvName1.setText(item.nickName);
            tvPrice1.setVisibility(View.GONE);
            tvGhFee.setVisibility(View.GONE);
            ivHxMessage.setVisibility(View.GONE);
            ivDianHua.setVisibility(View.GONE);

        }
        // Unlike tvGhFee, ghFee1 follows class_name_type in every state.
        if("挂号".equals(myNeeds.class_name_type)){
            ghFee1.setVisibility(View.VISIBLE);
        }else {
            ghFee1.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so a bidder without remarks hides
        // llBz.
        if(!TextUtils.isEmpty(item.remarks)){
            llBz.setVisibility(View.VISIBLE);
        }else {
            llBz.setVisibility(View.GONE);
        }

        // Each registered id is routed to the item-child click listener set by the owning screen,
        // which tells taps apart by view id.
        helper.addOnClickListener(R.id.tv_to_pay);

        helper.addOnClickListener(R.id.iv_tel);
        helper.addOnClickListener(R.id.iv_hx_message);
        helper.addOnClickListener(R.id.iv_dian_hua);
        helper.addOnClickListener(R.id.iv_message_to_wc_or_bl);

        helper.addOnClickListener(R.id.tv_update_time);
        helper.addOnClickListener(R.id.tv_add_fee);
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.tv_refund);
        // Runs last, so when the bidder is the need's publisher, iv_message_to_wc_or_bl and ivTel
        // stay hidden whatever the branches above set.
        if (myNeeds.user_id.equals(item.user_id)){
            iv_message_to_wc_or_bl.setVisibility(View.GONE);
            ivTel.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one refund state to all rows: it stores the value, then notifyDataSetChanged rebinds
     * every row through convert.
     */
    public void setRefundState(int refundState) {
        this.refundState = refundState;
        notifyDataSetChanged();
    }
}
