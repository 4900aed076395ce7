/*
 * Binds medication rows. Each row shows the first drug in the item's drug list, a doctor reminder,
 * timestamps and a status label whose text and color depend on status. Type 1 and type 2 items
 * each show their own set of views. A per-item select flag, flipped by either of two tap targets,
 * decides whether the ll_yz_zk section is expanded. convert applies that flag again on every bind,
 * so a recycled row matches the item it now holds. The flag string passed to the constructor only
 * decides whether the status label is visible.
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
import com.sellalin.user.bean.MedicalListBean;

import java.util.List;

public class HisMedicalAdapter extends BaseQuickAdapter<MedicalListBean, BaseViewHolder> {
    /**
     * Only the exact value "Loading" hides the status label. Any other value, including null,
     * shows it, because the equals call is made on the literal.
     */
    private String flag;

    public HisMedicalAdapter(int layoutResId, List<MedicalListBean> data, String flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MedicalListBean item) {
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

        if ("Loading".equals(flag)) {
            tvYzName.setVisibility(View.GONE);
        } else {
            tvYzName.setVisibility(View.VISIBLE);
        }
        // The expanded state is stored on the item and not on the view, so it follows the data
        // when rows are recycled. Expanding hides this icon and collapsing shows it again.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    // When the row collapses, the icon is reset to icon_nomarl before it is made
                    // visible again.
                    ivSelect.setImageResource(R.drawable.icon_nomarl);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    item.setSelect(true);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivSelect.setVisibility(View.GONE);
                }
            }
        });
        View ivZk = helper.getView(R.id.iv_zk);
        // iv_zk runs the same toggle as iv_yz_normal, so either view can expand or collapse the
        // row.
        ivZk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    ivSelect.setImageResource(R.drawable.icon_nomarl);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    item.setSelect(true);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivSelect.setVisibility(View.GONE);
                }
            }
        });
        // The listeners only change views when tapped, so this block sets the expanded state of a
        // newly bound holder from the item's flag.
        if (item.isSelect()) {
            helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_yz_normal).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
            helper.getView(R.id.iv_yz_normal).setVisibility(View.VISIBLE);
        }
        tvCreateTime.setText(item.createTime);
        // A null or empty remind shows the label followed by "无".
        if (!TextUtils.isEmpty(item.remind)) {
            tvTx.setText("医生提醒:" + item.remind);
        } else {
            tvTx.setText("医生提醒:无");
        }
        // The disable time appears only when status is 0 and disableTime is non-empty. Every other
        // case hides the line.
        if (item.status == 0) {

            if (!TextUtils.isEmpty(item.disableTime)) {
                tvYyPl.setVisibility(View.VISIBLE);
                tvYyPl.setText("停用时间:" + item.disableTime);
            } else {
                tvYyPl.setVisibility(View.GONE);
            }
        } else {
            tvYyPl.setVisibility(View.GONE);
        }
        // Only index 0 is read, so a non-null drugList needs at least one entry. When drugList is
        // null, these four views are left as they were.
        if (item.drugList != null) {
            // Dosage and unit are joined with no separator.
            tvYzYl.setText(item.drugList.get(0).dosage + item.drugList.get(0).dosageUnit);

            tvYzYf.setText(item.drugList.get(0).method);
            tvDrugName.setText(item.drugList.get(0).drugName);
            // The drug picture path is added straight onto a fixed base URL.
            Picasso.with(mContext).load("https://resource.clinic.example/" + item.drugList.get(0).picture).into(ivDrugPic);
        }

        // Types 1 and 2 each set their own views. Any other type leaves the type-specific views as
        // an earlier bind left them.
        if (item.type == 1) {
            if (item.drugList != null) {
                tvYyPc.setVisibility(View.VISIBLE);
                tvYyPc.setText("用药频率:" + item.drugList.get(0).frequencyStr);
            }
            tvTy.setVisibility(View.VISIBLE);
            tvUpdate.setVisibility(View.VISIBLE);
            tvTx.setVisibility(View.VISIBLE);
            if (item.drugList != null && item.drugList.get(0).frequency != null) {
                // Adding "" turns the frequency value into text. With no drug list or no
                // frequency, the view is cleared.
                tvYl.setText(item.drugList.get(0).frequency.value + "");
            } else {
                tvYl.setText("");
            }
            // The prescribing doctor line appears only when doctorInfo is present and its docname
            // is non-empty.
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
            // When isMe is 1, the rl_yz section shows only for status 1. For any other user it is
            // always hidden. In both cases, a status outside 0 to 2 leaves tvYzName's text and
            // color unchanged.
            if (item.isMe == 1) {

                if (item.status == 0) {

                    tvYzName.setText("停用");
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
            tvYl.setVisibility(View.VISIBLE);
        } else if (item.type == 2) {
            tvYyPc.setVisibility(View.GONE);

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
            // The first drug's frequencyStr is read with a null and empty-list guard, so this path
            // never indexes an empty list.
            String frequencyStr = item.drugList != null && !item.drugList.isEmpty() ? item.drugList.get(0).frequencyStr : null;
            if (!TextUtils.isEmpty(frequencyStr)) {
                // Keeps at most the last five characters: a 12-character string gives
                // substring(7), the last 5, and a 3-character string gives substring(0), the whole
                // string.
                String frequency = frequencyStr.substring(Math.max(0, frequencyStr.length() - 5));
                if (!TextUtils.isEmpty(frequency)) {
                    tvYl.setText(frequency);
                }
            }
            // For type 2, tvYl stays hidden whatever text was written to it above.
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
            // The rl_yz section is hidden for every type 2 status.
            rlYz.setVisibility(View.GONE);

            tvYl.setVisibility(View.GONE);
        }
    }
}
