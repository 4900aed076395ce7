/*
 * Binds one MyNeedsBean to one row of a BaseQuickAdapter list. convert first fills a nested
 * vertical RecyclerView from bean.mFbList through FbSimpleAdapter. It then chooses which sections
 * are visible and how the status label is styled from the string state ow_1_state ("10", "20",
 * "30", "40" or "70"). Tapping any entry of the nested list opens MyNeedsDetailActivity for the
 * whole bean. The phone and message icons are only registered as child click targets, so their
 * taps are handled by whoever sets this adapter's item-child click listener.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.account.myneeds.bean.MyNeedsBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

/**
 * The layout id passed in must contain every view id that convert looks up, including the nested
 * list, the five quote image slots and both contact icons.
 */
public class MyNeedsAdapter extends BaseQuickAdapter<MyNeedsBean, BaseViewHolder> {
    public MyNeedsAdapter(int layoutResId, @Nullable List<MyNeedsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper,MyNeedsBean bean) {
        RecyclerView mRc_fb_list =  helper.getView(R.id.rc_fb_list);
        FbSimpleAdapter fbSimpleAdapter = new FbSimpleAdapter(R.layout.item_fb_list,bean.mFbList);
        mRc_fb_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRc_fb_list.setNestedScrollingEnabled(false);
        mRc_fb_list.setHasFixedSize(true);
        ImageView iv_doctor_head =  helper.getView(R.id.iv_doctor_head);
        TextView tv_doc_name =  helper.getView(R.id.tv_doc_name);
        // The header image and name come from the AppConstants fields birthday and cityName rather
        // than from the bean, so every row shows the same two values.
        Glide.with(iv_doctor_head).load(AppConstants.birthday)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                .into(iv_doctor_head);
        tv_doc_name.setText(AppConstants.cityName);
        // Every inner-list item opens the detail screen with the outer bean's id under the "id"
        // extra, and the clicked position is ignored. The listener captures this call's bean, so
        // each bound row links to its own bean.
        fbSimpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                mIntent.putExtra("id",bean.id);
                mIntent.setClass(MyNeedsAdapter.this.mContext,MyNeedsDetailActivity.class);
                MyNeedsAdapter.this.mContext.startActivity(mIntent);


            }
        });

        mRc_fb_list.setAdapter(fbSimpleAdapter);
        fbSimpleAdapter.notifyDataSetChanged();
        TextView tv_bf_remark = helper.getView(R.id.tv_bf_remark);//需求描述
        tv_bf_remark.setText(bean.class_name_type);
        TextView tv_bf_status =  helper.getView(R.id.tv_bf_status);//状态

        RelativeLayout ll_bjr =  helper.getView(R.id.ll_bjr);//报价
        RelativeLayout ll_dh_tel =  helper.getView(R.id.ll_dh_tel);//打电话的电话号码 和头像

        ImageView iv_tel = helper.getView(R.id.iv_tel);
        TextView tv_bj_num =  helper.getView(R.id.tv_bj_num);
        View rl_bj =  helper.getView(R.id.rl_bj);
        ImageView iv_hx_message =  helper.getView(R.id.iv_hx_message);

        ImageView iv_bj_1 = helper.getView(R.id.iv_bj1);
        ImageView iv_bj_2 = helper.getView(R.id.iv_bj2);
        ImageView iv_bj_3 = helper.getView(R.id.iv_bj3);
        ImageView iv_bj_4 = helper.getView(R.id.iv_bj4);
        ImageView iv_bj_5 = helper.getView(R.id.iv_bj5);

        ImageView iv_bl_head =  helper.getView(R.id.iv_bl_head);
        TextView tv_bl_name =  helper.getView(R.id.tv_bl_name);

        // Only ll_dh_tel, rl_bj and tv_bf_status's colour and background (item_publish_list.xml's
        // colour, no background) are reset before the branches. Other views are set only inside the
        // matching branch, so an unmatched state (including a null ow_1_state, which the
        // "10".equals(...) form tolerates) leaves them as they were.
        ll_dh_tel.setVisibility(View.GONE);
        rl_bj.setVisibility(View.GONE);
        tv_bf_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_0fb884));
        tv_bf_status.setBackground(null);
        if("10".equals(bean.ow_1_state)){
            // A new_is_show of 0 picks one label and any other value picks the other. Either way
            // the quote and contact sections are hidden, and the label text is replaced at the end
            // of convert.
            if(bean.new_is_show==0){
                ll_bjr.setVisibility(View.GONE);
                ll_dh_tel.setVisibility(View.GONE);
                tv_bf_status.setText("审核中");
            }else {
                ll_bjr.setVisibility(View.GONE);
                ll_dh_tel.setVisibility(View.GONE);
                tv_bf_status.setText("已发布");
            }


        }else if("20".equals(bean.ow_1_state)){//已报价
            // Quoted state: shows the quote section with int_fee followed by 人, so an int_fee of 3
            // reads "3人", plus a row of up to five quote thumbnails.
            tv_bf_status.setText("已报价");
            tv_bf_status.setBackgroundResource(R.drawable.offer);
            ll_bjr.setVisibility(View.VISIBLE);
            ll_dh_tel.setVisibility(View.GONE);
            tv_bj_num.setText(bean.int_fee+"人");
            // int_fee_img must not be null in this state because size() is called on it; an empty
            // list leaves the thumbnail row hidden.
            if(bean.int_fee_img.size()>0){
                rl_bj.setVisibility(View.VISIBLE);

                // Each size branch shows exactly that many of the five image slots and hides the
                // rest, so a recycled row that showed more images is trimmed. For example, 3 URLs
                // show iv_bj1 to iv_bj3 and hide iv_bj4 and iv_bj5.
                if(bean.int_fee_img.size()==1){
                    iv_bj_1.setVisibility(View.VISIBLE);
                    iv_bj_2.setVisibility(View.GONE);
                    iv_bj_3.setVisibility(View.GONE);
                    iv_bj_4.setVisibility(View.GONE);
                    iv_bj_5.setVisibility(View.GONE);

                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_1);

                }else
                if(bean.int_fee_img.size()==2){
                    iv_bj_1.setVisibility(View.VISIBLE);
                    iv_bj_2.setVisibility(View.VISIBLE);
                    iv_bj_3.setVisibility(View.GONE);
                    iv_bj_4.setVisibility(View.GONE);
                    iv_bj_5.setVisibility(View.GONE);

                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_1);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_2);

                }else
                if(bean.int_fee_img.size()==3){
                    iv_bj_1.setVisibility(View.VISIBLE);
                    iv_bj_2.setVisibility(View.VISIBLE);
                    iv_bj_3.setVisibility(View.VISIBLE);
                    iv_bj_4.setVisibility(View.GONE);
                    iv_bj_5.setVisibility(View.GONE);

                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into( iv_bj_1);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_2);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(2))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_3);

                }else
                if(bean.int_fee_img.size()==4){
                    iv_bj_1.setVisibility(View.VISIBLE);
                    iv_bj_2.setVisibility(View.VISIBLE);
                    iv_bj_3.setVisibility(View.VISIBLE);
                    iv_bj_4.setVisibility(View.VISIBLE);
                    iv_bj_5.setVisibility(View.GONE);

                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_1);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_2);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(2))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_3);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(3))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_4);

                }else  if(bean.int_fee_img.size()>=5){
                    iv_bj_1.setVisibility(View.VISIBLE);
                    iv_bj_2.setVisibility(View.VISIBLE);
                    iv_bj_3.setVisibility(View.VISIBLE);
                    iv_bj_4.setVisibility(View.VISIBLE);
                    iv_bj_5.setVisibility(View.VISIBLE);

                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_1);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_2);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(2))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_3);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(3))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_4);
                    Glide.with(iv_doctor_head).load(bean.int_fee_img.get(4))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(iv_bj_5);
                }

            }else{
                rl_bj.setVisibility(View.GONE);
            }


        }else if("30".equals(bean.ow_1_state)){
            // In-progress state: the contact section replaces the quote section and shows the
            // other party's avatar (fee_pic_wx) and name (fee_nickName), with both the phone and
            // message icons visible.
            tv_bf_status.setText("办理中");
            tv_bf_status.setBackgroundResource(R.drawable.in_process);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);

            iv_tel.setVisibility(View.VISIBLE);
            iv_hx_message.setVisibility(View.VISIBLE);

            Glide.with(iv_bl_head).load(bean.fee_pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(iv_bl_head);
            tv_bl_name.setText(bean.fee_nickName);

            // Registering these ids sends taps on the icons to the adapter's item-child click
            // listener. This class does not set that listener, so the owner must handle the taps
            // by view id.
            helper.addOnClickListener(R.id.iv_tel);
            helper.addOnClickListener(R.id.iv_hx_message);


        }else if("40".equals(bean.ow_1_state)){//已完成
            // Completed state: the only branch that turns the status text gray. The contact row is
            // shown, but both icons are hidden.
            tv_bf_status.setText("已完成");
            tv_bf_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tv_bf_status.setBackgroundResource(R.drawable.complete);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);

            iv_tel.setVisibility(View.GONE);
            iv_hx_message.setVisibility(View.GONE);

            Glide.with(iv_bl_head).load(bean.fee_pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(iv_bl_head);
            tv_bl_name.setText(bean.fee_nickName);

            // The icons stay registered as click targets while hidden; a GONE view receives no
            // taps, so nothing fires in this state.
            helper.addOnClickListener(R.id.iv_tel);
            helper.addOnClickListener(R.id.iv_hx_message);
        }else if("70".equals(bean.ow_1_state)){
            // State "70" shows both the phone and message icons.
            tv_bf_status.setText("退款中");
            // Like state "10", this branch sets no status background, so the null background
            // applied before the branches remains.
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);

            iv_tel.setVisibility(View.VISIBLE);
            iv_hx_message.setVisibility(View.VISIBLE);

            Glide.with(iv_bl_head).load(bean.fee_pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(iv_bl_head);
            tv_bl_name.setText(bean.fee_nickName);
            helper.addOnClickListener(R.id.iv_tel);
            helper.addOnClickListener(R.id.iv_hx_message);
        }

        // Runs after every branch, so the status label always ends up showing class_name_state.
        // The texts set in the branches are replaced, and only their colours and backgrounds
        // remain.
        tv_bf_status.setText(bean.class_name_state);


    }
}
