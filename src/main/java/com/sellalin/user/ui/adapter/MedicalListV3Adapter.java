/*
 * Fills one list row per MedicalListV3Bean from the first entry of its drugList: the picture,
 * specification, total, remaining-days badge, dosage, method and name. It also shows the doctor,
 * reminder, notes and disable time. An add-to-cart button is styled and enabled from the drug's
 * buyered value. The item's select flag drives an expandable ll_yz_zk panel. Taps on the tv_ty,
 * tv_update, tv_delete and tv_add_medical views are passed to an OnMedicalItemClickListener
 * together with the holder's layout position, and nothing happens while no listener is set.
 */
package com.sellalin.user.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugDetailBjList;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class MedicalListV3Adapter extends BaseQuickAdapter<MedicalListV3Bean, BaseViewHolder> {

    private LinearLayoutManager layoutManager;

    public MedicalListV3Adapter(int layoutResId, @Nullable List<MedicalListV3Bean> data) {
        super(layoutResId, data);
    }

    private MedicalListAdapter drugAdapter;

    private ArrayList<String> selectedItems;

    @Override
    protected void convert(BaseViewHolder helper, MedicalListV3Bean item) {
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
        final ImageView ivYzNomal = helper.getView(R.id.iv_yz_normal);
        TextView tvDisableTime = helper.getView(R.id.tv_disable_time);
        TextView tvYty = helper.getView(R.id.tv_yty);
        LinearLayout llYl = helper.getView(R.id.ll_yl);
        final RecyclerView rcDrugList = helper.getView(R.id.rc_drug_list);
        final RelativeLayout rlDrug = helper.getView(R.id.rl_drug);
        LinearLayout llDrug = helper.getView(R.id.ll_drug);
        final TextView tvDrugNum = helper.getView(R.id.tv_drug_num);

        TextView tvYh=helper.getView(R.id.tv_yh);
        TextView tvYhDw=helper.getView(R.id.tv_yh_dw);

        RelativeLayout rlDrugList = helper.getView(R.id.rl_drug_list);
        TextView tvMedicalTip = helper.getView(R.id.tv_medical_tip);

        // drugList must be non-null and hold at least one entry at this point, because index 0 is
        // read before any null check.
        tvYh.setText(item.drugList.get(0).margin);
        tvYhDw.setText(item.drugList.get(0).dosageUnit);
        TextView tvAddMedical = helper.getView(R.id.tv_add_medical);
        tvUpdate.setVisibility(View.GONE);
        // Type 1 shows rlYz and the cart button only for status 0 or 1. Type 2 always shows rlYz
        // and never the cart button. Other types leave both views as the reused row had them.
        switch (item.type){
            case 1:
                if (item.status==0||item.status==1){
                    rlYz.setVisibility(View.VISIBLE);
                    tvAddMedical.setVisibility(View.VISIBLE);
                }else {
                    rlYz.setVisibility(View.GONE);
                    tvAddMedical.setVisibility(View.GONE);

                }
                break;
            case 2:
                rlYz.setVisibility(View.VISIBLE);
                tvAddMedical.setVisibility(View.GONE);
                break;
        }




        ImageView ivDrugPic = helper.getView(R.id.iv_drug_pic);
        // An empty picture path falls back to a bundled drawable. Both paths apply
        // RoundedCornersTransform with 8, so every row gets the same corner treatment.
        if (!TextUtils.isEmpty(item.drugList.get(0).picture)) {
            Glide.with(ivDrugPic).load("https://resource.example/" + item.drugList.get(0).picture)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivDrugPic);
        } else {
            Glide.with(ivDrugPic).load(R.drawable.icon_drug_no_data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivDrugPic);
        }

        TextView tvSyTs = helper.getView(R.id.tv_sy_ts);

        View ivRemaining = helper.getView(R.id.iv_remaining);

        TextView tvGg = helper.getView(R.id.tv_gg);
        tvGg.setText("规格：" + item.drugList.get(0).specification);
        TextView tvNum = helper.getView(R.id.tv_num);
        // total is text; when it is empty the row shows "x0" rather than a bare "x".
        if (!TextUtils.isEmpty(item.drugList.get(0).total)) {
            tvNum.setText("x" + item.drugList.get(0).total);
        } else {
            tvNum.setText("x0");

        }

        // Status 0 shows a stopped label on the badge with shape_drug_bg at alpha 0.5 for any
        // type. Otherwise the badge is visible only for type 1 and shows the remaining-days count.
        if (item.status == 0) {
            tvSyTs.setText("已停用");

            ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
            ivRemaining.setAlpha(0.5f);

            ivRemaining.setVisibility(View.VISIBLE);
            tvSyTs.setVisibility(View.VISIBLE);
        } else {
            if (item.type == 1) {
                ivRemaining.setVisibility(View.VISIBLE);
                tvSyTs.setVisibility(View.VISIBLE);

            } else {
                ivRemaining.setVisibility(View.GONE);
                tvSyTs.setVisibility(View.GONE);
            }
            // A remainderHeaven of 3 or less picks shape_drug_sy_bg at alpha 0.6; for example, 3
            // gets that background while 4 gets shape_drug_bg at 0.5.
            if (item.drugList.get(0).remainderHeaven <= 3) {
                ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                ivRemaining.setAlpha(0.6f);

            } else {
                ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                ivRemaining.setAlpha(0.5f);


            }
            tvSyTs.setText("剩余" + item.drugList.get(0).remainderHeaven + "天");

        }



        if (item.doctorInfo != null) {//开药医生姓名显示
            if (!TextUtils.isEmpty(item.doctorInfo.docname)) {
                tvCreateDoctor.setText("开药医师:" + item.doctorInfo.docname);
                tvCreateDoctor.setVisibility(View.VISIBLE);
            } else {
                tvCreateDoctor.setVisibility(View.GONE);
            }
        } else {
            tvCreateDoctor.setVisibility(View.GONE);
        }

        // Both type branches treat the disable time and tv_yty the same way, shown only for status
        // 0, and both hide tv_ty; they differ only in whether ll_yl is shown.
        if (item.type == 1) {
            llYl.setVisibility(View.VISIBLE);
            tvTy.setVisibility(View.GONE);
            if (item.status == 0) {
                tvDisableTime.setVisibility(View.VISIBLE);
                // disableTime is concatenated directly, so a null value prints as the text "null".
                tvDisableTime.setText("停用时间:" + item.disableTime);
                tvYty.setVisibility(View.VISIBLE);
            } else {
                tvDisableTime.setVisibility(View.GONE);
                tvYty.setVisibility(View.GONE);
            }
        } else {
            llYl.setVisibility(View.GONE);
            tvTy.setVisibility(View.GONE);
            if (item.status == 0) {
                tvDisableTime.setVisibility(View.VISIBLE);
                tvDisableTime.setText("停用时间:" + item.disableTime);
                tvYty.setVisibility(View.VISIBLE);
            } else {
                tvDisableTime.setVisibility(View.GONE);
                tvYty.setVisibility(View.GONE);
            }
        }

        // Tapping ll_yz_normal flips the flag, toggles the panel and swaps between icon_yz_zc
        // (collapsed) and icon_zk_yz (expanded).
        helper.getView(R.id.ll_yz_normal).setOnClickListener(new View.OnClickListener() {//点击药物展开
            @Override
            public void onClick(View view) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    ivYzNomal.setImageResource(R.drawable.icon_yz_zc);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                } else {

                    item.setSelect(true);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivYzNomal.setImageResource(R.drawable.icon_zk_yz);
                }
            }
        });

        // Re-applies the saved expansion and icon on every bind, so a reused row does not keep the
        // previous item's panel state.
        if (item.isSelect()) {//点击之后显示全部
            helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
            ivYzNomal.setImageResource(R.drawable.icon_zk_yz);
        } else {
            helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
            ivYzNomal.setImageResource(R.drawable.icon_yz_zc);
        }

        tvCreateTime.setText(item.createTime);

        if (!TextUtils.isEmpty(item.remind)) {
            tvTx.setText("医生提醒:" + item.remind);
        } else {
            tvTx.setText("医生提醒:无");

        }

        // Missing reminder or notes text is replaced by a fixed "none" suffix, so these lines are
        // never blank.
        if (!TextUtils.isEmpty(item.attention)) {
            tvZySx.setText("注意事项:" + item.attention);
        } else {
            tvZySx.setText("注意事项:无");
        }

        if (item.drugList != null) {
            tvYzYl.setText(item.drugList.get(0).dosage + item.drugList.get(0).dosageUnit);
            tvYzYf.setText(item.drugList.get(0).method);
            tvDrugName.setText(item.drugList.get(0).drugName);

            // buyered 0 enables the button with the add label. Any other value shows the
            // already-added style and disables the view, so taps on it do not reach
            // onAddMedicalClick.
            if (item.drugList.get(0).buyered == 0) {
                tvAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
                tvAddMedical.setText("加入购物车");
                tvAddMedical.setTextColor(mContext.getResources().getColor(R.color.color_0fb884));
                tvAddMedical.setEnabled(true);
            } else {
                tvAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_ty_bg));
                tvAddMedical.setText("已加入购物车");
                tvAddMedical.setTextColor(mContext.getResources().getColor(R.color.color_7f8081));
                tvAddMedical.setEnabled(false);

            }


        }

        // Type 1 labels tvYyPl as a frequency and fills tvYl with the frequency value. Type 2
        // reuses tvYyPl for a scheduled send time and hides tvYl.
        switch (item.type) {

            case 1:
                tvYl.setVisibility(View.VISIBLE);
                if (item.drugList != null) {
                    tvYyPl.setText("用药频率:" + item.drugList.get(0).frequencyStr);
                }
                tvTx.setVisibility(View.VISIBLE);
                List<DrugDetailBjList> drugList = item.drugList;

                if (drugList != null && drugList.get(0).frequency != null) {
                    tvYl.setText(item.drugList.get(0).frequency.value + "");
                } else {
                    tvYl.setText("");
                }

                break;
            case 2:
                tvYl.setVisibility(View.GONE);
                if (item.drugList != null) {
                    tvYyPl.setText("预约发送时间:" + item.drugList.get(0).frequencyStr);
                }
                tvTx.setVisibility(View.VISIBLE);
                String frequencyStr = item.drugList != null ? item.drugList.get(0).frequencyStr : null;
                if (!TextUtils.isEmpty(frequencyStr)) {
                    // the last five characters of the frequency text, or all of it when shorter
                    String result = frequencyStr.substring(Math.max(0, frequencyStr.length() - 5));
                    if (!TextUtils.isEmpty(result)) {
                        tvYl.setText(result);
                    }
                }
                tvYzName.setTextColor(Color.parseColor("#999999"));

                break;
        }


        // getLayoutPosition is read when the tap happens, not when the row was bound, so the
        // reported position follows later list changes.
        helper.getView(R.id.tv_ty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onTyClick(view, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onUpdateClick(view, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onDeleteClick(view, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.tv_add_medical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAddMedicalClick(v, helper.getLayoutPosition());
            }
        });
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    public void setListener(OnMedicalItemClickListener listener) {
        this.listener = listener;
    }

    public OnMedicalItemClickListener listener;

    /**
     * Each callback gets the tapped view and the holder's layout position, which the caller can
     * use to look up the item.
     */
    public interface OnMedicalItemClickListener {
        void onTyClick(View view, int position);

        void onUpdateClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onAddMedicalClick(View view, int position);
    }


}
