/*
 * Renders past visits one per row, showing the time, doctor, department and whether it was a first
 * or return visit, and hides the iv_hospital_view image on the final row.
 */
package com.sellalin.user.ui.account.familymedical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoList;

import java.util.List;

public class MedicalListAdapter extends BaseQuickAdapter<MedicalInfoList, BaseViewHolder> {


    private List<MedicalInfoList> data;

    public MedicalListAdapter(int layoutResId, @Nullable List<MedicalInfoList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalInfoList item) {

        ImageView ivHospitalView=helper.getView(R.id.iv_hospital_view);

        int position = helper.getLayoutPosition();

        // With five visits, the row at layout position 4 is last and its image turns INVISIBLE,
        // which keeps its space so the row does not shift; the other rows are reset to VISIBLE
        // because holders are reused.
        if(position==data.size()-1){

            ivHospitalView.setVisibility(View.INVISIBLE);

        }else{
            ivHospitalView.setVisibility(View.VISIBLE);
        }

        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);
        TextView tvJzTime = helper.getView(R.id.tv_jz_time);
        TextView tvJzType = helper.getView(R.id.tv_jz_type);
        TextView tvJzKs = helper.getView(R.id.tv_jz_ks);
        tvJzTime.setText(item.treatmentTime);
        tvDoctorName.setText(item.doctorName);
        // Only the exact code "first" counts as a first visit (初诊); any other value, null
        // included, shows as a return visit (复诊).
        if ("first".equals(item.visitType)) {
            tvJzType.setText("初诊");
        } else {
            tvJzType.setText("复诊");
        }
        tvJzKs.setText(item.departmentName);


    }
}
