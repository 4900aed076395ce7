/*
 * Renders a sectioned doctor list with a check mark on each row. Section headers show one
 * upper-cased letter from the entry's header. Rows show photo, name, department with title,
 * hospital, up to two specialties and an exclusive badge. The check mark follows the row's isCheck
 * flag, which selectedDoctors can force to true while AppConstants.maxCount is 0; the flag is
 * written into the bound item, so it stays set on later binds.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfoSelection;

import java.util.List;

public class DoctorSelectionAdapter extends BaseSectionQuickAdapter<DoctorListInfoSelection, BaseViewHolder> {
    private OnItemChildClickListener listener;
    private  List<DoctorListInfoSelection> selections;

    private List<DoctorListInfoSelection> selectedDoctors;

    /**
     * data becomes both the adapter's list and the selections field; selectedDoctors is kept as
     * given and read on every bind, so it must not be null.
     */
    public DoctorSelectionAdapter(int layoutResId, int sectionHeadResId, @Nullable List<DoctorListInfoSelection> data, List<DoctorListInfoSelection> selectedDoctors) {
        super(layoutResId, sectionHeadResId, data);
        this.selections=data;
        this.selectedDoctors=selectedDoctors;
    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorListInfoSelection item) {
        ImageView checkBox = helper.getView(R.id.cb_patient);
        checkBox.setVisibility(View.VISIBLE);
        // The check mark is drawn through its background and takes no clicks itself.
        checkBox.setClickable(false);
        if (selectedDoctors.size() > 0) {
            for (int i = 0; i < selectedDoctors.size(); i++) {
                // An entry in selectedDoctors with the same doctorid marks this row checked, but
                // only while AppConstants.maxCount is 0; the background set here is set again just
                // below from isCheck.
                if (selectedDoctors.get(i).t.doctorid == item.t.doctorid) {
                    if(AppConstants.maxCount==0){
                        item.t.isCheck = true;
                        checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.icon_select));
                    }
                }
            }
        }
        if (item.t.isCheck) {
            checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.icon_select));
        } else {
            checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.icon_no_select));
        }
        // Keeps this holder out of RecyclerView's recycle pool, so no other row reuses these
        // views.
        helper.setIsRecyclable(false);
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvName = helper.getView(R.id.tv_doctor_name);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvHos= helper.getView(R.id.tv_hospital);
        TextView ivE = helper.getView(R.id.iv_exclusive);
        TextView tvOne=helper.getView(R.id.tv_mb_one);
        TextView tvTwo=helper.getView(R.id.tv_mb_two);
        //擅长两项
        if(item.t.specialManagements.size()>0){
            // specialManagements must not be null. One entry shows only tvOne, two or more show
            // the first two and ignore the rest, and none hides both.
            if(item.t.specialManagements.size()==1){
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setText(item.t.specialManagements.get(0));
                tvTwo.setVisibility(View.GONE);
            }else if(item.t.specialManagements.size()>=2){
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setText(item.t.specialManagements.get(0));
                tvTwo.setVisibility(View.VISIBLE);
                tvTwo.setText(item.t.specialManagements.get(1));
            }
        }else{
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
        }


        // An empty photo URL is turned into null, for which Picasso starts no request.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.t.docphotourl) ? null : item.t.docphotourl).into(ivHead);
        tvName.setText(item.t.docname);
        tvLevel.setText(item.t.departname + " " + item.t.title);
        tvHos.setText(item.t.hospitalname);
        if(item.t.isExclusiveDoctor){
            ivE.setVisibility(View.VISIBLE);
        }else{
            ivE.setVisibility(View.GONE);
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, DoctorListInfoSelection item) {
        TextView pinyinTv = helper.getView(R.id.tv_header);
        pinyinTv.setTextSize(20);
        pinyinTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));

        // header must have at least one character; only its first is shown, upper-cased, so a
        // header of "zhang" shows "Z".
        pinyinTv.setText(item.header.substring(0, 1).toUpperCase());
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

}
