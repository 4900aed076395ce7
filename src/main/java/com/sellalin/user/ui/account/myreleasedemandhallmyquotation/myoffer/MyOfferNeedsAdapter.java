/*
 * Renders one quotation card per MyNeedsBean in a BaseQuickAdapter list. The row shows the patient
 * header and a nested list built from item.mFbList. It also shows a status area whose layout is
 * picked by ow_1_state, and up to five quote images. The badge text and style are then adjusted
 * from class_name_state. Taps on the nested rows start MyOfferNeedsDetailActivity directly. Taps
 * on the row container and on the phone and message views are only registered as child clicks, so
 * whatever listens on this adapter's item-child callback must handle them.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.TitleContentAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

/**
 * Each bind rebuilds the row from scratch, because BaseQuickAdapter recycles row views between
 * items.
 */
public class MyOfferNeedsAdapter extends BaseQuickAdapter<MyNeedsBean, BaseViewHolder> {
    /**
     * The only value that changes behaviour is 1: the nested-row click handler then always sends
     * "type" 1 to the detail screen. Any other value lets class_name_state decide.
     */
    private int viewType;

    public MyOfferNeedsAdapter(int layoutResId, @NonNull List<MyNeedsBean> data, int viewType) {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyNeedsBean item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rc_fb_list);
        LinearLayout llList = (LinearLayout) helper.getView(R.id.ll);
        ImageView ivDoctorHead = (ImageView) helper.getView(R.id.iv_doctor_head);
        TextView tvDocName = (TextView) helper.getView(R.id.tv_doc_name);

        Glide.with(ivDoctorHead)
                .load(item.patientHeadpic)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                .into(ivDoctorHead);
        tvDocName.setText(item.patientName);
        // A fresh nested adapter is created on every bind over item.mFbList, so the inner list
        // always reflects the current item and not a recycled one.
        final TitleContentAdapter adapter = new TitleContentAdapter(R.layout.item_fb_list, item.mFbList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the inner list scrolls together with the outer list instead
        // of capturing the gesture.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        tvDocName.setText(item.patientName);
        // Any tap on a nested row opens the detail screen for the outer item, using the final item
        // captured here rather than the inner position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // "type" 1 is added when viewType is 1, or when class_name_state equals "已报价".
                // Example: viewType 0 with class_name_state "已报价" sends id and type 1, while
                // viewType 0 with any other state sends only id. Outside viewType 1,
                // class_name_state must be non-null for this check.
                if (viewType != 1) {
                    if (item.class_name_state.equals("已报价")) {
                        intent.putExtra("id", item.id);
                        intent.putExtra("type", 1);
                        intent.setClass(mContext, MyOfferNeedsDetailActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        intent.putExtra("id", item.id);
                        intent.setClass(mContext, MyOfferNeedsDetailActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    intent.putExtra("id", item.id);
                    intent.putExtra("type", 1);
                    intent.setClass(mContext, MyOfferNeedsDetailActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The adapter is attached before this call, so the call redraws the inner list from
        // item.mFbList.
        adapter.notifyDataSetChanged();
        ImageView ivHxMessage = (ImageView) helper.getView(R.id.iv_hx_message);
        TextView tvBfRemark = (TextView) helper.getView(R.id.tv_bf_remark);
        tvBfRemark.setText(item.class_name_type);
        TextView tvBfStatus = (TextView) helper.getView(R.id.tv_bf_status);
        // Default badge style. The state branches and the class_name_state switch below may
        // replace it, and they run later, so they take effect.
        tvBfStatus.setBackgroundResource(R.drawable.shap_yes_type_text_background);
        tvBfStatus.setTextColor(Color.WHITE);
        RelativeLayout llBjr = (RelativeLayout) helper.getView(R.id.ll_bjr);
        RelativeLayout llDhTel = (RelativeLayout) helper.getView(R.id.ll_dh_tel);
        ImageView ivTel = (ImageView) helper.getView(R.id.iv_tel);
        TextView tvBjNum = (TextView) helper.getView(R.id.tv_bj_num);
        View rlBj = (View) helper.getView(R.id.rl_bj);
        ImageView ivBj1 = (ImageView) helper.getView(R.id.iv_bj1);
        ImageView ivBj2 = (ImageView) helper.getView(R.id.iv_bj2);
        ImageView ivBj3 = (ImageView) helper.getView(R.id.iv_bj3);
        ImageView ivBj4 = (ImageView) helper.getView(R.id.iv_bj4);
        ImageView ivBj5 = (ImageView) helper.getView(R.id.iv_bj5);
        ImageView ivBlHead = (ImageView) helper.getView(R.id.iv_bl_head);
        TextView tvBlName = (TextView) helper.getView(R.id.tv_bl_name);
        // Reset defaults for recycled rows: message and phone icons visible, the quote-image strip
        // hidden, and any click state left by an earlier bind cleared. The branches below then
        // only change what their state needs.
        ivHxMessage.setVisibility(View.VISIBLE);
        ivTel.setVisibility(View.VISIBLE);
        rlBj.setVisibility(View.GONE);
        llDhTel.setOnClickListener(null);
        llDhTel.setClickable(false);
        ivTel.setOnClickListener(null);
        ivTel.setClickable(false);
        ivHxMessage.setOnClickListener(null);
        ivHxMessage.setClickable(false);


        // The constant goes first in each equals call, so a null ow_1_state matches no branch. An
        // unmatched value keeps the defaults above.
        if ("10".equals(item.ow_1_state)) {
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.GONE);
            tvBfStatus.setText("已发布");
            // Registers ll_share as a child click, so it goes to the adapter's item-child listener
            // and not to a handler here.
            helper.addOnClickListener(R.id.ll_share);
        } else if ("20".equals(item.ow_1_state)) {
            tvBfStatus.setText("已报价");
            tvBfStatus.setBackgroundResource(R.drawable.offer);
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.GONE);
            // int_fee is shown as text as it is, with no formatting.
            tvBjNum.setText(item.int_fee);
            // Show up to five quote images
            if (item.int_fee_img.size() > 0) {
                rlBj.setVisibility(View.VISIBLE);
                if (item.int_fee_img.size() == 1) {
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.GONE);
                    ivBj3.setVisibility(View.GONE);
                    ivBj4.setVisibility(View.GONE);
                    ivBj5.setVisibility(View.GONE);
                    // Every quote-image load passes ivDoctorHead to Glide.with, so all of these
                    // requests share that view's lifecycle while drawing into the ivBj slots.
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj1);
                } else if (item.int_fee_img.size() == 2) {
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.VISIBLE);
                    ivBj3.setVisibility(View.GONE);
                    ivBj4.setVisibility(View.GONE);
                    ivBj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj1);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj2);
                } else if (item.int_fee_img.size() == 3) {
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.VISIBLE);
                    ivBj3.setVisibility(View.VISIBLE);
                    ivBj4.setVisibility(View.GONE);
                    ivBj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj1);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj2);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(2))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj3);
                } else if (item.int_fee_img.size() == 4) {
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.VISIBLE);
                    ivBj3.setVisibility(View.VISIBLE);
                    ivBj4.setVisibility(View.VISIBLE);
                    ivBj5.setVisibility(View.GONE);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj1);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj2);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(2))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj3);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(3))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj4);
                } else if (item.int_fee_img.size() >= 5) {
                    ivBj1.setVisibility(View.VISIBLE);
                    ivBj2.setVisibility(View.VISIBLE);
                    ivBj3.setVisibility(View.VISIBLE);
                    ivBj4.setVisibility(View.VISIBLE);
                    ivBj5.setVisibility(View.VISIBLE);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj1);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj2);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(2))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj3);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(3))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj4);
                    Glide.with(ivDoctorHead)
                            .load(item.int_fee_img.get(4))
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivBj5);
                }
            } else {
                rlBj.setVisibility(View.GONE);
            }
        } else if ("30".equals(item.ow_1_state) || "70".equals(item.ow_1_state)) {
            tvBfStatus.setText("办理中");
            tvBfStatus.setBackgroundResource(R.drawable.in_process);
            if ("70".equals(item.ow_1_state)) {
                tvBfStatus.setText("已退款");
            }
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.VISIBLE);
            // These states show the handler's row: avatar from pic_wx and name from nickName.
            Glide.with(ivBlHead)
                    .load(item.pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(ivBlHead);

            tvBlName.setText(item.nickName);
            // Only in states "30" and "70" are all three contact views registered as child clicks.
            // The reset above left them non-clickable in every other state.
            helper.addOnClickListener(R.id.ll_dh_tel);
            helper.addOnClickListener(R.id.iv_tel);
            helper.addOnClickListener(R.id.iv_hx_message);
        } else if ("40".equals(item.ow_1_state)) {
            tvBfStatus.setText("已完成");
            tvBfStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvBfStatus.setBackgroundResource(R.drawable.complete);
            ivHxMessage.setVisibility(View.GONE);
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.GONE);
            Glide.with(ivBlHead)
                    .load(item.pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(ivBlHead);
            tvBlName.setText(item.nickName);
        } else if ("50".equals(item.ow_1_state)) {
            tvBfStatus.setText("退款中");
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.VISIBLE);
            Glide.with(ivBlHead)
                    .load(item.pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(ivBlHead);
            tvBlName.setText(item.nickName);
            helper.addOnClickListener(R.id.ll_dh_tel);
        } else if ("60".equals(item.ow_1_state)) {
            tvBfStatus.setText("已取消");
            tvBfStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvBfStatus.setBackgroundResource(R.drawable.complete);
            ivHxMessage.setVisibility(View.GONE);
            llBjr.setVisibility(View.GONE);
            llDhTel.setVisibility(View.VISIBLE);
            ivTel.setVisibility(View.GONE);
            Glide.with(ivBlHead)
                    .load(item.pic_wx)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(ivBlHead);
            tvBlName.setText(item.nickName);
        }

        // Status badge style for appeal and refund states
        switch (item.class_name_state) {
            case "申诉中":
            case "退款中":
                tvBfStatus.setBackgroundResource(R.drawable.shap_yes_type_text_background);
                tvBfStatus.setTextColor(Color.WHITE);
                break;

            case "申诉失败":
            case "退款失败":
                tvBfStatus.setBackgroundResource(R.drawable.shape_btn_red);
                tvBfStatus.setTextColor(Color.WHITE);
                break;

            case "申诉成功":
            case "退款成功":
                tvBfStatus.setBackgroundResource(R.drawable.in_process);
                tvBfStatus.setTextColor(Color.WHITE);
                break;
        }
        // This always replaces any badge text set by the state branches. The branches therefore
        // decide only visibility, images and styling, and the shown text comes from
        // class_name_state.
        tvBfStatus.setText(item.class_name_state);
        // The whole card container is reported as a child click for every state.
        helper.addOnClickListener(R.id.ll);
        // Hide message and phone icons when fee_user_id matches user_id
        if (item.fee_user_id.equals(item.user_id)) {
            ivHxMessage.setVisibility(View.GONE);
            ivTel.setVisibility(View.GONE);
        }
    }
}
