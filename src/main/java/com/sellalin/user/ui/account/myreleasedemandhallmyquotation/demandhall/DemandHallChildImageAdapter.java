/*
 * Displays each string item as an image that Picasso loads, using the adapter's context, into the
 * row's iv_doctor_head view.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;

import java.util.List;

public class DemandHallChildImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DemandHallChildImageAdapter(int layoutRes, @Nullable List<String> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {

        ImageView ivDoctorHead = helper.getView(R.id.iv_doctor_head);
        // Loading into the same view again cancels that view's pending Picasso request, which
        // keeps recycled rows from receiving a stale image.
        Picasso.with(mContext).load(item).into(ivDoctorHead);
    }
}
