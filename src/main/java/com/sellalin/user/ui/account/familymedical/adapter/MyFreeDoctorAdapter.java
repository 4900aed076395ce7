/*
 * Shows a sectioned list of doctors with a letter header for each section and a selection icon for
 * each doctor. A row is marked when its doctor id also appears in mlist and Const.IS_SELECT is 0;
 * the mark is written into the item's isCheck flag, which then picks the icon. Each row also shows
 * the photo, name, department and title, hospital, up to two tags and an exclusive badge.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.common.Const;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfoSelection;

import java.util.List;

public class MyFreeDoctorAdapter extends BaseSectionQuickAdapter<DoctorListInfoSelection, BaseViewHolder> {

    private List<DoctorListInfoSelection> data;

    private OnCheckedChangeListener onCheckedChangeListener;

    private List<DoctorListInfoSelection> mlist;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener){
        this.onCheckedChangeListener=onCheckedChangeListener;
    }


    /**
     * convert reads mlist's size on every bind, so mlist must not be null.
     */
    public MyFreeDoctorAdapter(int layoutResId, int sectionHeadResId, List<DoctorListInfoSelection> data,List<DoctorListInfoSelection> mlist) {
        super(layoutResId,sectionHeadResId,data);
        this.data=data;
        this.mlist=mlist;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DoctorListInfoSelection item) {
        TextView tv_header=helper.getView( R.id.tv_header);
        tv_header.setTextSize(20);
        tv_header.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // Only the first character of the header is shown, upper-cased, so "zhang" shows "Z"; the
        // header must be non-null and non-empty, or substring throws.
        tv_header.setText(item.header.substring(0, 1).toUpperCase());
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfoSelection item) {

        ImageView cbPatient=helper.getView(R.id.cb_patient);
        cbPatient.setVisibility(View.VISIBLE);
        cbPatient.setClickable(false);
        // isCheck is only ever set to true here and is never cleared, so a row that matched once
        // stays marked on later binds; the background set inside the loop is redone just below
        // from isCheck.
        if(mlist.size()>0) {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).t.doctorid==item.t.doctorid) {
                    if (Const.IS_SELECT == 0) {
                        item.t.isCheck=true;
                        cbPatient.setBackground(mContext.getResources().getDrawable(R.drawable.icon_select));
                    }
                }
            }
        }

        boolean ischeck=item.t.isCheck;

        if(ischeck){
            cbPatient.setBackground(mContext.getResources().getDrawable(R.drawable.icon_select));
        }else{
            cbPatient.setBackground(mContext.getResources().getDrawable(R.drawable.icon_no_select));
        }

        // Keeps this holder out of the recycle pool, so it is not reused for another doctor.
        helper.setIsRecyclable(false);

        DoctorListInfo doctor = item.t;

        ImageView ivHead=helper.getView(R.id.iv_head);
        TextView tvDoctorName=helper.getView(R.id.tv_doctor_name);
        TextView tvLevel=helper.getView(R.id.tv_level);
        TextView tvHospital=helper.getView(R.id.tv_hospital);
        TextView ivExclusive=helper.getView(R.id.iv_exclusive);
        TextView tvMbOne=helper.getView(R.id.tv_mb_one);
        TextView tvMbTwo=helper.getView(R.id.tv_mb_two);

        // Only the first two entries are shown: one entry hides the second tag, none hides both,
        // and three or more show entries 0 and 1.
        if(doctor.specialManagements.size()>0){
            if(doctor.specialManagements.size()==1){
                tvMbOne.setVisibility(View.VISIBLE);
                tvMbOne.setText(doctor.specialManagements.get(0));
                tvMbTwo.setVisibility(View.GONE);
            }else if(doctor.specialManagements.size()>=2){
                tvMbOne.setVisibility(View.VISIBLE);
                tvMbOne.setText(doctor.specialManagements.get(0));
                tvMbTwo.setVisibility(View.VISIBLE);
                tvMbTwo.setText(doctor.specialManagements.get(1));
            }
        }else{
            tvMbOne.setVisibility(View.GONE);
            tvMbTwo.setVisibility(View.GONE);
        }

        // An empty URL is turned into null because Picasso rejects an empty path but accepts null,
        // in which case no photo is loaded into ivHead.
        Picasso.with(mContext).load(TextUtils.isEmpty(doctor.docphotourl) ? null : doctor.docphotourl).into(ivHead);

        tvDoctorName.setText(doctor.docname);
        tvLevel.setText(doctor.departname+" "+doctor.title);
        tvHospital.setText(doctor.hospitalname);

        if(doctor.isExclusiveDoctor){
            ivExclusive.setVisibility(View.VISIBLE);
        }else{
            ivExclusive.setVisibility(View.GONE);
        }

    }

    /**
     * Callback that receives a view and a position, registered through setOnCheckedChangeListener.
     */
    public interface OnCheckedChangeListener{
        void onChangeListener(View view, int position);
    }
}
