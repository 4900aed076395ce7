/*
 * Binds medication-order rows: the first drug's name, dose, method and picture, the prescribing
 * doctor, the doctor's reminder, and a status label whose text and colour depend on the order's
 * type and status. Each row has a collapsible detail section whose open state lives on the bean
 * through isSelect/setSelect, so it is restored whenever a holder is reused. Type 1 rows show
 * frequency and the tvTy/tvUpdate actions, and show rlYz only for the caller's own running orders.
 * Type 2 rows hide those views and allow two more statuses.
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
import com.sellalin.user.bean.MedicalListBean;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class MedicalOrderAdapter extends BaseQuickAdapter<MedicalListBean, BaseViewHolder> {

    /**
     * This is fixed at construction. Only the exact string "Loading" matters: it hides the status
     * label on every row, while any other value, null included, shows it.
     */
    private String loadState;

    public MedicalOrderAdapter(int id, @Nullable List<MedicalListBean> list, String loadState) {
        super(id, list);

        this.loadState = loadState;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MedicalListBean bean) {
        final TextView tvDrugName = holder.getView(R.id.tv_drug_name);
        final TextView tvPatientName = holder.getView(R.id.tv_patient_name);
        final TextView tvYzYf = holder.getView(R.id.tv_yz_yf);
        final TextView tvYzYl = holder.getView(R.id.tv_yz_yl);
        final TextView tvYyPl = holder.getView(R.id.tv_yy_pl);
        final TextView tvTx = holder.getView(R.id.tv_tx);
        final TextView tvZySx = holder.getView(R.id.tv_zy_sx);
        final TextView tvCreateTime = holder.getView(R.id.tv_create_time);
        final TextView tvCreateDoctor = holder.getView(R.id.tv_create_doctor);
        final TextView tvTy = holder.getView(R.id.tv_ty);
        final TextView tvUpdate = holder.getView(R.id.tv_update);
        final RelativeLayout rlYz = holder.getView(R.id.rl_yz);
        final TextView tvYl = holder.getView(R.id.tv_yl);
        final TextView tvYzName = holder.getView(R.id.tv_yz_name);
        final ImageView ivDrugPic = holder.getView(R.id.iv_drug_pic);
        final ImageView ivYzNormal = holder.getView(R.id.iv_yz_normal);
        final TextView tvYyPc = holder.getView(R.id.tv_yy_pc);
        if ("Loading".equals(loadState)) {
            tvYzName.setVisibility(GONE);
        } else {
            tvYzName.setVisibility(VISIBLE);
        }

        //顾客点击医嘱折叠
        holder.getView(R.id.iv_yz_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle writes the state back to the bean and changes the views directly,
                // without notifying the adapter. Collapsing also resets the icon image, while
                // expanding hides the icon altogether.
                if (bean.isSelect()) {
                    //如果为选中状，点击收起
                    bean.setSelect(false);
                    ivYzNormal.setImageResource(R.drawable.icon_nomarl);
                    holder.getView(R.id.ll_yz_zk).setVisibility(GONE);
                    ivYzNormal.setVisibility(VISIBLE);
                } else {
                    //如果为非选中状，点击展开
                    bean.setSelect(true);
                    holder.getView(R.id.ll_yz_zk).setVisibility(VISIBLE);
                    ivYzNormal.setVisibility(GONE);
                }
            }
        });

        // iv_zk runs the same toggle, giving a second control over the same state.
        holder.getView(R.id.iv_zk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect()) {
                    //如果为选中状，点击收起
                    bean.setSelect(false);
                    ivYzNormal.setImageResource(R.drawable.icon_nomarl);
                    holder.getView(R.id.ll_yz_zk).setVisibility(GONE);
                    ivYzNormal.setVisibility(VISIBLE);
                } else {
                    //如果为非选中状，点击展开
                    bean.setSelect(true);
                    holder.getView(R.id.ll_yz_zk).setVisibility(VISIBLE);
                    ivYzNormal.setVisibility(GONE);
                }
            }
        });
        //如果医嘱为展开状
        if (bean.isSelect()) {
            // This is applied on every bind because a reused holder may still show another row's
            // expanded state.
            holder.getView(R.id.ll_yz_zk).setVisibility(VISIBLE);
            holder.getView(R.id.iv_yz_normal).setVisibility(GONE);
        } else {
            holder.getView(R.id.ll_yz_zk).setVisibility(GONE);
            holder.getView(R.id.iv_yz_normal).setVisibility(VISIBLE);
        }
        tvCreateTime.setText(bean.createTime);

        // An empty or null remind shows the label followed by "无" (none) instead of a blank.
        if (!TextUtils.isEmpty(bean.remind)) {
            tvTx.setText("医生提醒:" + bean.remind);
        } else {
            tvTx.setText("医生提醒:无");
        }
        // The disable-time line appears only for status 0 with a non-empty disableTime; every
        // other case hides it.
        if (bean.status == 0) {

            if (!TextUtils.isEmpty(bean.disableTime)) {
                tvYyPl.setVisibility(VISIBLE);
                tvYyPl.setText("停用时间:" + bean.disableTime);
            } else {
                tvYyPl.setVisibility(GONE);
            }
        } else {
            tvYyPl.setVisibility(GONE);
        }
        // Only the first drug is shown. A non-null drugList must hold at least one entry, or
        // get(0) throws IndexOutOfBoundsException. A null list leaves these four views untouched.
        // The picture field is appended to a fixed base address to form the image URL.
        if (bean.drugList != null) {
            tvYzYl.setText(bean.drugList.get(0).dosage + bean.drugList.get(0).dosageUnit);
            tvYzYf.setText(bean.drugList.get(0).method);
            tvDrugName.setText(bean.drugList.get(0).drugName);
            //item 图片
            Picasso.with(mContext).load("https://resource.medapp.example/" + bean.drugList.get(0).picture).into(ivDrugPic);
        }

        // The prescriber line needs both a doctorInfo object and a non-empty docname; otherwise it
        // is hidden.
        if (bean.doctorInfo != null) {
            if (!TextUtils.isEmpty(bean.doctorInfo.docname)) {
                tvCreateDoctor.setText("开药医师:" + bean.doctorInfo.docname);
                tvCreateDoctor.setVisibility(VISIBLE);
            } else {
                tvCreateDoctor.setVisibility(GONE);
            }

        } else {
            tvCreateDoctor.setVisibility(GONE);
        }
        // Types other than 1 and 2 enter neither branch, so the action buttons, tvYl, tvYyPc and
        // rlYz keep their current visibility.
        if (bean.type == 1) {
            //用药频次
            if (bean.drugList != null) {
                tvYyPc.setVisibility(VISIBLE);
                tvYyPc.setText("用药频率:" + bean.drugList.get(0).frequencyStr);

            }
            tvTy.setVisibility(VISIBLE);
            tvUpdate.setVisibility(VISIBLE);
            tvTx.setVisibility(VISIBLE);
            if (bean.drugList != null) {
                if (bean.drugList.get(0).frequency != null) {
                    // Appending "" turns value into a String whatever its type, and a null
                    // frequency clears the text.
                    tvYl.setText(bean.drugList.get(0).frequency.value + "");
                } else {
                    tvYl.setText("");
                }
            }
            // For the caller's own orders (isMe 1), rlYz shows only while status is 1; for all
            // other orders it is hidden. A status outside 0 to 2 leaves the label text unchanged.
            if (bean.isMe == 1) {
                if (bean.status == 0) {
                    tvYzName.setText("停用");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                    rlYz.setVisibility(GONE);
                } else if (bean.status == 1) {
                    tvYzName.setText("正在执行");
                    // Only the running state, status 1, gets the green colour; the stopped and
                    // revoked states use grey.
                    tvYzName.setTextColor(Color.parseColor("#ff0fb884"));
                    rlYz.setVisibility(VISIBLE);
                } else if (bean.status == 2) {
                    tvYzName.setText("已废除");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                    rlYz.setVisibility(GONE);
                }

            } else {
                rlYz.setVisibility(GONE);
                if (bean.status == 0) {
                    tvYzName.setText("停用");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                } else if (bean.status == 1) {
                    tvYzName.setText("正在执行");
                    tvYzName.setTextColor(Color.parseColor("#ff0fb884"));
                } else if (bean.status == 2) {
                    tvYzName.setText("已废除");
                    tvYzName.setTextColor(Color.parseColor("#999999"));
                    rlYz.setVisibility(GONE);
                }

            }

            tvYl.setVisibility(VISIBLE);


        } else if (bean.type == 2) {

            //用药频次
            tvYyPc.setVisibility(GONE);


            // Type 2 rows never show the edit or stop actions, the frequency line or rlYz.
            tvTy.setVisibility(GONE);
            tvUpdate.setVisibility(GONE);
            tvTx.setVisibility(VISIBLE);


            String fStr = bean.drugList != null ? bean.drugList.get(0).frequencyStr : null;
            // For example, "abcdefgh" (length 8) is cut from index 3 to "defgh", while "abc" stays
            // whole because Math.max keeps the start at 0.
            if (!TextUtils.isEmpty(fStr)) {
                // This keeps at most the last five characters of frequencyStr.
                String frequencyStr = fStr.substring(Math.max(0, fStr.length() - 5));
                if (!TextUtils.isEmpty(frequencyStr)) {
                    tvYl.setText(frequencyStr);
                }
            }

            // Type 2 adds grey labels for status 3 and status 4 to the three states used by type
            // 1.
            if (bean.status == 0) {
                tvYzName.setText("停用");
                tvYzName.setTextColor(Color.parseColor("#999999"));
            } else if (bean.status == 1) {
                tvYzName.setText("正在执行");
                tvYzName.setTextColor(Color.parseColor("#ff0fb884"));
            } else if (bean.status == 2) {
                tvYzName.setText("已废除");
                tvYzName.setTextColor(Color.parseColor("#999999"));
            } else if (bean.status == 3) {
                tvYzName.setText("已执行");
                tvYzName.setTextColor(Color.parseColor("#999999"));
            } else if (bean.status == 4) {
                tvYzName.setText("拒服");
                tvYzName.setTextColor(Color.parseColor("#999999"));
            }
            // Both views are hidden for every type 2 row, whatever its status.
            rlYz.setVisibility(GONE);
            tvYl.setVisibility(GONE);

        }


    }
}
