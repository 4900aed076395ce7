/*
 * Binds each MedicalInfoList visit to a row showing doctor, time, department and visit kind, and
 * hides the iv_hospital_view image on the last row only.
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

public class VisitRecordAdapter extends BaseQuickAdapter<MedicalInfoList, BaseViewHolder> {

    private List<MedicalInfoList> visits;

    public VisitRecordAdapter(int layoutResId, @Nullable List<MedicalInfoList> data) {
        super(layoutResId, data);
        // visits holds the same list object as the adapter's data, so its size follows any change
        // made to that list.
        this.visits = data;

    }


    @Override
    protected void convert(BaseViewHolder helper, MedicalInfoList item) {
        ImageView iv =helper.getView(R.id.iv_hospital_view);

        // The last position gets INVISIBLE rather than GONE, which keeps its space in the layout;
        // in a list of 5 that is position 4.
        if(helper.getLayoutPosition()==visits.size()-1){
            iv.setVisibility(View.INVISIBLE);
        }else{
            iv.setVisibility(View.VISIBLE);
        }
        TextView doctorName=helper.getView(R.id.tv_doctor_name);
        TextView jzTime=helper.getView(R.id.tv_jz_time);
        TextView jzType=helper.getView(R.id.tv_jz_type);
        TextView jz_ks=helper.getView(R.id.tv_jz_ks);

        jzTime.setText(item.treatmentTime);
        doctorName.setText(item.doctorName);
        // Only a visitType of "first" shows 初诊; any other value, including null, shows 复诊.
        if("first".equals(item.visitType)){
            jzType.setText("初诊");
        }else{
            jzType.setText("复诊");
        }
        jz_ks.setText(item.departmentName);

    }
}
