/*
 * Binds a sectioned doctor list. Ordinary rows show a doctor's photo, name, title, hospital,
 * department, tags, exclusivity mark and last consultation date. Video and voice consultation
 * entries are greyed out when switched off. Taps on the three consultation containers are only
 * registered with the base adapter, which reports them through its item-child click listener.
 * Section headers are styled and then hidden.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfoSelection;

import java.util.List;

public class DoctorListAdapter2 extends BaseSectionQuickAdapter<DoctorListInfoSelection, BaseViewHolder> {


    public DoctorListAdapter2(int layoutResId, int sectionHeadResId, @Nullable List<DoctorListInfoSelection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfoSelection item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_doctor_name = helper.getView(R.id.tv_doctor_name);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_hospital = helper.getView(R.id.tv_hospital);
        TextView iv_exclusive = helper.getView(R.id.iv_exclusive);
        TextView tv_mb_one = helper.getView(R.id.tv_mb_one);
        TextView tv_mb_two = helper.getView(R.id.tv_mb_two);
        TextView tv_ks = helper.getView(R.id.tv_ks);
        TextView tvWzSj = helper.getView(R.id.tv_wz_sj);
        ImageView iv_sp_wz = helper.getView(R.id.iv_sp_wz);
        ImageView iv_yy_wz = helper.getView(R.id.iv_yy_wz);
        TextView tv_yy_wz = helper.getView(R.id.tv_yy_wz);
        TextView tv_sp_wz = helper.getView(R.id.tv_sp_wz);
        // addOnClickListener only registers the view id. Handling is left to the
        // OnItemChildClickListener set on this adapter, which tells the three containers apart by
        // view id.
        helper.addOnClickListener(R.id.ll_sp_wz);
        helper.addOnClickListener(R.id.ll_yy_wz);
        helper.addOnClickListener(R.id.ll_zx_wz);
        // The switch flags change only the icon and text colour, not clickability, so a tap on a
        // greyed entry still reaches the child click listener.
        if (item.t.videoSwit) {
            iv_sp_wz.setImageResource(R.drawable.icon_sp_wen_zheng);
            tv_sp_wz.setTextColor(mContext.getResources().getColor(R.color.color_171819));
        } else {
            iv_sp_wz.setImageResource(R.drawable.icon_sp_wenzheng_hs);
            tv_sp_wz.setTextColor(mContext.getResources().getColor(R.color.color_cancel));
        }
        if (item.t.voiceSwit) {
            iv_yy_wz.setImageResource(R.drawable.icon_yuyin_wz);
            tv_yy_wz.setTextColor(mContext.getResources().getColor(R.color.color_171819));
        } else {
            iv_yy_wz.setImageResource(R.drawable.icon_yuyin_wz_hs);
            tv_yy_wz.setTextColor(mContext.getResources().getColor(R.color.color_cancel));
        }
        // An empty specialManagements list hides both tags. One entry shows only the first tag,
        // and two or more fill both.
        if (item.t.specialManagements.size() > 0) {
            // specialManagements must be non-null, since size() is called on it directly; entries
            // after the second are never displayed.
            if (item.t.specialManagements.size() == 1) {
                tv_mb_one.setVisibility(View.VISIBLE);
                tv_mb_one.setText(item.t.specialManagements.get(0));
                tv_mb_two.setVisibility(View.GONE);
            } else {
                tv_mb_one.setVisibility(View.VISIBLE);
                tv_mb_one.setText(item.t.specialManagements.get(0));
                tv_mb_two.setVisibility(View.VISIBLE);
                tv_mb_two.setText(item.t.specialManagements.get(1));
            }
        } else {
            tv_mb_one.setVisibility(View.GONE);
            tv_mb_two.setVisibility(View.GONE);
        }
        // An empty photo URL is passed as null because Picasso rejects an empty path but accepts
        // null.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.t.docphotourl) ? null : item.t.docphotourl).into(iv_head);
        tv_doctor_name.setText(item.t.docname);
        tv_level.setText(item.t.title);
        tv_hospital.setText(item.t.hospitalname);
        if (item.t.isExclusiveDoctor) {
            iv_exclusive.setVisibility(View.VISIBLE);
        } else {
            iv_exclusive.setVisibility(View.GONE);
        }
        tv_ks.setText(item.t.departname);
        // The label means "latest consultation date". last_send_time is appended as is, so a null
        // value shows as the text "null".
        tvWzSj.setText("最近问诊日期：" + item.t.last_send_time);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DoctorListInfoSelection item) {
        TextView header = helper.getView(R.id.tv_header);
        // Size, colour and text are all set before the header is hidden with GONE, so the row
        // takes no space. Making it visible again would show the styled initial.
        header.setTextSize(20);
        header.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // Only the first character is kept, upper-cased: "beijing" gives "B". The header must be
        // non-empty, or substring throws StringIndexOutOfBoundsException.
        header.setText(item.header.substring(0, 1).toUpperCase());
        header.setVisibility(View.GONE);
    }
}
