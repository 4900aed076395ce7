/*
 * Fills one list row per MedicalListBean when the adapter library calls convert for a visible
 * position. Only the first entry of the item's drugList supplies the drug name, dosage, method,
 * picture and frequency. The item's select flag is shared state: two click targets flip it and
 * show or hide the ll_yz_zk panel, and each bind restores the panel from the same flag. The load
 * string from the constructor hides the status label when it equals "Loading". The item's type (1
 * or 2), status and isMe values decide which extra views appear and which status text and colour
 * the label gets.
 */
package com.sellalin.user.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugDetailBjList;
import com.sellalin.user.bean.MedicalListBean;

import java.util.List;

public class MedicalListAdapter3 extends BaseQuickAdapter<MedicalListBean, BaseViewHolder> {

    /**
     * Compared only against "Loading" in convert; any other value, null included, leaves the
     * status label visible.
     */
    private String loadState;

    public MedicalListAdapter3(int layoutResId, @Nullable List<MedicalListBean> data, String load) {
        super(layoutResId, data);
        this.loadState = load;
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
        ImageView ivDrugPic=helper.getView(R.id.iv_drug_pic);
        final ImageView ivYzNomal=helper.getView(R.id.iv_yz_normal);
        TextView tvYyPc = helper.getView(R.id.tv_yy_pc);
        // Row views are reused, so each bind sets visibility explicitly in both directions rather
        // than relying on the layout default.
        if ("Loading".equals(loadState)) {
            tvYzName.setVisibility(View.GONE);
        } else {
            tvYzName.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so they capture the current item and holder, not
        // the item a reused row showed before.
        helper.getView(R.id.iv_yz_normal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Collapsing clears the flag, hides the panel and shows the icon again;
                        // expanding sets the flag, shows the panel and hides this icon, so the
                        // icon itself cannot collapse the row.
                        if (item.isSelect()) {
                            item.setSelect(false);
                            ivYzNomal.setImageResource(R.drawable.icon_nomarl);
                            helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                            ivYzNomal.setVisibility(View.VISIBLE);
                        } else {

                            item.setSelect(true);
                            helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                            ivYzNomal.setVisibility(View.GONE);
                        }
                    }
                });

        // iv_zk runs the same toggle as iv_yz_normal; while the row is expanded, this is the
        // control left for collapsing it.
        helper.getView(R.id.iv_zk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    ivYzNomal.setImageResource(R.drawable.icon_nomarl);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivYzNomal.setVisibility(View.VISIBLE);
                } else {

                    item.setSelect(true);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivYzNomal.setVisibility(View.GONE);
                }
            }
        });

        // Restores the expanded or collapsed state from the item, since a reused row may still
        // show the previous item's panel.
        if (item.isSelect()) {//点击之后显示全部
            helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yz_normal).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
            helper.getView(R.id.iv_yz_normal).setVisibility(View.VISIBLE);
        }

        tvCreateTime.setText(item.createTime);
        if (!TextUtils.isEmpty(item.remind)) {
            tvTx.setText("医生提醒:" + item.remind);
        } else {
            tvTx.setText("医生提醒:无");

        }


        // The disable time appears only when status is 0 and the text is non-empty; every other
        // case hides the view.
        if (item.status==0){
            if (!TextUtils.isEmpty(item.disableTime)){
                tvYyPl.setVisibility(View.VISIBLE);
                tvYyPl.setText("停用时间:"+item.disableTime);
            }else {
                tvYyPl.setVisibility(View.GONE);
            }
        }else {
            tvYyPl.setVisibility(View.GONE);
        }

        // When drugList is non-null it must hold at least one entry, because index 0 is read
        // without a size check. Picasso loads the picture from the resource base URL joined with
        // the stored path.
        if (item.drugList != null) {
            tvYzYl.setText(item.drugList.get(0).dosage + item.drugList.get(0).dosageUnit);
            tvYzYf.setText(item.drugList.get(0).method);
            tvDrugName.setText(item.drugList.get(0).drugName);
            Picasso.with(mContext).load("https://resource.example/"+item.drugList.get(0).picture).into(ivDrugPic);
        }

        // Any type other than 1 or 2 skips both branches, so the views set only here keep whatever
        // state the reused row last had.
        switch (item.type) {

            case 1:
                if (item.drugList != null) {
                    tvYyPc.setVisibility(View.VISIBLE);
                    tvYyPc.setText("用药频率:" + item.drugList.get(0).frequencyStr);
                }
                tvTy.setVisibility(View.VISIBLE);
                tvUpdate.setVisibility(View.VISIBLE);
                tvTx.setVisibility(View.VISIBLE);
                List<DrugDetailBjList> drugList = item.drugList;

                // Appending an empty string turns the frequency value into text; a missing list or
                // frequency clears the field.
                if (drugList != null && drugList.get(0).frequency != null) {
                    tvYl.setText(item.drugList.get(0).frequency.value + "");
                } else {
                    tvYl.setText("");
                }

                // The prescribing doctor's line appears only when doctorInfo exists and its
                // docname is non-empty.
                if (item.doctorInfo != null) {
                    if (!TextUtils.isEmpty(item.doctorInfo.docname)) {
                        tvCreateDoctor.setText("开药医师:" + item.doctorInfo.docname);
                        tvCreateDoctor.setVisibility(View.VISIBLE);
                    } else {
                        tvCreateDoctor.setVisibility(View.GONE);
                    }
                } else {
                    tvCreateDoctor.setVisibility(View.GONE);
                }


                // For the viewer's own items (isMe 1), rlYz is shown only for status 1. For other
                // items it is hidden first, whatever the status. A status outside 0 to 2 leaves
                // the label's text and colour as the reused row had them.
                if (item.isMe == 1) {
                    if (item.status == 0) {
                        tvYzName.setText("停用");
                        // Statuses 0 and 2 use the grey #999999; status 1 uses its own colour.
                        tvYzName.setTextColor(Color.parseColor("#999999"));
                        rlYz.setVisibility(View.GONE);
                    } else if (item.status == 1) {
                        tvYzName.setText("正在执行");
                        tvYzName.setTextColor(Color.parseColor("#ff0fb884"));

                        rlYz.setVisibility(View.VISIBLE);
                    } else if (item.status == 2) {
                        tvYzName.setText("已废除");
                        tvYzName.setTextColor(Color.parseColor("#999999"));
                        rlYz.setVisibility(View.GONE);
                    }
                } else {
                    rlYz.setVisibility(View.GONE);

                    if (item.status == 0) {
                        tvYzName.setText("停用");
                        tvYzName.setTextColor(Color.parseColor("#999999"));
                    } else if (item.status == 1) {
                        tvYzName.setText("正在执行");
                        tvYzName.setTextColor(Color.parseColor("#ff0fb884"));
                    } else if (item.status == 2) {
                        tvYzName.setText("已废除");
                        tvYzName.setTextColor(Color.parseColor("#999999"));
                        rlYz.setVisibility(View.GONE);
                    }
                }
                // tvYl is shown even when drugList or frequency was null. In that case it is
                // empty.
                tvYl.setVisibility(View.VISIBLE);
                break;
            // Type 2 hides the frequency line, the tv_ty and tv_update views and the value field,
            // and it adds statuses 3 and 4 to the label.
            case 2:
                tvYyPc.setVisibility(View.GONE);
                List<DrugDetailBjList> drugList1 = item.drugList;
                tvTy.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.GONE);
                tvTx.setVisibility(View.VISIBLE);
                if (item.doctorInfo != null) {
                    if (!TextUtils.isEmpty(item.doctorInfo.docname)) {
                        tvCreateDoctor.setText("开药医师:" + item.doctorInfo.docname);
                        tvCreateDoctor.setVisibility(View.VISIBLE);
                    } else {
                        tvCreateDoctor.setVisibility(View.GONE);
                    }
                } else {
                    tvCreateDoctor.setVisibility(View.GONE);
                }
                // A null list gives a null string, and TextUtils.isEmpty treats that as empty, so
                // the substring step is skipped.
                String frequencyStr = drugList1 != null ? drugList1.get(0).frequencyStr : null;
                if (!TextUtils.isEmpty(frequencyStr)) {
                    // the last five characters of the frequency text, or all of it if shorter
                    String result = frequencyStr.substring(Math.max(0, frequencyStr.length() - 5));
                    if (!TextUtils.isEmpty(result)) {
                        tvYl.setText(result);
                    }
                }
                // tvYl is hidden for type 2 whatever text was set above.
                tvYl.setVisibility(View.GONE);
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
                } else if (item.status == 4) {
                    tvYzName.setText("拒服");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                }
                // rlYz is hidden for every type-2 status.
                rlYz.setVisibility(View.GONE);
                tvYl.setVisibility(View.GONE);
                break;
        }
    }
}
