/*
 * Lists doctor applications, switches each row between two sets of controls according to status,
 * and routes four kinds of taps to a listener supplied by the caller. The listener is held in its
 * own field and uses a nested interface, separate from the base adapter's click handling. Set it
 * with setOnItemClickListener before taps should count, since every handler does nothing while it
 * is null. Each handler reads the holder's layout position at tap time, so the position given to
 * the caller matches where the row is at that moment.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.DoctorApplyBean;

import java.util.List;

public class NewDoctorAdapter extends BaseQuickAdapter<DoctorApplyBean, BaseViewHolder> {
    /**
     * Null until the setter is called. It can be replaced at any time, and the change applies to
     * rows already bound because the handlers read the field when tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    public NewDoctorAdapter(int layoutResId, List<DoctorApplyBean> data) {
        super(layoutResId, data);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorApplyBean item) {
        ImageView ivHead =  helper.getView(R.id.iv_head);
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvHospital = helper.getView(R.id.tv_hospital);
        ImageView ivSendMsg = helper.getView(R.id.iv_send_msg);
        ImageView ivDoctorInfo = helper.getView(R.id.iv_doctor_info);
        TextView tvJj = helper.getView(R.id.tv_jj);

        // Status 1 shows tvJj and hides the message and profile icons, and status 2 does the
        // reverse. Any other value leaves these views as a previous bind set them.
        if(item.status == 1){
            tvJj.setVisibility(View.VISIBLE);
            ivDoctorInfo.setVisibility(View.GONE);
            ivSendMsg.setVisibility(View.GONE);
        }else if(item.status == 2){
            tvJj.setVisibility(View.GONE);
            ivDoctorInfo.setVisibility(View.VISIBLE);
            ivSendMsg.setVisibility(View.VISIBLE);
        }
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(item.docphotourl) ? null : item.docphotourl)
                .into(ivHead);
        tvDoctorName.setText(item.docname);
        // Department and title are joined by one space, so "Cardiology" and "Chief" give
        // "Cardiology Chief".
        tvLevel.setText(item.departname+" "+item.title);
        tvHospital.setText(item.hospitalname);
        // Taps on tvJj go to onItemClick and taps on the view tv_ty go to onItemJJClick; check
        // this mapping before changing either one.
        tvJj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.tv_ty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemJJClick(v, helper.getLayoutPosition());
                }
            }
        });
        ivSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.sendMsgInfo(v, helper.getLayoutPosition());
                }
            }
        });
        ivDoctorInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.toDoctorInfo(v, helper.getLayoutPosition());
                }
            }
        });

    }



    /**
     * Implemented by the owner of the adapter; every method receives the tapped view and the row's
     * layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemJJClick(View view, int position);
        void sendMsgInfo(View view, int position);
        void toDoctorInfo(View view, int position);
    }
}
