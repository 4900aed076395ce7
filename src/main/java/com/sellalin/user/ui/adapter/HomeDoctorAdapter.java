/*
 * Binds each DoctorListInfo to a fixed-width card sized from the device width. The item at the
 * last position of the stored list becomes a narrower "more" entry: it shows only the llMore block
 * and has margins on both sides. Every other card shows the doctor block with a left margin only.
 * With a 1080-pixel-wide device, doctor cards are 1080*3/4 = 810 wide and the last entry is
 * 1080*3/10 = 324. The doctor's photo, name, department with title, and institution are filled for
 * every item, including the last one, where they stay hidden.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.utils.AppUtils;

import java.util.List;

public class HomeDoctorAdapter extends BaseQuickAdapter<DoctorListInfo, BaseViewHolder> {



    /**
     * Used only to find the last position. It is the list passed to the constructor.
     */
    private List<DoctorListInfo> data;

    public HomeDoctorAdapter(int layoutResId, List<DoctorListInfo> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfo item) {
        LinearLayout llItemRoot = helper.getView(R.id.ll_item_root);
        LinearLayout llDoctor = helper.getView(R.id.ll_doctor);
        LinearLayout llMore = helper.getView(R.id.ll_more);
        ViewGroup.LayoutParams layoutParams = llItemRoot.getLayoutParams();
        // The width is reset to three quarters on every bind, so a recycled row that last showed
        // the narrow entry gets the full card width back.
        layoutParams.width = AppUtils.getDeviceWidth(mContext) * 3 / 4;
        llItemRoot.setLayoutParams(layoutParams);
        // The last item is the narrower "more" entry
        if (helper.getLayoutPosition() == data.size() - 1) {
            layoutParams.width = AppUtils.getDeviceWidth(mContext) * 3 / 10;
            llItemRoot.setLayoutParams(layoutParams);
            AppUtils.setMargins(llItemRoot, AppUtils.dip2px(mContext, 15.0f), 0, AppUtils.dip2px(mContext, 15.0f), 0);
            llMore.setVisibility(View.VISIBLE);
            llDoctor.setVisibility(View.GONE);
        } else {
            AppUtils.setMargins(llItemRoot, AppUtils.dip2px(mContext, 15.0f), 0, 0, 0);
            llMore.setVisibility(View.GONE);
            llDoctor.setVisibility(View.VISIBLE);
        }
        TextView doctorName = helper.getView(R.id.doctor_name);
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvKs = helper.getView(R.id.tv_ks);
        TextView tvHospitalName = helper.getView(R.id.tv_hospital_name);
        // An empty docphoto is passed as null because Picasso rejects an empty path string but
        // accepts a null one.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.docphoto) ? null : item.docphoto).into(ivHead);
        doctorName.setText(item.doctorname);
        tvKs.setText(item.department + " " + item.title);
        tvHospitalName.setText(item.workinstname);
    }
}
