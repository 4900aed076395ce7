/*
 * Lays out a row of doctor cards. Every item except the last is three quarters of the screen wide
 * and shows the doctor's photo, name, department with title, and hospital. The last position
 * becomes a narrower entry that shows only the more view. Width and padding are reset on each bind
 * because views are recycled between positions.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.util.ClickUtils;

import java.util.List;

public class DoctorListAdapter4 extends BaseQuickAdapter<DoctorListInfo, BaseViewHolder> {
    /**
     * Same list as the base adapter; its size decides which position is treated as the final,
     * narrow entry.
     */
    private List<DoctorListInfo> doctorList;

    public DoctorListAdapter4(int layoutResId, @NonNull List<DoctorListInfo> data) {
        super(layoutResId, data);
        this.doctorList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfo item) {

        LinearLayout llItemRoot = helper.getView(R.id.ll_item_root);
        LinearLayout llDoctor = helper.getView(R.id.ll_doctor);
        LinearLayout llMore = helper.getView(R.id.ll_more);

        ViewGroup.LayoutParams params = llItemRoot.getLayoutParams();
        // On a screen 1080 px wide this gives 810 px, and the last item is then cut to 324 px.
        params.width = ClickUtils.getScreenWidth(mContext) * 3 / 4;
        llItemRoot.setLayoutParams(params);

        // the last item is the narrow "more" entry
        if (helper.getLayoutPosition() == doctorList.size() - 1){
            params.width = ClickUtils.getScreenWidth(mContext) * 3 / 10;
            llItemRoot.setLayoutParams(params);
            ClickUtils.setPadding(llItemRoot,ClickUtils.dp2px(mContext,15.0F),0,ClickUtils.dp2px(mContext,15.0F),0);
            llMore.setVisibility(View.VISIBLE);
            llDoctor.setVisibility(View.GONE);
        } else {
            // Applies left padding only, replacing the padding on both sides that a recycled
            // last-item view may still carry.
            ClickUtils.setPadding(
                    llItemRoot,
                    ClickUtils.dp2px(mContext,15.0F),
                    0,
                    0,0);
            llMore.setVisibility(View.GONE);
            llDoctor.setVisibility(View.VISIBLE);
        }

        TextView docName = helper.getView(R.id.doctor_name);
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView ks = helper.getView(R.id.tv_ks);
        TextView hospitalName = helper.getView(R.id.tv_hospital_name);

        // An empty photo string is passed as null, so Picasso makes no request for an image URL.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.docphoto) ? null : item.docphoto).into(ivHead);
        docName.setText(item.doctorname);
        // Department and title are joined by one space; for example, Cardiology and Chief read
        // Cardiology Chief.
        ks.setText(item.department + " " + item.title);
        hospitalName.setText(item.workinstname);
    }
}
