/*
 * Binds a sectioned list of doctors, where the base section adapter calls convertHead for header
 * entries and convert for doctor entries. Each doctor entry carries its data in t. convert reads
 * the consultation switches, tags, photo and names from t and writes them into the row's views.
 * Header entries get their label text set, but that label is then hidden. Taps on the three
 * consultation areas are not handled here; they are registered as child clicks and reported
 * through the base adapter's child-click callback.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfoSelection;

import java.util.List;

public class MyDoctorNewAdapter extends BaseSectionQuickAdapter<DoctorListInfoSelection, BaseViewHolder> {
    public MyDoctorNewAdapter(int layoutResId, int sectionHeadResId, List<DoctorListInfoSelection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DoctorListInfoSelection item) {
        TextView username = helper.getView(R.id.position);
        username.setTextSize(20);
        username.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // The header must be non-empty, because substring(0, 1) needs at least one character; a
        // header of "abc" becomes "A".
        username.setText(item.header.substring(0, 1).toUpperCase());
        // Hidden right after being filled, so the initial is kept in the view but not displayed;
        // removing this line would show it as a section label.
        username.setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfoSelection item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvHospital = helper.getView(R.id.tv_hospital);
        TextView tvExclusive = helper.getView(R.id.iv_exclusive);
        TextView tvMbOne = helper.getView(R.id.tv_mb_one);
        TextView tvMbTwo = helper.getView(R.id.tv_mb_two);
        TextView tvKs = helper.getView(R.id.tv_ks);
        TextView tvWzSj = helper.getView(R.id.tv_wz_sj);
        ImageView ivSpWz = helper.getView(R.id.iv_sp_wz);
        ImageView ivYyWz = helper.getView(R.id.iv_yy_wz);
        TextView tvYyWz = helper.getView(R.id.tv_yy_wz);
        TextView tvSpWz = helper.getView(R.id.tv_sp_wz);

        // Registered on every bind so that a recycled row still reports child clicks for the
        // position it now holds.
        helper.addOnClickListener(R.id.ll_sp_wz);
        helper.addOnClickListener(R.id.ll_yy_wz);
        helper.addOnClickListener(R.id.ll_zx_wz);
        // Both branches set the icon and the colour because rows are reused; skipping one would
        // leave the previous doctor's state on screen.
        if (item.t.videoSwit) {
            ivSpWz.setImageResource(R.drawable.icon_sp_wen_zheng);
            tvSpWz.setTextColor(mContext.getResources().getColor(R.color.color_171819));

        } else {
            ivSpWz.setImageResource(R.drawable.icon_sp_wenzheng_hs);
            tvSpWz.setTextColor(mContext.getResources().getColor(R.color.color_cancel));
        }

        if (item.t.voiceSwit) {
            ivYyWz.setImageResource(R.drawable.icon_yuyin_wz);
            tvYyWz.setTextColor(mContext.getResources().getColor(R.color.color_171819));
        } else {
            ivYyWz.setImageResource(R.drawable.icon_yuyin_wz_hs);
            tvYyWz.setTextColor(mContext.getResources().getColor(R.color.color_cancel));
        }

        // The list must be non-null. Only the first two special-management entries appear, and a
        // third or later one is dropped. With one entry the second tag is hidden, and with none
        // both tags are hidden.
        if (item.t.specialManagements.size() > 0) {
            if (item.t.specialManagements.size() == 1) {
                tvMbOne.setVisibility(View.VISIBLE);
                tvMbOne.setText(item.t.specialManagements.get(0));
                tvMbTwo.setVisibility(View.GONE);
            } else if (item.t.specialManagements.size() >= 2) {
                tvMbOne.setVisibility(View.VISIBLE);
                tvMbOne.setText(item.t.specialManagements.get(0));
                tvMbTwo.setVisibility(View.VISIBLE);
                tvMbTwo.setText(item.t.specialManagements.get(1));
            }
        } else {
            tvMbOne.setVisibility(View.GONE);
            tvMbTwo.setVisibility(View.GONE);
        }
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(item.t.docphotourl) ? null : item.t.docphotourl)
                .into(ivHead);
        tvDoctorName.setText(item.t.docname);
        tvLevel.setText(item.t.title);
        tvHospital.setText(item.t.hospitalname);
        if (item.t.isExclusiveDoctor) {
            tvExclusive.setVisibility(View.VISIBLE);
        } else {
            tvExclusive.setVisibility(View.GONE);
        }

        tvKs.setText(item.t.departname);
        // The fixed label is prefixed by string concatenation, so a null time is printed as the
        // text null.
        tvWzSj.setText("最近问诊日期："+item.t.last_send_time);
    }
}
