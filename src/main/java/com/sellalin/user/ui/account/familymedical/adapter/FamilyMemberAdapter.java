/*
 * Binds each FamilyMemberBean to a row showing name, age and a relation tag. The relation string
 * picks the tag's text, text color and background drawable from a fixed set of six keys, each with
 * its own color and shape resources.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.FamilyMemberBean;

import java.util.List;

public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {

    public FamilyMemberAdapter(int layoutResId, @Nullable List<FamilyMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberBean item) {
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvAge=helper.getView(R.id.tv_age);
        TextView tvRelation=helper.getView(R.id.tv_relation);

        tvName.setText(item.patientName);
        // The age is followed by the years suffix, so an age of 30 shows as 30岁.
        tvAge.setText(item.age+"岁");

            // equals is called on the literal, so a null relation matches no branch. A relation
            // outside self, parent, child, relative, friend and other leaves the tag's text, color
            // and background unchanged.
            if ("self".equals(item.relation)) {
                // Each branch sets text, color and background together; for example self shows 本人
                // with color_br and shape_br.
                tvRelation.setText("本人");
                tvRelation.setTextColor(mContext.getResources().getColor(R.color.color_br));
                tvRelation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_br));
            } else if ("parent".equals(item.relation)) {
                tvRelation.setText("父母");
                tvRelation.setTextColor(mContext.getResources().getColor(R.color.color_fm));
                tvRelation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fm));
            } else if ("child".equals(item.relation)) {
                tvRelation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zn));
                tvRelation.setText("子女");
                tvRelation.setTextColor(mContext.getResources().getColor(R.color.color_zn));
            } else if ("relative".equals(item.relation)) {
                tvRelation.setText("亲戚");
                tvRelation.setTextColor(mContext.getResources().getColor(R.color.color_qq));
                tvRelation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_qq));
            } else if ("friend".equals(item.relation)) {
                tvRelation.setText("朋友");
                tvRelation.setTextColor(mContext.getResources().getColor(R.color.color_py));
                tvRelation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_py));
            } else if ("other".equals(item.relation)) {
                tvRelation.setText("其他");
                tvRelation.setTextColor(mContext.getResources().getColor(R.color.color_qt));
                tvRelation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_qt));
            }


    }
}
