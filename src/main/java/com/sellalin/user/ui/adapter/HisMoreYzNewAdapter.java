/*
 * Binds each MedicalListV3Bean to one row, reading every drug detail from the first entry of the
 * item's drugList. convert chooses which blocks show from the item's type (1, 2 or any other) and
 * its status (0 or not), loads the drug picture with Glide, and fills the labelled text fields.
 * The open or closed state of the expandable panel is stored in the bean's select flag, so a
 * recycled row gets it back on rebind. The click handler flips that flag in place. The four action
 * buttons report the clicked view and the row's layout position through OnItemClickListener, and
 * taps are ignored until setOnItemClickListener supplies one.
 */
package com.sellalin.user.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.ArrayList;
import java.util.List;

public class HisMoreYzNewAdapter extends BaseQuickAdapter<MedicalListV3Bean, BaseViewHolder> {

    private LinearLayoutManager layoutManager;
    private MoreDrugAdapter mHomeDoctorAdapter;
    /**
     * Stays null until setOnItemClickListener is called. Every button handler checks it first, so
     * taps before that do nothing.
     */
    public OnItemClickListener mOnItemClickListener;
    private ArrayList<String> medicalIds;

    /**
     * Each callback receives the row's layout position read when the tap happens, not when the row
     * was bound, so it still matches the data after rows above it are inserted or removed.
     */
    public interface OnItemClickListener {
        void onItemTyClick(View view, int layoutPosition);

        void onItemXgClick(View view, int layoutPosition);

        void onItemDeleteClick(View view, int layoutPosition);

        void onItemAddMedicalClick(View view, int layoutPosition);
    }

    /**
     * layoutResId must inflate a layout that holds every view id convert looks up, because the
     * returned views are used without a null check.
     */
    public HisMoreYzNewAdapter(int layoutResId, List<MedicalListV3Bean> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Runs on every bind of a recycled row. That is why each branch below sets visibility both
     * ways: a view left alone would keep the state it had for the previous item.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MedicalListV3Bean item) {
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
        ImageView ivSelect = helper.getView(R.id.iv_yz_normal);
        TextView tvDisableTime = helper.getView(R.id.tv_disable_time);
        TextView tvYty = helper.getView(R.id.tv_yty);
        LinearLayout llYl = helper.getView(R.id.ll_yl);
        RecyclerView rcDrugList = helper.getView(R.id.rc_drug_list);
        RelativeLayout rlDrug = helper.getView(R.id.rl_drug);
        LinearLayout llDrug = helper.getView(R.id.ll_drug);
        TextView tvDrugNum = helper.getView(R.id.tv_drug_num);
        TextView tvYh = helper.getView(R.id.tv_yh);
        TextView tvYhDw = helper.getView(R.id.tv_yh_dw);
        RelativeLayout rlDrugList = helper.getView(R.id.rl_drug_list);
        TextView tvMedicalTip = helper.getView(R.id.tv_medical_tip);

        // The item's drugList must hold at least one entry. This line and most of the ones below
        // read index 0 with no size check.
        tvYh.setText(item.drugList.get(0).margin);
        tvYhDw.setText(item.drugList.get(0).dosageUnit);

        TextView tvAddMedical = helper.getView(R.id.tv_add_medical);
        // tvUpdate is hidden on every bind, so its click handler further down is reached only if
        // other code makes it visible.
        tvUpdate.setVisibility(View.GONE);
        // Type 1 shows the order block and add-to-cart button only for status 0 or 1. Type 2
        // always shows the block but never the button. Other types show neither.
        if (item.type == 1) {
            if (item.status == 0 || item.status == 1) {
                rlYz.setVisibility(View.VISIBLE);
                tvAddMedical.setVisibility(View.VISIBLE);
            } else {
                rlYz.setVisibility(View.GONE);
                tvAddMedical.setVisibility(View.GONE);
            }
        } else if (item.type == 2) {
            rlYz.setVisibility(View.VISIBLE);
            tvAddMedical.setVisibility(View.GONE);
        } else {
            rlYz.setVisibility(View.GONE);
            tvAddMedical.setVisibility(View.GONE);
        }
        ImageView ivDrugPic = helper.getView(R.id.iv_drug_pic);
        // A non-empty picture path is appended to a fixed resource host. A null or empty one falls
        // back to the placeholder drawable. Both cases get the same 8-radius rounded crop, so
        // every row's image has the same shape.
        if (!TextUtils.isEmpty(item.drugList.get(0).picture)) {
            Glide.with(ivDrugPic).load("https://resource.host.example/" + item.drugList.get(0).picture)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(ivDrugPic);
        } else {
            Glide.with(ivDrugPic).load(R.drawable.icon_drug_no_data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                    .into(ivDrugPic);
        }
        TextView tvSyTs = helper.getView(R.id.tv_sy_ts);
        View ivRemaining = helper.getView(R.id.iv_remaining);
        TextView tvGg = helper.getView(R.id.tv_gg);
        tvGg.setText("规格：" + item.drugList.get(0).specification);
        TextView tvNum = helper.getView(R.id.tv_num);
        // An empty or null total shows as "x0". A total of "3" shows as "x3".
        if (!TextUtils.isEmpty(item.drugList.get(0).total)) {
            tvNum.setText("x" + item.drugList.get(0).total);
        } else {
            tvNum.setText("x" + "0");
        }
        // Status 0 shows the stopped label on the plain background at 0.5 alpha for every type.
        // Any other status shows a remaining-days badge, which is visible only for type 1. A
        // remainderHeaven of 3 or less switches to the warning background at 0.6 alpha, so 3 is
        // highlighted and 4 is not. For other types the text is still set, only hidden.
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
            if (item.drugList.get(0).remainderHeaven <= 3) {
                ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                ivRemaining.setAlpha(0.6f);
            } else {
                ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                ivRemaining.setAlpha(0.5f);
            }
            tvSyTs.setText("剩余" + item.drugList.get(0).remainderHeaven + "天");
        }

        // The prescribing-doctor line appears only when doctorInfo is present and its docname is
        // non-empty. Every other case hides it.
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
        // Both branches treat status the same way: status 0 shows the disable time and its tag,
        // and any other status hides them. The type decides only whether llYl shows. tvTy is
        // hidden in both branches.
        if (item.type == 1) {
            llYl.setVisibility(View.VISIBLE);
            tvTy.setVisibility(View.GONE);
            if (item.status == 0) {
                tvDisableTime.setVisibility(View.VISIBLE);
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
        // The tap updates the bean's flag, icon and panel directly without notifying the adapter.
        // Because the flag lives on the bean, the block below restores the same state whenever
        // this item is bound again.
        helper.getView(R.id.ll_yz_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    ivSelect.setImageResource(R.drawable.icon_yz_zc);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                } else {
                    item.setSelect(true);
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.drawable.icon_zk_yz);
                }
            }
        });
        // The stored flag is applied again here because a recycled row may still show the previous
        // item's panel as open.
        if (item.isSelect()) {
            helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
            ivSelect.setImageResource(R.drawable.icon_zk_yz);
        } else {
            helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
            ivSelect.setImageResource(R.drawable.icon_yz_zc);
        }
        tvCreateTime.setText(item.createTime);
        // An empty or null remind shows the label followed by a fixed fallback word. The attention
        // field below follows the same rule.
        if (!TextUtils.isEmpty(item.remind)) {
            tvTx.setText("医生提醒:" + item.remind);
        } else {
            tvTx.setText("医生提醒:" + "无");
        }
        if (!TextUtils.isEmpty(item.attention)) {
            tvZySx.setText("注意事项:" + item.attention);
        } else {
            tvZySx.setText("注意事项:" + "无");
        }
        if (item.drugList != null) {
            tvYzYl.setText(item.drugList.get(0).dosage + item.drugList.get(0).dosageUnit);
            tvYzYf.setText(item.drugList.get(0).method);
            tvDrugName.setText(item.drugList.get(0).drugName);
            // A buyered value of 0 gives the active add-to-cart button. Any other value greys it
            // out and disables it, so taps on it no longer reach onItemAddMedicalClick.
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


        // Type 1 shows frequency.value in tvYl. Type 2 hides tvYl but still fills it from the send
        // time. Other types clear both texts.
        if (item.type == 1) {
            tvYzName.setTextColor(Color.parseColor("#666666"));
            tvYl.setVisibility(View.VISIBLE);
            if (item.drugList != null) {
                tvYyPl.setText("用药频率:" + item.drugList.get(0).frequencyStr);
            }
            tvTx.setVisibility(View.VISIBLE);
            // A missing frequency object leaves tvYl empty rather than showing the previous row's
            // value. The + "" turns value into text.
            if (item.drugList != null && item.drugList.get(0).frequency != null) {
                tvYl.setText(item.drugList.get(0).frequency.value + "");
            } else {
                tvYl.setText("");
            }
        } else if (item.type == 2) {
            tvYl.setVisibility(View.GONE);
            if (item.drugList != null) {
                tvYyPl.setText("预约发送时间:" + item.drugList.get(0).frequencyStr);
            }
            tvTx.setVisibility(View.VISIBLE);
            // frequencyStr is null when drugList is null, and the isEmpty check then skips the
            // substring.
            String frequencyStr = item.drugList != null ? item.drugList.get(0).frequencyStr : null;
            if (!TextUtils.isEmpty(frequencyStr)) {
                // This takes the last five characters, so "daily 08:30" gives "08:30". A string
                // shorter than five characters is taken whole.
                String time = frequencyStr.substring(Math.max(0, frequencyStr.length() - 5));
                if (!TextUtils.isEmpty(time)) {
                    tvYl.setText(time);
                }
            }
            tvYzName.setTextColor(Color.parseColor("#999999"));
        } else {
            // Other types clear both texts so a recycled row shows nothing from its previous item.
            tvYyPl.setText("");
            tvYl.setText("");
        }
        // The handlers are attached again on every bind, and each one reads the layout position at
        // tap time.
        helper.getView(R.id.tv_ty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemTyClick(view, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemXgClick(view, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemDeleteClick(view, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.tv_add_medical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemAddMedicalClick(view, helper.getLayoutPosition());
                }
            }
        });
    }
}
