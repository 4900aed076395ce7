/*
 * Binds doctor-application rows and switches which action views appear by the item's status. Taps
 * on four child views go to a single OnActionListener set through setListener. Each callback
 * receives the tapped view and the row's layout position read at tap time, so the owner maps that
 * position back to its own data.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorApplyBean;

import java.util.List;

public class DoctorApplyAdapter extends BaseQuickAdapter<DoctorApplyBean, BaseViewHolder> {

    /**
     * This stays null until setListener is called, and every click handler checks it, so taps
     * before then do nothing.
     */
    private OnActionListener listener;

    public DoctorApplyAdapter(int layoutResId, @Nullable List<DoctorApplyBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DoctorApplyBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_doctor_name = helper.getView(R.id.tv_doctor_name);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_hospital = helper.getView(R.id.tv_hospital);
        ImageView ivSendMsg = helper.getView(R.id.iv_send_msg);
        ImageView ivDoctorInfo = helper.getView(R.id.iv_doctor_info);
        TextView tvJj = helper.getView(R.id.tv_jj);

        // Status 1 shows only tvJj. Status 2 hides tvJj and shows the message and doctor-info
        // icons. Any other status changes none of the three views.
        if (item.status == 1) {
            tvJj.setVisibility(View.VISIBLE);
            ivDoctorInfo.setVisibility(View.GONE);
            ivSendMsg.setVisibility(View.GONE);
        } else if (item.status == 2) {
            tvJj.setVisibility(View.GONE);
            ivDoctorInfo.setVisibility(View.VISIBLE);
            ivSendMsg.setVisibility(View.VISIBLE);
        }

        // Picasso rejects an empty path string but accepts null, so an empty photo URL is passed
        // as null instead.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.docphotourl) ? null : item.docphotourl).into(iv_head);
        tv_doctor_name.setText(item.docname);
        tv_level.setText(item.departname + " " + item.title);
        tv_hospital.setText(item.hospitalname);

        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still receives taps. New handlers replace the old ones each time a holder
        // is rebound.
        tvJj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onJjClick(v, helper.getLayoutPosition());
                }
            }
        });
        // tv_ty is wired to onPrimaryClick on every row, whatever the status.
        helper.getView(R.id.tv_ty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrimaryClick(v, helper.getLayoutPosition());
                }
            }
        });
        ivSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendMessageClick(v, helper.getLayoutPosition());
                }
            }
        });
        ivDoctorInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDoctorInfoClick(v, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onPrimaryClick(View view, int pos);

        void onSendMessageClick(View view, int pos);

        void onJjClick(View view, int pos);

        void onDoctorInfoClick(View view, int pos);
    }
}
