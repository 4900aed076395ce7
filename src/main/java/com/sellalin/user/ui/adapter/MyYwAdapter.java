/*
 * Renders one medication order per row with its drug, dosage, prescriber, reminder and status, and
 * lets the user expand or collapse the row's detail area. The expanded state lives on the item
 * through isSelect/setSelect, so it survives recycling. The click handlers flip that state and
 * update the views at once, and the block after them restores the same state on every bind. Only
 * the first entry of drugList is read. Which fields appear depends on type: type 1 shows the
 * frequency, the edit controls and, for the user's own orders, the action area, while type 2 hides
 * those and has more status labels.
 */
package com.sellalin.user.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugDetailBjList;
import com.sellalin.user.bean.MedicalListBean;

import java.util.List;

public class MyYwAdapter extends BaseQuickAdapter<MedicalListBean, BaseViewHolder> {

    /**
     * Set once in the constructor. The value "Loading" hides the status label in every row; any
     * other value, null included, shows it.
     */
    private String flag;
    public MyYwAdapter(int layoutResId, List<MedicalListBean> data, String loading) {
        super(layoutResId, data);
        this.flag = loading;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalListBean item) {
        TextView tvDrugName = helper.getView(R.id.tv_drug_name);
        TextView tvPatientName = helper.getView(R.id.tv_patient_name);
        TextView tvYzYf = helper.getView(R.id.tv_yz_yf);
        TextView tvYzYl = helper.getView(R.id.tv_yz_yl);
        TextView tvYyPl = helper.getView(R.id.tv_yy_pl);
        TextView tvTx = helper.getView(R.id.tv_tx);
        TextView tvZySx = helper.getView(R.id.tv_zy_sx);
        TextView tvCreateTime = helper.getView(R.id.tv_create_time);
        TextView tvCreateDoctor = helper.getView(R.id.tv_create_doctor);
        TextView tvTy = helper.getView(R.id.tv_ty);
        TextView tvUpdate = helper.getView(R.id.tv_update);
        RelativeLayout rlYz = helper.getView(R.id.rl_yz);
        TextView tvYl = helper.getView(R.id.tv_yl);
        TextView tvYzName = helper.getView(R.id.tv_yz_name);
        ImageView ivDrugPic = helper.getView(R.id.iv_drug_pic);
        ImageView ivSelect = helper.getView(R.id.iv_yz_normal);
        TextView tvYyPc = helper.getView(R.id.tv_yy_pc);
        if("Loading".equals(flag)){
            tvYzName.setVisibility(View.GONE);
        }else{
            tvYzName.setVisibility(View.VISIBLE);
        }
        // Handlers are replaced on each bind and capture this bind's item and holder, so a
        // recycled row toggles the item it now shows. Collapsing resets the icon and shows it;
        // expanding hides the icon and shows the detail area ll_yz_zk.
        helper.getView(R.id.iv_yz_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.isSelect()){
                    item.setSelect(false);
                    ivSelect.setImageResource(R.drawable.icon_nomarl);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                }else{
                    item.setSelect(true);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivSelect.setVisibility(View.GONE);
                }
            }
        });
        // Performs the same toggle as the handler above, so tapping either view expands or
        // collapses the row.
        helper.getView(R.id.iv_zk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.isSelect()){
                    item.setSelect(false);
                    ivSelect.setImageResource(R.drawable.icon_nomarl);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                }else{
                    item.setSelect(true);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivSelect.setVisibility(View.GONE);
                }
            }
        });
        // Restores the stored expanded state, which is needed because the row may last have shown
        // another item.
        if(item.isSelect()){
            helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yz_normal).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
            helper.getView(R.id.iv_yz_normal).setVisibility(View.VISIBLE);
        }

        tvCreateTime.setText(item.createTime);
        // An empty or null reminder shows the fixed fallback text after the same prefix.
        if(!TextUtils.isEmpty(item.remind)){
            tvTx.setText("医生提醒:"+item.remind);
        }else{
            tvTx.setText("医生提醒:"+"无");
        }
        // The stop-time line appears only when status is 0 and a stop time exists; every other
        // case hides it.
        if(item.status == 0){
            if(!TextUtils.isEmpty(item.disableTime)){
                tvYyPl.setVisibility(View.VISIBLE);
                tvYyPl.setText("停用时间:"+item.disableTime);
            }else{
                tvYyPl.setVisibility(View.GONE);

            }
        }else{
            tvYyPl.setVisibility(View.GONE);
        }

        // When drugList is present it must hold at least one entry, since get(0) is read without a
        // size check. Dosage and unit are joined with no separator, and the picture name is
        // appended to a fixed base address.
        if(item.drugList != null){
            tvYzYl.setText(item.drugList.get(0).dosage+item.drugList.get(0).dosageUnit);
            tvYzYf.setText(item.drugList.get(0).method);
            tvDrugName.setText(item.drugList.get(0).drugName);
            Picasso.with(mContext).load("https://resource.example/"+item.drugList.get(0).picture).into(ivDrugPic);
        }
        // The prescriber line shows only when doctorInfo exists and has a non-empty name.
        if(item.doctorInfo != null){
            if(!TextUtils.isEmpty(item.doctorInfo.docname)){
                tvCreateDoctor.setText("开药医师:"+item.doctorInfo.docname);
                tvCreateDoctor.setVisibility(View.VISIBLE);
            }else {
                tvCreateDoctor.setVisibility(View.GONE);
            }

        }else{
            tvCreateDoctor.setVisibility(View.GONE);
        }
        // Type 1 is the editable kind: the stop and edit controls and the reminder are shown, and
        // the dose field tvYl stays visible.
        if(item.type == 1){
            if(item.drugList != null){
                tvYyPc.setVisibility(View.VISIBLE);
                tvYyPc.setText("用药频率:"+item.drugList.get(0).frequencyStr);
            }

            tvTy.setVisibility(View.VISIBLE);
            tvUpdate.setVisibility(View.VISIBLE);
            tvTx.setVisibility(View.VISIBLE);
            // A null frequency clears tvYl.
            if(item.drugList != null && item.drugList.get(0).frequency != null){
                tvYl.setText(item.drugList.get(0).frequency.value+"");
            }else{
                tvYl.setText("");
            }
            // For the user's own orders (isMe 1), the action area rlYz is visible only while
            // status is 1, and for other users' orders it is always hidden. In this branch only
            // statuses 0 to 2 get a label.
            if(item.isMe == 1){
                if(item.status == 0){
                    tvYzName.setText("停用");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                    rlYz.setVisibility(View.GONE);

                }else if(item.status == 1){
                    tvYzName.setText("正在执行");
                    tvYzName.setTextColor(Color.parseColor("#ff0fb884"));
                    rlYz.setVisibility(View.VISIBLE);
                }else if(item.status == 2){
                    tvYzName.setText("已废除");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                    rlYz.setVisibility(View.GONE);
                }
            }else{
                rlYz.setVisibility(View.GONE);
                if(item.status == 0){
                    tvYzName.setText("停用");
                    tvYzName.setTextColor(Color.parseColor("#999999"));

                }else if(item.status == 1){
                    tvYzName.setText("正在执行");
                    tvYzName.setTextColor(Color.parseColor("#ff0fb884"));
                }else if(item.status == 2){
                    tvYzName.setText("已废除");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                    rlYz.setVisibility(View.GONE);
                }

            }
            tvYl.setVisibility(View.VISIBLE);
        }else if(item.type == 2) {
                tvYyPc.setVisibility(View.GONE);
                List<DrugDetailBjList> drugList = item.drugList;
                tvTy.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.GONE);
                tvTx.setVisibility(View.VISIBLE);
                String frequencyStr = item.drugList != null ? item.drugList.get(0).frequencyStr : null;
                // For example, "abcdefgh" has length 8, so the cut starts at index 3 and gives
                // "defgh".
                if(!TextUtils.isEmpty(frequencyStr)){
                // last five characters, or the whole text when it is shorter
                String substring = frequencyStr.substring(Math.max(0, frequencyStr.length() - 5));
                if(!TextUtils.isEmpty(substring)){
                    tvYl.setText(substring);
                }
            }
                // Statuses 3 and 4 are labelled only in this branch; statuses 0 to 2 use the same
                // labels and colours as type 1.
                if (item.status == 0) {
                    tvYzName.setText("停用");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                } else if (item.status == 1) {
                    tvYzName.setText("正在执行");
                    tvYzName.setTextColor(Color.parseColor("#ff0fb884"));
                } else if (item.status == 2) {
                    tvYzName.setText("已废除");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                } else if (item.status == 3) {
                    tvYzName.setText("已执行");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                } else if(item.status == 4){
                    tvYzName.setText("拒服");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                }
                // Set after the status branches, so no type 2 row shows the action area or the
                // dose field, whatever its status.
                rlYz.setVisibility(View.GONE);
                tvYl.setVisibility(View.GONE);




        }
    }
}
