/*
 * Binds one bidder row whose layout depends on ow_1_state of the shared MyNeedsBean, so every row
 * of one list takes the same branch. State "20" shows ll_ybj, rl_pay and the star rating; states
 * "30" and "40" show ll_fee and ll_tel, with the bidder's picture and name in iv_head2 and
 * tv_name1. Each bind also fills a nested FeeAdapter list from the ticket events of int_type "2".
 * In state "30", the ticket events sent by this row's bidder set tv_status, tv_tz_time,
 * tv_pay_wait and tv_zj_fy. Taps reach the host through child view ids registered with
 * helper.addOnClickListener.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myneeds.bean.BidderBean;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventDetailBean;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.ArrayList;
import java.util.List;

public class BidderListAdapter extends BaseQuickAdapter<BidderBean,BaseViewHolder> {
    private List<BidderBean> mData;
    /**
     * One need shared by all rows and by each nested FeeAdapter; its ow_1_state and
     * class_name_type choose what every row shows.
     */
    private MyNeedsBean mMyNeedsBean;
    /**
     * Holds all ticket events of the need, not only this bidder's. convert calls size() on it, so
     * it must not be null. An empty list leaves the fee list empty and, in state "30", hides
     * ll_tz_time.
     */
    private List<TicketEventDetailBean> mTicketEventList;

    /**
     * ticketEventList is kept as given, not copied, so changes the caller makes to it show on the
     * next bind.
     */
    public BidderListAdapter(int layoutResId, @Nullable List<BidderBean> data,MyNeedsBean myNeedsBean,List<TicketEventDetailBean> ticketEventList) {
        super(layoutResId, data);
        mTicketEventList=ticketEventList;
        mMyNeedsBean=myNeedsBean;
        mData=data;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BidderBean item) {

        LinearLayout ll_ybj = helper.getView(R.id.ll_ybj);
        LinearLayout ll_fee =  helper.getView(R.id.ll_fee);
        RelativeLayout rl_pay =  helper.getView(R.id.rl_pay);
        LinearLayout ll_tel =  helper.getView(R.id.ll_tel);
        ImageView iv_head =  helper.getView(R.id.iv_head);
        TextView tv_name =  helper.getView(R.id.tv_name);
        ImageView iv_xx1 =  helper.getView(R.id.iv_xx1);
        ImageView iv_xx2 =  helper.getView(R.id.iv_xx2);
        ImageView iv_xx3 =  helper.getView(R.id.iv_xx3);
        ImageView iv_xx4 =  helper.getView(R.id.iv_xx4);
        ImageView iv_xx5 =  helper.getView(R.id.iv_xx5);
        TextView tv_price1 =  helper.getView(R.id.tv_price1);
        TextView tv_price2 =  helper.getView(R.id.tv_price2);
        TextView tv_jdl =  helper.getView(R.id.tv_jdl);
        TextView tv_js_num =  helper.getView(R.id.tv_js_num);
        TextView tv_complete_time =  helper.getView(R.id.tv_complete_time);
        TextView tv_remark =  helper.getView(R.id.tv_remark);
        ImageView iv_head2 =  helper.getView(R.id.iv_head2);
        TextView tv_name1 =  helper.getView(R.id.tv_name1);
        ImageView iv_tel =  helper.getView(R.id.iv_tel);
        TextView tv_jd =  helper.getView(R.id.tv_jd);
        TextView tv_sl =  helper.getView(R.id.tv_sl);
        TextView tv_gh_fee =  helper.getView(R.id.tv_gh_fee);
        TextView tv_gh_fee1 =  helper.getView(R.id.tv_gh_fee1);
        LinearLayout ll_bz =  helper.getView(R.id.ll_bz);
        ImageView iv_hx_message =  helper.getView(R.id.iv_hx_message);
        ImageView iv_dian_hua =  helper.getView(R.id.iv_dian_hua);
        LinearLayout ll_tz_time =  helper.getView(R.id.ll_tz_time);
        TextView tv_tz_time =  helper.getView(R.id.tv_tz_time);
        TextView tv_status =  helper.getView(R.id.tv_status);
        LinearLayout ll_zj_fy =  helper.getView(R.id.ll_zj_fy);
        TextView tv_zj_fy =  helper.getView(R.id.tv_zj_fy);
        TextView tv_pay_wait =  helper.getView(R.id.tv_pay_wait);
        //费用变更
        RecyclerView recyclerView =  helper.getView(com.luck.picture.lib.R.id.recyclerView);
        // A new layout manager and FeeAdapter are created on every bind, so a recycled row never
        // keeps the fee list of the row it showed before. Nested scrolling is off so the inner
        // list does not scroll on its own inside the outer one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        List<TicketEventDetailBean>  tlist =new ArrayList<>();
        // Keeps events with int_type "2" from the whole list, whatever their user_send, so each
        // bidder row gets the same fee entries. For example, events of types 1, 2 and 2 give a
        // two-entry fee list.
        for(int i=0;i<mTicketEventList.size();i++){
            if("2".equals(mTicketEventList.get(i).int_type)){
                tlist.add(mTicketEventList.get(i));
            }
        }
        FeeAdapter feeAdapter =new FeeAdapter(R.layout.item_fee,tlist,mMyNeedsBean);
        recyclerView.setAdapter(feeAdapter);

        // States other than "20", "30" and "40" run none of these branches, so the row keeps
        // whatever visibility the layout or an earlier binding of the recycled view left.
        if("20".equals(mMyNeedsBean.ow_1_state)){
            ll_ybj.setVisibility(View.VISIBLE);
            ll_fee.setVisibility(View.GONE);
            rl_pay.setVisibility(View.VISIBLE);
            ll_tel.setVisibility(View.GONE);
            {
                tv_jd.setVisibility(View.VISIBLE);
                tv_sl.setVisibility(View.VISIBLE);
                tv_jdl.setVisibility(View.VISIBLE);
                tv_js_num.setVisibility(View.VISIBLE);
                tv_jdl.setText(item.order_rate);//接单率
                tv_js_num.setText(item.int_order_ok);//接单数

                // Loads pic_wx into the header image with RoundedCornerCenterCrop(8) applied.
                // States "30" and "40" load the same picture into iv_head2 instead.
                Glide.with(iv_head).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_head);
                tv_name.setText(item.nickName);
                // int_Star "1".."5" fills that many stars with icon_sx and the rest with icon_hs.
                // For example, "3" gives three icon_sx then two icon_hs. Any other value shows
                // five icon_hs.
                if("1".equals(item.int_Star)){
                    iv_xx1.setImageResource(R.drawable.icon_sx);
                    iv_xx2.setImageResource(R.drawable.icon_hs);
                    iv_xx3.setImageResource(R.drawable.icon_hs);
                    iv_xx4.setImageResource(R.drawable.icon_hs);
                    iv_xx5.setImageResource(R.drawable.icon_hs);
                }else if("2".equals(item.int_Star)){
                    iv_xx1.setImageResource(R.drawable.icon_sx);
                    iv_xx2.setImageResource(R.drawable.icon_sx);
                    iv_xx3.setImageResource(R.drawable.icon_hs);
                    iv_xx4.setImageResource(R.drawable.icon_hs);
                    iv_xx5.setImageResource(R.drawable.icon_hs);
                }else if("3".equals(item.int_Star)){
                    iv_xx1.setImageResource(R.drawable.icon_sx);
                    iv_xx2.setImageResource(R.drawable.icon_sx);
                    iv_xx3.setImageResource(R.drawable.icon_sx);
                    iv_xx4.setImageResource(R.drawable.icon_hs);
                    iv_xx5.setImageResource(R.drawable.icon_hs);
                }else if("4".equals(item.int_Star)){
                    iv_xx1.setImageResource(R.drawable.icon_sx);
                    iv_xx2.setImageResource(R.drawable.icon_sx);
                    iv_xx3.setImageResource(R.drawable.icon_sx);
                    iv_xx4.setImageResource(R.drawable.icon_sx);
                    iv_xx5.setImageResource(R.drawable.icon_hs);
                }else if("5".equals(item.int_Star)){
                    iv_xx1.setImageResource(R.drawable.icon_sx);
                    iv_xx2.setImageResource(R.drawable.icon_sx);
                    iv_xx3.setImageResource(R.drawable.icon_sx);
                    iv_xx4.setImageResource(R.drawable.icon_sx);
                    iv_xx5.setImageResource(R.drawable.icon_sx);
                }else{
                    iv_xx1.setImageResource(R.drawable.icon_hs);
                    iv_xx2.setImageResource(R.drawable.icon_hs);
                    iv_xx3.setImageResource(R.drawable.icon_hs);
                    iv_xx4.setImageResource(R.drawable.icon_hs);
                    iv_xx5.setImageResource(R.drawable.icon_hs);
                }
            }
            {
                tv_price1.setVisibility(View.VISIBLE);
                tv_price1.setText(item.fee);
                tv_complete_time.setText(item.date_complete);
                tv_remark.setText(item.remarks);
                // tv_gh_fee is shown only in state "20" for a "挂号" need. tv_gh_fee1 is decided
                // further down for every state.
                if("挂号".equals(mMyNeedsBean.class_name_type)){
                    tv_gh_fee.setVisibility(View.VISIBLE);
                }else{
                    tv_gh_fee.setVisibility(View.GONE);
                }
                // The message and phone icons are shown only in this state. States "30" and "40"
                // hide both, so their click registrations at the end have no visible target there.
                iv_hx_message.setVisibility(View.VISIBLE);
                iv_dian_hua.setVisibility(View.VISIBLE);
            }

        }else if("30".equals(mMyNeedsBean.ow_1_state)){
            ll_ybj.setVisibility(View.GONE);
            ll_fee.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.GONE);
            ll_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.VISIBLE);
            tv_jd.setVisibility(View.VISIBLE);
            tv_sl.setVisibility(View.GONE);
            tv_jdl.setVisibility(View.VISIBLE);
            tv_jdl.setText(item.order_rate);//接单率
            tv_js_num.setVisibility(View.GONE);
            tv_price2.setText(item.fee);
            tv_complete_time.setText(item.date_complete);
            tv_remark.setText(item.remarks);

            Glide.with(iv_head2).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_head2);
            tv_name1.setText(item.nickName);
            tv_price1.setVisibility(View.GONE);
            tv_gh_fee.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);
            iv_dian_hua.setVisibility(View.GONE);

            // Clears the status views first because row views are recycled. Without this, a bidder
            // with no matching events would show the status text and listener left by another
            // bidder's row.
            ll_tz_time.setVisibility(View.GONE);
            tv_status.setText("");
            // setOnClickListener makes a view clickable even when passed null, so clickable is
            // turned off afterwards; these two calls must stay in this order.
            tv_status.setOnClickListener(null);
            tv_status.setClickable(false);
            tv_pay_wait.setText("");
            tv_zj_fy.setText("");
            // The first pass looks at this bidder's events, meaning those whose user_send equals
            // item.user_id, which must not be null. Any int_type "1" event shows ll_tz_time, and
            // any int_type "2" event hides ll_zj_fy.
            if(mTicketEventList.size()>0){
                for(int i=0;i<mTicketEventList.size();i++){
                    if(item.user_id.equals(mTicketEventList.get(i).user_send)){
                        if("1".equals(mTicketEventList.get(i).int_type)){
                            ll_tz_time.setVisibility(View.VISIBLE);
                        }
                        if("2".equals(mTicketEventList.get(i).int_type)){
                            ll_zj_fy.setVisibility(View.GONE);
                        }
                    }
                }
                // t is the largest id seen so far among this bidder's int_type "1" events, and
                // only an event with a greater id updates tv_status and tv_tz_time. So the highest
                // id wins whatever the list order: for ids "5", "12" and "9", 5 sets t=5, 12 sets
                // t=12, 9 is skipped, and the row shows event 12. Each id must parse as an int or
                // Integer.parseInt throws, and an id of 0 or less never passes the check.
                int t=0;
                for(int i=0;i<mTicketEventList.size();i++){
                    if(item.user_id.equals(mTicketEventList.get(i).user_send)){
                        if("1".equals(mTicketEventList.get(i).int_type)){
                            if(Integer.parseInt(mTicketEventList.get(i).id)>t){
                                t=Integer.parseInt(mTicketEventList.get(i).id);
                                // is_pass "0" shows the waiting badge and registers tv_status as a
                                // child click. "1" and "2" show accepted or refused with no click.
                                // Any other value leaves tv_status as an earlier event or the
                                // reset left it.
                                if("0".equals(mTicketEventList.get(i).is_pass)){
                                    tv_status.setText("等待接受");
                                    tv_status.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_dd));
                                    tv_status.setTextColor( mContext.getResources().getColor(R.color.color_4B90FF));
                                    helper.addOnClickListener(R.id.tv_status);
                                }else  if("1".equals(mTicketEventList.get(i).is_pass)){
                                    tv_status.setText("已接受");
                                    tv_status.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                    tv_status.setTextColor( mContext.getResources().getColor(R.color.color_069a7f));
                                }else if("2".equals(mTicketEventList.get(i).is_pass)){
                                    tv_status.setText("已拒绝");
                                    tv_status.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_jj));
                                    tv_status.setTextColor( mContext.getResources().getColor(R.color.color_FF0B0BF));
                                }
                                tv_tz_time.setText(mTicketEventList.get(i).date_complete);
                            }
                        }else  if("2".equals(mTicketEventList.get(i).int_type)){
                            if("0".equals(mTicketEventList.get(i).is_pass)){
                                tv_pay_wait.setText("等待支付");
                                tv_pay_wait.setBackground( mContext.getResources().getDrawable(R.drawable.shape_dd_pay));
                                tv_pay_wait.setTextColor( mContext.getResources().getColor(R.color.white));
                                helper.addOnClickListener(R.id.tv_pay_wait);
                            }else  if("1".equals(mTicketEventList.get(i).is_pass)){
                                tv_pay_wait.setText("已支付");
                                tv_pay_wait.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tv_pay_wait.setTextColor( mContext.getResources().getColor(R.color.color_069a7f));
                            }else if("2".equals(mTicketEventList.get(i).is_pass)){
                                tv_pay_wait.setText("拒绝支付");
                                tv_pay_wait.setBackground( mContext.getResources().getDrawable(R.drawable.shape_fq_yjs));
                                tv_pay_wait.setTextColor( mContext.getResources().getColor(R.color.color_FF0B0BF));
                            }
                            tv_zj_fy.setText("￥"+mTicketEventList.get(i).fee);
                        }
                    }
                }
            }else {
                ll_tz_time.setVisibility(View.GONE);
            }
        }
        else if("40".equals(mMyNeedsBean.ow_1_state)){
            ll_ybj.setVisibility(View.GONE);
            ll_fee.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.GONE);
            ll_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.GONE);
            tv_jd.setVisibility(View.VISIBLE);
            tv_sl.setVisibility(View.GONE);
            tv_jdl.setVisibility(View.VISIBLE);
            tv_js_num.setVisibility(View.GONE);

            tv_jdl.setText(item.order_rate);//接单率
            tv_price2.setText(item.fee);
            tv_complete_time.setText(item.date_complete);
            tv_remark.setText(item.remarks);
            Glide.with(iv_head2).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_head2);
            tv_name1.setText(item.nickName);
            tv_price1.setVisibility(View.GONE);
            tv_gh_fee.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);
            iv_dian_hua.setVisibility(View.GONE);
        }


        // Runs for every state: tv_gh_fee1 follows class_name_type just as tv_gh_fee does in state
        // "20".
        if("挂号".equals(mMyNeedsBean.class_name_type)){
            tv_gh_fee1.setVisibility(View.VISIBLE);
        }else{
            tv_gh_fee1.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty is true for both null and "", so the remarks row hides in either case.
        if(!TextUtils.isEmpty(item.remarks)){
            ll_bz.setVisibility(View.VISIBLE);
        }else{
            ll_bz.setVisibility(View.GONE);
        }

        // These child ids are registered on every bind whatever the state, and the host's
        // child-click handler tells them apart by view id. tv_status and tv_pay_wait are added
        // above, and only in their waiting states.
        helper.addOnClickListener(R.id.tv_to_pay);//支付保证金
        helper.addOnClickListener(R.id.iv_tel);//接单人电话
        helper.addOnClickListener(R.id.iv_hx_message);//接单人环信消息
        helper.addOnClickListener(R.id.iv_dian_hua);//未接单电话
        helper.addOnClickListener(R.id.iv_message_to_wc_or_bl);//私信完成或者保留
    }

}
