/*
 * Binds one row per bidder in a list of quotes for a single demand. Which views show depends on
 * two inputs: the shared MyNeedsBean's ow_1_state and the adapter-wide refundState. The demand and
 * its ticket events are fixed at construction and read by every row, so all rows share the same
 * fee sub-list and event-derived status text. Only bidder fields such as name, avatar, star
 * rating, fee and remarks vary per row. Calling setRefundState switches the refund presentation
 * and rebinds every row, and taps on row buttons are not handled here but registered as child
 * clicks for the hosting screen.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.FeeAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.view.RoundCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class OfferAdapter extends BaseQuickAdapter<BidderBean, BaseViewHolder> {
    /**
     * The demand being quoted on; its ow_1_state, class_name_type and user_id steer every row's
     * layout, and convert dereferences it without a check, so it must be non-null before the first
     * bind.
     */
    private MyNeedsBean myNeeds;
    /**
     * Events attached to the demand, shared by all rows; int_type "2" entries feed the nested fee
     * list, and in states "30" and "70" types "1" and "2" also drive the notice-time, status and
     * extra-fee views, where size() is called without a null check.
     */
    private List<TicketEventDetailBean> ticketEvents;
    /**
     * Picks the refund branch in convert: 1 to 4 each choose a branch, while the default 0 or any
     * other value shows the add-fee and update-time actions instead; assign it through
     * setRefundState so rows are redrawn.
     */
    public int refundState;


    /**
     * Keeps the given demand and event list as references, so changes made to those objects later
     * appear at the next bind rather than immediately.
     */
    public OfferAdapter(int layoutResId, @Nullable List<BidderBean> data, MyNeedsBean myNeeds, List<TicketEventDetailBean> ticketEvents) {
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
        // The refund block comes first; the ow_1_state block below never touches these four views,
        // and only the final owner check can still hide tvUpdateTime.
        if (refundState == 4){
            //失败了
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
        }else if (refundState == 2){
            tvRefund.setVisibility(View.VISIBLE);
            tvAddFee.setVisibility(View.GONE);
            tvUpdateTime.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }else if (refundState == 1){
            //退款成功
            tvRefund.setVisibility(View.VISIBLE);
            tvRefund.setText("退款成功");
            // Only state 1 changes the refund view's background drawable.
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
        TextView tvJDL = helper.getView(R.id.tv_jdl);
        TextView tvJsNum = helper.getView(R.id.tv_js_num);
        TextView tvTime = helper.getView(R.id.tv_complete_time);
        TextView tvRemarks = helper.getView(R.id.tv_remark);
        ImageView ivHead1 = helper.getView(R.id.iv_head2);
        TextView tvName1 = helper.getView(R.id.tv_name1);
        ImageView ivTel = helper.getView(R.id.iv_tel);

        TextView tvJD = helper.getView(R.id.tv_jd);
        TextView tvSL = helper.getView(R.id.tv_sl);
        TextView tvGhFee = helper.getView(R.id.tv_gh_fee);
        TextView tvGhFee1 = helper.getView(R.id.tv_gh_fee1);
        LinearLayout llBz = helper.getView(R.id.ll_bz);

        ImageView ivHxMessage = helper.getView(R.id.iv_hx_message);
        ImageView ivDianHua = helper.getView(R.id.iv_dian_hua);
        ImageView ivMessageToWcOrBl = helper.getView(R.id.iv_message_to_wc_or_bl);

        LinearLayout llTzTime = helper.getView(R.id.ll_tz_time);
        TextView tvTzTime = helper.getView(R.id.tv_tz_time);
        TextView tvStatus = helper.getView(R.id.tv_status);

        LinearLayout llZjFy = helper.getView(R.id.ll_zj_fy);
        TextView tvZjFy = helper.getView(R.id.tv_zj_fy);
        TextView tvPayWait = helper.getView(R.id.tv_pay_wait);

        // The nested fee list gets a new layout manager and adapter on every bind; nested
        // scrolling is off so scroll gestures go to the outer row list rather than this inner
        // list.
        RecyclerView recyclerView = helper.getView(com.luck.picture.lib.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Reset to visible on each bind because a recycled row may have had them hidden by the
        // owner check at the end or, for ivTel, by the "40" branch.
        ivTel.setVisibility(View.VISIBLE);
        ivMessageToWcOrBl.setVisibility(View.VISIBLE);

        // Only int_type "2" events go to the fee list, and a null ticketEvents gives an empty
        // list; for example, events of types 1, 2, 2 yield two fee rows.
        List<TicketEventDetailBean> list = new ArrayList<>();
        if (ticketEvents != null){
            for (int i = 0; i < ticketEvents.size(); i++) {
                if ("2".equals(ticketEvents.get(i).int_type)){
                    list.add(ticketEvents.get(i));
                }
            }
        }

        recyclerView.setAdapter(new FeeAdapter(R.layout.item_fee, list, myNeeds));

        // An ow_1_state other than "20", "30", "70" or "40" skips this whole block and leaves
        // these views as the layout or a previous bind set them.
        if ("20".equals(myNeeds.ow_1_state)){
            llYbj.setVisibility(View.VISIBLE);
            llFee.setVisibility(View.GONE);
            rlPay.setVisibility(View.VISIBLE);
            llTel.setVisibility(View.GONE);
            tvJD.setVisibility(View.VISIBLE);
            tvSL.setVisibility(View.VISIBLE);
            tvJDL.setVisibility(View.VISIBLE);
            tvJsNum.setVisibility(View.VISIBLE);

            tvJDL.setText(item.order_rate);
            tvJsNum.setText(item.int_order_ok);

            // This branch fills the first header (ivHead, tvName); the later states fill ivHead1
            // and tvName1 instead.
            Glide.with(ivHead).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundCornersTransform(8))).into(ivHead);
            tvName.setText(item.nickName);

            // int_Star "1" to "5" fills that many stars from the left. Any other value, including
            // null, shows all five unfilled.
            if ("1".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_hs);
                ivXx3.setImageResource(R.drawable.icon_hs);
                ivXx4.setImageResource(R.drawable.icon_hs);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }else if ("2".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_sx);
                ivXx3.setImageResource(R.drawable.icon_hs);
                ivXx4.setImageResource(R.drawable.icon_hs);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }else if ("3".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_sx);
                ivXx3.setImageResource(R.drawable.icon_sx);
                ivXx4.setImageResource(R.drawable.icon_hs);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }else if ("4".equals(item.int_Star)){
                ivXx1.setImageResource(R.drawable.icon_sx);
                ivXx2.setImageResource(R.drawable.icon_sx);
                ivXx3.setImageResource(R.drawable.icon_sx);
                ivXx4.setImageResource(R.drawable.icon_sx);
                ivXx5.setImageResource(R.drawable.icon_hs);
            }else if ("5".equals(item.int_Star)){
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
            tvTime.setText(item.date_complete);
            tvRemarks.setText(item.remarks);

            // tvGhFee appears only in this branch; the later states hide it and rely on tvGhFee1
            // below.
            if ("挂号".equals(myNeeds.class_name_type)){
                tvGhFee.setVisibility(View.VISIBLE);
            }else {
                tvGhFee.setVisibility(View.GONE);
            }

            ivHxMessage.setVisibility(View.VISIBLE);
            ivDianHua.setVisibility(View.VISIBLE);

        }else if ("30".equals(myNeeds.ow_1_state)||"70".equals(myNeeds.ow_1_state)){
            // States "30" and "70" share one layout: the payment area gives way to the fee and
            // contact rows, and the avatar moves to the second header.
            llYbj.setVisibility(View.GONE);
            llFee.setVisibility(View.VISIBLE);
            rlPay.setVisibility(View.GONE);
            llTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.VISIBLE);
            tvJD.setVisibility(View.VISIBLE);
            tvSL.setVisibility(View.GONE);
            tvJDL.setVisibility(View.VISIBLE);
            tvJDL.setText(item.order_rate);
            tvJsNum.setVisibility(View.GONE);
            tvPrice2.setText(item.fee);
            tvTime.setText(item.date_complete);
            tvRemarks.setText(item.remarks);

            Glide.with(ivHead1).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundCornersTransform(8))).into(ivHead1);
            tvName1.setText(item.nickName);

            tvPrice1.setVisibility(View.GONE);
            tvGhFee.setVisibility(View.GONE);
            ivHxMessage.setVisibility(View.GONE);
            ivDianHua.setVisibility(View.GONE);

            // An empty event list hides the notice-time row; a non-empty one can only show
            // llTzTime and hide llZjFy here, never the reverse.
            if (ticketEvents.size()>0){
                // First pass looks only at events where user_send equals user_id_fee: a type "1"
                // event shows the notice-time row, and a type "2" event hides the extra-fee row.
                for (int i = 0; i < ticketEvents.size(); i++) {
                    if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_fee)){
                        if ("1".equals(ticketEvents.get(i).int_type)){
                            llTzTime.setVisibility(View.VISIBLE);
                        }
                        if ("2".equals(ticketEvents.get(i).int_type)){
                            llZjFy.setVisibility(View.GONE);
                        }
                    }
                }

                // Second pass fills text, and each matching event overwrites the last, so the
                // final match in list order wins; for example, two type "2" events with is_pass
                // "0" then "1" leave tvPayWait reading "已支付" and tvZjFy showing the second fee.
                for (int i = 0; i <ticketEvents.size() ; i++) {
                    if ("1".equals(ticketEvents.get(i).int_type)){
                        if (ticketEvents.get(i).user_send.equals(ticketEvents.get(i).user_id_fee)){
                            tvTzTime.setText(ticketEvents.get(i).date_complete);

                            if ("0".equals(ticketEvents.get(i).is_pass)){
                                tvStatus.setText("等待接受");
                                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_4B90FF));
                            }else if ("1".equals(ticketEvents.get(i).is_pass)){
                                tvStatus.setText("已接受");
                                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
                            }else if ("2".equals(ticketEvents.get(i).is_pass)){
                                tvStatus.setText("已拒绝");
                                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff9135));
                            }
                        }
                    }else if ("2".equals(ticketEvents.get(i).int_type)){
                        // is_pass "0", "1" or "2" picks the text, background and colour; any other
                        // value leaves tvPayWait unchanged, though the fee text below is still
                        // updated.
                        if ("0".equals(ticketEvents.get(i).is_pass)){
                            tvPayWait.setText("等待支付");
                            tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
                            tvPayWait.setTextColor(mContext.getResources().getColor(R.color.white));
                            // Pay-wait taps are registered only when a type "2" event still has
                            // is_pass "0".
                            helper.addOnClickListener(R.id.tv_pay_wait);
                        }else if ("1".equals(ticketEvents.get(i).is_pass)){
                            tvPayWait.setText("已支付");
                            tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                            tvPayWait.setTextColor(mContext.getResources().getColor(R.color.color_069a7f));
                        }else if ("2".equals(ticketEvents.get(i).is_pass)){
                            tvPayWait.setText("拒绝支付");
                            tvPayWait.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                            tvPayWait.setTextColor(mContext.getResources().getColor(R.color.color_FF0B0BF));
                        }
                        // Prefixes the yuan sign to the raw fee string; a null fee would print as
                        // "null".
                        tvZjFy.setText("￥"+ticketEvents.get(i).fee);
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
            tvJD.setVisibility(View.VISIBLE);
            tvSL.setVisibility(View.GONE);
            tvJDL.setVisibility(View.VISIBLE);
            tvJDL.setText(item.order_rate);
            tvJsNum.setVisibility(View.GONE);
            tvPrice2.setText(item.fee);
            tvTime.setText(item.date_complete);
            tvRemarks.setText(item.remarks);

            Glide.with(ivHead1).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundCornersTransform(8))).into(ivHead1);
            tvName1.setText(item.nickName);

            tvPrice1.setVisibility(View.GONE);
            tvGhFee.setVisibility(View.GONE);
            ivHxMessage.setVisibility(View.GONE);
            ivDianHua.setVisibility(View.GONE);
        }
        // Applies in every state, unlike tvGhFee above, which only the "20" branch shows.
        if ("挂号".equals(myNeeds.class_name_type)){
            tvGhFee1.setVisibility(View.VISIBLE);
        }else {
            tvGhFee1.setVisibility(View.GONE);
        }

        // The remarks row hides when remarks is null or empty.
        if (!TextUtils.isEmpty(item.remarks)){
            llBz.setVisibility(View.VISIBLE);
        }else {
            llBz.setVisibility(View.GONE);
        }

        // Child clicks are registered for every action view on each bind, whether the view is
        // visible or not; the hosting screen tells them apart by view id.
        helper.addOnClickListener(R.id.tv_to_pay);
        helper.addOnClickListener(R.id.iv_tel);
        helper.addOnClickListener(R.id.iv_hx_message);
        helper.addOnClickListener(R.id.iv_dian_hua);
        helper.addOnClickListener(R.id.iv_message_to_wc_or_bl);
        helper.addOnClickListener(R.id.tv_update_time);

        helper.addOnClickListener(R.id.tv_add_fee);
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.tv_refund);

        // When the bidder is the demand's own user, the contact and update-time actions are
        // hidden; this runs last so it wins over the refund and state blocks, and myNeeds.user_id
        // must be non-null because equals is called on it.
        if (myNeeds.user_id.equals(item.user_id)){
            ivMessageToWcOrBl.setVisibility(View.GONE);
            ivTel.setVisibility(View.GONE);
            tvUpdateTime.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the refund mode for all rows, then calls notifyDataSetChanged so every bound row
     * reruns convert with the new value.
     */
    public void setRefundState(int refundState) {
        this.refundState = refundState;
        notifyDataSetChanged();
    }

}
