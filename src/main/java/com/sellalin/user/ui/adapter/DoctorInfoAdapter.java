/*
 * Binds doctor rows from DoctorYzInfo, showing only a photo and a name, with Picasso handling the
 * photo. Each bind either starts a load or clears the image, so a recycled row never keeps an
 * earlier doctor's picture.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorYzInfo;

import java.util.List;

public class DoctorInfoAdapter extends BaseQuickAdapter<DoctorYzInfo, BaseViewHolder> {

    public DoctorInfoAdapter(int resId, @Nullable List<DoctorYzInfo> data) {
        super(resId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorYzInfo item) {

        ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);

        // With an empty docphotourl nothing is loaded, so any pending load is cancelled and
        // iv_head is cleared.
        if (!TextUtils.isEmpty(item.docphotourl)) {
            // A new Picasso request aimed at iv_head takes over from any earlier one on that view,
            // so fast scrolling does not drop an old photo into this row.
            Picasso.with(mContext)
                    .load(item.docphotourl)
                    .into(iv_head);
        } else {
            Picasso.with(mContext).cancelRequest(iv_head);
            iv_head.setImageDrawable(null);
        }

        TextView tv_doctor_name = (TextView) helper.getView(R.id.tv_doctor_name);
        // The name is set on every bind; a null name shows as empty text.
        tv_doctor_name.setText(item.docname);
    }
}
