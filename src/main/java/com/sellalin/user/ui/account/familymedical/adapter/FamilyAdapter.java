/*
 * Shows one family member per row: the name, the age followed by 岁 (years), and a relation tag
 * whose wording, text colour and background drawable are chosen from the member's relation code.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.FamilyMemberBean;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {


    public FamilyAdapter(int layoutResId, @Nullable List<FamilyMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tvRelation = helper.getView(R.id.tv_relation);
        tvName.setText(item.patientName);
        tvAge.setText(item.age + "岁");
        // Six relation codes are recognised: self, parent, child, relative, friend and other, each
        // mapped to its own label and to matching color_ and shape_ resources; for example "child"
        // gives 子女 with color_zn on shape_zn. Comparing against the literal first keeps a null
        // relation from throwing, and an unknown or null code leaves the tag's text, colour and
        // background as the view already held them.
        if ("self".equals(item.relation)) {
            tvRelation.setText("本人");
            tvRelation.setTextColor(mContext.getResources().getColor(R.color.color_br));
            tvRelation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_br));
        } else if ("parent".equals(item.relation)) {
            tvRelation.setText("父母");
            tvRelation.setTextColor(mContext.getResources().getColor(R.color.color_fm));
            tvRelation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fm));
        } else if ("child".equals(item.relation)) {
            // In this branch the background is set before the text; the order does not change the
            // result, since all three properties are set either way.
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
