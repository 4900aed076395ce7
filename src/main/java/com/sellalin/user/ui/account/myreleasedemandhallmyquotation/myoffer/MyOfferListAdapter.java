/*
 * Binds each MyNeedsBean row of an offer list: it fills the patient header, builds a nested
 * FbListAdapter for the row's mFbList, and sets the status badge, quote images and contact
 * controls from ow_1_state, class_name_state and the two user ids. Each bind first resets
 * visibility, badge style and click listeners, because rows are recycled, and then each state
 * branch turns on only what it needs. Clicks on the row's child views go through
 * helper.addOnClickListener to the child-click listener that the adapter's owner sets. Clicks
 * inside the nested list open MyOfferNeedsDetailActivity directly, and the mStatus given to the
 * constructor only affects those clicks.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter.FbListAdapter;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedsBean;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class MyOfferListAdapter extends BaseQuickAdapter<MyNeedsBean, BaseViewHolder> {
    /**
     * Read only in the nested-list click handler: when it is 1, every nested click sends type 1 to
     * the detail screen, whatever class_name_state holds.
     */
    private int mStatus;

    public MyOfferListAdapter(int layoutResId, List<MyNeedsBean> data, int status) {
        super(layoutResId, data);
        mStatus = status;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyNeedsBean item) {
        RecyclerView rc_fb_list = helper.getView(R.id.rc_fb_list);
        LinearLayout ll = helper.getView(R.id.ll);
        ImageView iv_doctor_head = helper.getView(R.id.iv_doctor_head);
        TextView tv_doc_name = helper.getView(R.id.tv_doc_name);
        // Patient avatar, cropped with rounded corners of radius 8. The same transform is reused
        // for every image in this row.
        Glide.with(iv_doctor_head).load(item.patientHeadpic).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_doctor_head);
        tv_doc_name.setText(item.patientName);
        // A fresh nested adapter is built on every bind, so the inner list always shows this
        // item's mFbList and never one left over from a recycled row.
        FbListAdapter fbListAdapter = new FbListAdapter(R.layout.item_fb_list, item.mFbList);
        rc_fb_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Turning off nested scrolling lets the outer list do all scrolling, so the inner list
        // does not take touch scrolls of its own.
        rc_fb_list.setNestedScrollingEnabled(false);
        rc_fb_list.setHasFixedSize(true);
        tv_doc_name.setText(item.patientName);
        fbListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The clicked position is ignored, so every entry of the nested list opens the
                // detail screen for the same item.id.
                if (mStatus == 1) {
                    intent.putExtra("id", item.id);
                    intent.putExtra("type", 1);
                    intent.setClass(mContext, MyOfferNeedsDetailActivity.class);
                    mContext.startActivity(intent);

                } else {
                    // Reached only when mStatus is not 1. A row whose class_name_state is "已报价"
                    // still gets type 1; for example, mStatus 2 with that state sends id plus type
                    // 1.
                    if (item.class_name_state.equals("已报价")) {
                        intent.putExtra("id", item.id);
                        intent.putExtra("type", 1);
                        intent.setClass(mContext, MyOfferNeedsDetailActivity.class);
                        mContext.startActivity(intent);

                    } else {
                        // Any other state opens the same screen with only "id" and no "type"
                        // extra, so the receiver sees whatever default it uses for a missing type.
                        intent.putExtra("id", item.id);
                        intent.setClass(mContext, MyOfferNeedsDetailActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        rc_fb_list.setAdapter(fbListAdapter);
        fbListAdapter.notifyDataSetChanged();
        ImageView iv_hx_message = helper.getView(R.id.iv_hx_message);
        TextView tv_bf_remark = helper.getView(R.id.tv_bf_remark);
        tv_bf_remark.setText(item.class_name_type);
        TextView tv_bf_status = helper.getView(R.id.tv_bf_status);
        // Default badge style. The state branches below, and then the class_name_state switch, may
        // replace it. If neither changes it, this white-on-default look stays.
        tv_bf_status.setBackgroundResource(R.drawable.shap_yes_type_text_background);
        tv_bf_status.setTextColor(Color.WHITE);
        RelativeLayout ll_bjr = helper.getView(R.id.ll_bjr);
        RelativeLayout ll_dh_tel = helper.getView(R.id.ll_dh_tel);
        ImageView iv_tel = helper.getView(R.id.iv_tel);
        TextView tv_bj_num = helper.getView(R.id.tv_bj_num);
        View rl_bj = helper.getView(R.id.rl_bj);
        ImageView iv_bj1 = helper.getView(R.id.iv_bj1);
        ImageView iv_bj2 = helper.getView(R.id.iv_bj2);
        ImageView iv_bj3 = helper.getView(R.id.iv_bj3);
        ImageView iv_bj4 = helper.getView(R.id.iv_bj4);
        ImageView iv_bj5 = helper.getView(R.id.iv_bj5);
        ImageView iv_bl_head = helper.getView(R.id.iv_bl_head);
        TextView tv_bl_name = helper.getView(R.id.tv_bl_name);
        // Resets the views that the branches below show or hide, so a recycled row does not keep
        // the visibility of the last item bound to it.
        iv_hx_message.setVisibility(View.VISIBLE);
        iv_tel.setVisibility(View.VISIBLE);
        rl_bj.setVisibility(View.GONE);
        // Listeners and clickability are cleared before the branches run. Branches "40" and "60"
        // register none, so without this a reused row could still react to taps from an earlier
        // "30" item.
        ll_dh_tel.setOnClickListener(null);
        ll_dh_tel.setClickable(false);
        iv_tel.setOnClickListener(null);
        iv_tel.setClickable(false);
        iv_hx_message.setOnClickListener(null);
        iv_hx_message.setClickable(false);
        // Branches are picked only by the exact string in ow_1_state. A value outside "10" to "70"
        // matches none, and ll_bjr and ll_dh_tel then keep their previous visibility.
        if ("10".equals(item.ow_1_state)) {
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.GONE);
            tv_bf_status.setText("已发布");
            helper.addOnClickListener(R.id.ll_share);

        } else if ("20".equals(item.ow_1_state)) {//已报价
            tv_bf_status.setText("已报价");
            tv_bf_status.setBackgroundResource(R.drawable.offer);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.GONE);
            // int_fee goes into tv_bj_num as-is. An empty image list hides the whole thumbnail
            // strip.
            tv_bj_num.setText(item.int_fee);
            if (item.int_fee_img.size() > 0) {
                rl_bj.setVisibility(View.VISIBLE);
                // Shows the first min(size, 5) quote images and hides the other slots. For
                // example, 3 images show iv_bj1 to iv_bj3 and hide iv_bj4 and iv_bj5, and 7 images
                // fill all five slots and ignore the last two.
                if (item.int_fee_img.size() == 1) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.GONE);
                    iv_bj3.setVisibility(View.GONE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj1);

                } else if (item.int_fee_img.size() == 2) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.GONE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj1);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj2);

                } else if (item.int_fee_img.size() == 3) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.GONE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj1);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj2);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(2)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj3);

                } else if (item.int_fee_img.size() == 4) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.VISIBLE);
                    iv_bj5.setVisibility(View.GONE);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj1);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj2);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(2)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj3);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(3)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj4);
                } else if (item.int_fee_img.size() >= 5) {
                    iv_bj1.setVisibility(View.VISIBLE);
                    iv_bj2.setVisibility(View.VISIBLE);
                    iv_bj3.setVisibility(View.VISIBLE);
                    iv_bj4.setVisibility(View.VISIBLE);
                    iv_bj5.setVisibility(View.VISIBLE);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(0)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj1);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(1)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj2);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(2)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj3);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(3)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj4);
                    Glide.with(iv_doctor_head).load(item.int_fee_img.get(4)).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bj5);
                }
            } else {
                rl_bj.setVisibility(View.GONE);
            }

        } else if ("30".equals(item.ow_1_state) || "70".equals(item.ow_1_state)) {//办理中 已退款 也办理中
            // States "30" and "70" share one layout with phone and message actions. Only the badge
            // text differs, and the closing setText replaces it anyway.
            tv_bf_status.setText("办理中");
            tv_bf_status.setBackgroundResource(R.drawable.in_process);
            if ("70".equals(item.ow_1_state)) {
                tv_bf_status.setText("已退款");
            }
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.VISIBLE);
            Glide.with(iv_bl_head).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bl_head);
            tv_bl_name.setText(item.nickName);
            // Registers the phone area, the phone icon and the message icon so their taps reach
            // the adapter's child-click listener.
            helper.addOnClickListener(R.id.ll_dh_tel);
            helper.addOnClickListener(R.id.iv_tel);
            helper.addOnClickListener(R.id.iv_hx_message);
        } else if ("40".equals(item.ow_1_state)) {
            // "40" and "60" gray out the badge, hide both the message and phone icons and register
            // no clicks, so the contact row only shows the handler's avatar and nickname.
            tv_bf_status.setText("已完成");
            tv_bf_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tv_bf_status.setBackgroundResource(R.drawable.complete);
            iv_hx_message.setVisibility(View.GONE);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.GONE);
            Glide.with(iv_bl_head).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bl_head);
            tv_bl_name.setText(item.nickName);

        } else if ("50".equals(item.ow_1_state)) {//退款中
            // Unlike "30", only the phone area is registered for clicks here. The message icon
            // stays visible but, after the reset above, does nothing.
            tv_bf_status.setText("退款中");
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.VISIBLE);
            Glide.with(iv_bl_head).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bl_head);
            tv_bl_name.setText(item.nickName);
            helper.addOnClickListener(R.id.ll_dh_tel);

        } else if ("60".equals(item.ow_1_state)) {//已取消
            tv_bf_status.setText("已取消");
            tv_bf_status.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tv_bf_status.setBackgroundResource(R.drawable.complete);
            iv_hx_message.setVisibility(View.GONE);
            ll_bjr.setVisibility(View.GONE);
            ll_dh_tel.setVisibility(View.VISIBLE);
            iv_tel.setVisibility(View.GONE);
            Glide.with(iv_bl_head).load(item.pic_wx).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(iv_bl_head);
            tv_bl_name.setText(item.nickName);

        }
        // Maps six class_name_state labels to badge styles. Any other label leaves type at -1, so
        // the style set by the ow_1_state branch stays.
        int type = -1;
        switch (item.class_name_state) {
            case "退款中":
                type = 0;
                break;
            case "申诉中":
                type = 1;
                break;
            case "申诉失败":
                type = 2;
                break;
            case "退款失败":
                type = 3;
                break;
            case "退款成功":
                type = 4;
                break;
            case "申诉成功":
                type = 5;
                break;
            default:
                break;
        }

        // Values 0 and 1 restore the default background, 2 and 3 use the red one, and 4 and 5 use
        // in_process. All three set white text, so this also undoes the gray of "40" and "60".
        switch (type) {
            case 0:
            case 1:
                tv_bf_status.setBackgroundResource(R.drawable.shap_yes_type_text_background);
                tv_bf_status.setTextColor(Color.WHITE);
                break;
            case 2:
            case 3:
                tv_bf_status.setBackgroundResource(R.drawable.shape_btn_red);
                tv_bf_status.setTextColor(Color.WHITE);
                break;
            case 4:
            case 5:
                tv_bf_status.setBackgroundResource(R.drawable.in_process);
                tv_bf_status.setTextColor(Color.WHITE);
                break;
        }


        // The badge always ends up showing class_name_state. The texts set in the ow_1_state
        // branches are replaced here, and only their styling can remain.
        tv_bf_status.setText(item.class_name_state);
        // The row container is registered on every bind, whatever the state, so it always reaches
        // the child-click listener.
        helper.addOnClickListener(R.id.ll);
        // When the fee user is the item's own user, both contact icons are hidden last, overriding
        // whatever the state branch made visible.
        if (item.fee_user_id.equals(item.user_id)) {
            iv_hx_message.setVisibility(View.GONE);
            iv_tel.setVisibility(View.GONE);
        }
    }
}
