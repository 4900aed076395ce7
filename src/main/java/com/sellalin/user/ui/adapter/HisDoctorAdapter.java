/*
 * Binds doctor entries to rows that show a photo loaded with Picasso and the doctor's name. A row
 * with no photo URL clears its image instead of loading one.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorYzInfo;

import java.util.List;

public class HisDoctorAdapter extends BaseQuickAdapter<DoctorYzInfo, BaseViewHolder> {
    public HisDoctorAdapter(int layoutResId, List<DoctorYzInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorYzInfo item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        // No load starts for an empty photo URL; any pending load is cancelled and the image view is cleared.
        if (!TextUtils.isEmpty(item.docphotourl)) {
            // Loading into the same view replaces any earlier Picasso request on it. A recycled
            // row therefore ends up with this item's photo and not the old one.
            Picasso.with(mContext).load(item.docphotourl).into(ivHead);
        } else {
            Picasso.with(mContext).cancelRequest(ivHead);
            ivHead.setImageDrawable(null);
        }
        // The name is set on every bind, with no empty check, so a null docname leaves the text
        // view blank.
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        tvDoctorName.setText(item.docname);
    }
}
