/*
 * Shows drug photos, one per string. A non-empty string is treated as a path and appended to a
 * fixed resource host, while an empty one shows a bundled no-data drawable instead.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class SendDrugAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SendDrugAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // TextUtils.isEmpty is true for null as well as for an empty string, so a null path also
        // gets the local drawable. Both branches apply the same RoundedCornerCenterCrop(8)
        // transform, so the two cases look alike.
        if (!TextUtils.isEmpty(item)){
            Glide.with(ivPhoto).load("https://resource.medical-app.example/" + item).apply(
                    RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))
            ).into(ivPhoto);
        } else {
            Glide.with(ivPhoto).load(R.drawable.icon_drug_no_data).apply(
                    RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))
            ).into(ivPhoto);
        }
    }
}
