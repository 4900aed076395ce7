/*
 * Binds each MedicalNewListV3Bean row of a history list, deciding the whole layout from the first
 * entry of item.data, so item.data must be non-empty. When that entry's medicineType is
 * chinese_granule or chinese_herbal, convert fills the Chinese prescription block and hides the
 * western one. Otherwise it fills the western block, which shows one drug inline or, for several
 * entries, a nested horizontal MoreDrugAdapter list. Expand state lives in the first entry's
 * select flag, so a recycled row is restored on rebind. Button taps go to the OnItemClickListener
 * with the row's layout position at tap time.
 */
package com.sellalin.user.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.sellalin.user.bean.DrugEditBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicalMoreListActivity;
import com.sellalin.user.utils.Tools;
import com.sellalin.user.view.RoundedCornerCenterCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史医嘱
 */
public class HisYzNewAdapter extends BaseQuickAdapter<MedicalNewListV3Bean, BaseViewHolder> {

    /**
     * Replaced on every bind of a multi-entry western row, so it refers only to the most recently
     * bound row's nested adapter; each nested RecyclerView keeps its own adapter through
     * setAdapter.
     */
    private MoreDrugAdapter mHomeDoctorAdapter;
    /**
     * May stay null; every click handler below checks it before forwarding, so taps are ignored
     * until setOnItemClickListener is called.
     */
    public OnItemClickListener mOnItemClickListener;
    /**
     * Rebuilt from scratch on each nested-list tap and handed to the started activity as a string
     * list extra.
     */
    private ArrayList<String> medicalIds;
    /**
     * Overwritten on each multi-entry bind; every nested RecyclerView gets a fresh horizontal
     * manager.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Holds the tag adapter created for the most recently bound Chinese row.
     */
    private TagAdapter mAdapter;

    /**
     * The layout must contain every view id looked up in convert, Chinese and western alike,
     * because all lookups run before the branch is chosen.
     */
    public HisYzNewAdapter(int layoutResId, List<MedicalNewListV3Bean> data) {
        super(layoutResId, data);
    }

    /**
     * Each callback receives the tapped view and helper.getLayoutPosition() read at tap time, so
     * the position matches the row's current place even if items moved after binding.
     */
    public interface OnItemClickListener {
        void onItemTyClick(View view, int position);
        void onItemXgClick(View view, int position);
        void onItemDeleteClick(View view, int position);
        void onItemAddAllMedicalClick(View view, int position);
        void onItemAddMedicalClick(View view, int position);
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Called by BaseQuickAdapter for each row as it is bound or rebound. Holders are recycled, so
     * most views are set to visible or gone in both arms of their condition to avoid carrying
     * state over from the previous row.
     */
    @Override
    protected void convert(BaseViewHolder helper, MedicalNewListV3Bean item) {
        // All views are fetched up front, before the Chinese or western branch is chosen; a layout
        // missing any id would make its later use fail.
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
        ImageView ivYzNormal = helper.getView(R.id.iv_yz_normal);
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
        TextView tvAddMedical = helper.getView(R.id.tv_add_medical);
        TextView tvAllAddMedical = helper.getView(R.id.tv_all_add_medical);
        LinearLayout llWesternMedical = helper.getView(R.id.ll_western_medical);
        LinearLayout llChinaMedical = helper.getView(R.id.ll_china_medical);

        //中药处方
        TextView tvZhongyaoCreateTime = helper.getView(R.id.tv_zhongyao_create_time);
        TagFlowLayout flJj = helper.getView(R.id.fl_jj);
        ImageView ivChina = helper.getView(R.id.iv_china_right);
        TextView tvChinaFf = helper.getView(R.id.tv_china_ff);
        LinearLayout rlChinaDetail = helper.getView(R.id.rl_china_detail);
        TextView tvChinaJjFs = helper.getView(R.id.tv_china_jj_fs);
        TextView tvChinaRemind = helper.getView(R.id.tv_china_remind);
        TextView tvBuyIsValue = helper.getView(R.id.tv_buy_is_value);
        TextView tvChinaAddCarShop = helper.getView(R.id.tv_china_add_car_shop);
        TextView tvDrugValue = helper.getView(R.id.tv_drug_value);
        TextView tvJyFs = helper.getView(R.id.tv_jy_fs);
        TextView tvYzTx = helper.getView(R.id.tv_yz_tx);
        TextView tvChinaYty = helper.getView(R.id.tv_china_yty);
        TextView tvYzStatus = helper.getView(R.id.tv_yz_status);

        //中药处方
        if ("chinese_granule".equals(item.data.get(0).medicineType) || "chinese_herbal".equals(item.data.get(0).medicineType)) {
            // Only the first entry is read for a Chinese prescription; its chineseInfo must be
            // non-null because its fields are read without checks.
            MedicalListV3Bean chineseBean = item.data.get(0);
            llChinaMedical.setVisibility(View.VISIBLE);
            llWesternMedical.setVisibility(View.GONE);
            tvZhongyaoCreateTime.setText(chineseBean.createTime);
            // Captured by the anonymous TagAdapter below to inflate one tag view per drug.
            LayoutInflater mInflater = LayoutInflater.from(mContext);

            // One tag per DrugEditBean in chineseInfo.drugs, built as name, space, quantity and
            // "g"; drug "A" with quantity 10 gives "A 10g". Tags inflate against flJj without
            // attaching, leaving attachment to the flow layout.
            flJj.setAdapter(mAdapter = new TagAdapter<DrugEditBean>(chineseBean.chineseInfo.drugs) {
                @Override
                public View getView(FlowLayout parent, int position, DrugEditBean s) {
                    TextView tvTag = (TextView) mInflater.inflate(R.layout.item_drug_tag, flJj, false);
                    tvTag.setText(s.drugName + " " + s.quantity + "g");
                    return tvTag;
                }
            });

            // Only medication equal to "oral" takes the reminder-and-decoction path; any other
            // value, null included, takes the external-use path in the else arm.
            if ("oral".equals(chineseBean.chineseInfo.medication)) {
                //内服
                tvChinaRemind.setText("");
                if (chineseBean.chineseInfo.medicalAdviceRemind != null) {
                    // Builds the reminder from the taboo list, the time list and the supplement,
                    // joining present parts with ";". Taboos only with supplement S gives "T;S",
                    // times only gives "M", and both lists plus S gives "T;M;S". Both lists are
                    // read with size(), so they must be non-null.
                    if (chineseBean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() != 0 || chineseBean.chineseInfo.medicalAdviceRemind.medicationTimes.size() != 0) {
                        if (chineseBean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() != 0 && chineseBean.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                            if (TextUtils.isEmpty(chineseBean.chineseInfo.medicalAdviceRemind.supplement)) {
                                tvChinaRemind.setText(Tools.listToStringAdapter(chineseBean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos));
                            } else {
                                tvChinaRemind.setText(Tools.listToStringAdapter(chineseBean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos) + ";" + chineseBean.chineseInfo.medicalAdviceRemind.supplement);
                            }
                        } else if (chineseBean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() == 0 && chineseBean.chineseInfo.medicalAdviceRemind.medicationTimes.size() != 0) {
                            if (TextUtils.isEmpty(chineseBean.chineseInfo.medicalAdviceRemind.supplement)) {
                                tvChinaRemind.setText(Tools.listToStringAdapter(chineseBean.chineseInfo.medicalAdviceRemind.medicationTimes));
                            } else {
                                tvChinaRemind.setText(Tools.listToStringAdapter(chineseBean.chineseInfo.medicalAdviceRemind.medicationTimes) + ";" + chineseBean.chineseInfo.medicalAdviceRemind.supplement);
                            }
                        } else if (TextUtils.isEmpty(chineseBean.chineseInfo.medicalAdviceRemind.supplement)) {
                            // Reached only when both lists are non-empty and the supplement is
                            // empty, giving taboos then times, e.g. "T;M".
                            tvChinaRemind.setText(Tools.listToStringAdapter(chineseBean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos)
                                    + ";" + Tools.listToStringAdapter(chineseBean.chineseInfo.medicalAdviceRemind.medicationTimes));
                        } else {
                            tvChinaRemind.setText(Tools.listToStringAdapter(chineseBean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos)
                                    + ";" + Tools.listToStringAdapter(chineseBean.chineseInfo.medicalAdviceRemind.medicationTimes)
                                    + ";" + chineseBean.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    } else {
                        // Both lists are empty here, so only a non-empty supplement is shown;
                        // otherwise the text stays as cleared above.
                        if (!TextUtils.isEmpty(chineseBean.chineseInfo.medicalAdviceRemind.supplement)) {
                            tvChinaRemind.setText(chineseBean.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    }
                }

                // Herbal prescriptions map decoctSetting to a label: "all_can" and "self" have
                // their own texts, and any other value, null included, shows the third. Granules
                // skip the setting and show the oral label under the method-of-use caption.
                if ("chinese_herbal".equals(chineseBean.medicineType)) {
                    if ("all_can".equals(chineseBean.chineseInfo.decoctSetting)) {
                        tvChinaJjFs.setText("自煎代煎均可");
                    } else if ("self".equals(chineseBean.chineseInfo.decoctSetting)) {
                        tvChinaJjFs.setText("自煎");
                    } else {
                        tvChinaJjFs.setText("代煎");
                    }
                    tvJyFs.setText("煎药方式：");
                } else {
                    tvJyFs.setText("用药方式：");
                    tvChinaJjFs.setText("口服");
                }
                tvYzTx.setText("医嘱提醒：");

            } else {
                // The non-oral path shows medicationDesc as the reminder text, with the
                // external-use label and usage-note captions.
                tvChinaRemind.setText(chineseBean.chineseInfo.medicationDesc);
                tvChinaJjFs.setText("外用");
                tvJyFs.setText("用药方式：");
                tvYzTx.setText("用药说明：");
            }

            // The doctor name appears only when doctorInfo exists and docname is non-empty; both
            // other cases hide the view so a recycled row shows no old name.
            if (item.data.get(0).doctorInfo != null) {
                if (!TextUtils.isEmpty(item.data.get(0).doctorInfo.docname)) {
                    tvBuyIsValue.setText(item.data.get(0).doctorInfo.docname);
                    tvBuyIsValue.setVisibility(View.VISIBLE);
                } else {
                    tvBuyIsValue.setVisibility(View.GONE);
                }
            } else {
                tvBuyIsValue.setVisibility(View.GONE);
            }
            // Flips the first entry's select flag and updates arrow and detail panel at once. The
            // flag lives on the bean, so the block below restores the same state when the row is
            // rebound.
            helper.getView(R.id.rl_china_zk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //已选中再次点击
                    if (item.data.get(0).isSelect()) {
                        item.data.get(0).setSelect(false);
                        ivChina.setImageResource(R.drawable.icon_yz_zc);
                        rlChinaDetail.setVisibility(View.GONE);
                    } else {
                        item.data.get(0).setSelect(true);
                        rlChinaDetail.setVisibility(View.VISIBLE);
                        ivChina.setImageResource(R.drawable.icon_zk_yz);
                    }
                }
            });

            // Restores the expand state from the bean on every bind, because the click handler
            // only changes views of the holder bound at tap time.
            if (item.data.get(0).isSelect()) {
                rlChinaDetail.setVisibility(View.VISIBLE);
                ivChina.setImageResource(R.drawable.icon_zk_yz);
            } else {
                rlChinaDetail.setVisibility(View.GONE);
                ivChina.setImageResource(R.drawable.icon_yz_zc);
            }

            //是否显示处方
            if (!chineseBean.chineseInfo.isPrescriptionVisible) {
                // When isPrescriptionVisible is false the extra tvDrugValue view shows and the
                // per-day count is not given as a number; when true it reads e.g.
                // "共7剂,每日1剂,1剂分2次服用" for doseTotalNumber 7 and doseSeveralTime 2.
                tvDrugValue.setVisibility(View.VISIBLE);
                tvChinaFf.setText("共" + chineseBean.chineseInfo.doseTotalNumber + "剂,每日*剂,1剂分" + chineseBean.chineseInfo.doseSeveralTime + "次服用");
            } else {
                tvDrugValue.setVisibility(View.GONE);
                tvChinaFf.setText("共" + chineseBean.chineseInfo.doseTotalNumber + "剂,每日1剂,1剂分" + chineseBean.chineseInfo.doseSeveralTime + "次服用");
            }

            //加入购物车
            if (item.data.get(0).buyered == 0) {
                // buyered equal to 0 enables the add-to-cart button in green; any other value
                // disables it, greys it and shows the already-added text.
                tvChinaAddCarShop.setEnabled(true);
                tvChinaAddCarShop.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
                tvChinaAddCarShop.setText("加入购物车");
                tvChinaAddCarShop.setTextColor(mContext.getResources().getColor(R.color.color_0fb884));
            } else {
                tvChinaAddCarShop.setEnabled(false);
                tvChinaAddCarShop.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_ty_bg));
                tvChinaAddCarShop.setText("已加入购物车");
                tvChinaAddCarShop.setTextColor(mContext.getResources().getColor(R.color.color_7f8081));
            }

            // Uses the same onItemAddMedicalClick callback as the western single add button, so
            // the listener must tell the two apart from the row's own data.
            tvChinaAddCarShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemAddMedicalClick(v, helper.getLayoutPosition());
                    }
                }
            });

            // Status 0 shows the stopped marker for Chinese rows; any other status hides it.
            if (item.data.get(0).status == 0) {
                tvChinaYty.setVisibility(View.VISIBLE);
            } else {
                tvChinaYty.setVisibility(View.GONE);
            }

        } else {


        //如果是西药
        if (item.data.get(0).drugList.size() > 0) {
            // The western branch needs a non-null, non-empty drugList on the first entry. Type 1
            // shows the long-term label and any other type the temporary one.
            if (item.data.get(0).type == 1) {
                tvYzStatus.setText("医嘱类型:长期医嘱");
            } else {
                tvYzStatus.setText("医嘱类型:临时医嘱");
            }
            // Swapped against the Chinese block so a recycled holder shows only one of the two.
            llChinaMedical.setVisibility(View.GONE);
            llWesternMedical.setVisibility(View.VISIBLE);
            // The detail block and the single add-to-cart button appear only for type 1 or 2 with
            // status 0 or 1. rlYz additionally needs a single-entry row. Other types hide both.
            if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                if (item.data.get(0).status == 0 || item.data.get(0).status == 1) {
                    if (item.data.size() == 1) {
                        rlYz.setVisibility(View.VISIBLE);
                    } else {
                        rlYz.setVisibility(View.GONE);
                    }
                    tvAddMedical.setVisibility(View.VISIBLE);
                } else {
                    rlYz.setVisibility(View.GONE);
                    tvAddMedical.setVisibility(View.GONE);
                }
            } else {
                rlYz.setVisibility(View.GONE);
                tvAddMedical.setVisibility(View.GONE);
            }

            // Hidden on every western bind, whatever the type or status.
            tvUpdate.setVisibility(View.GONE);

            // Balance and its unit come from the first drug of the first entry, even when the row
            // holds several entries.
            tvYh.setText(item.data.get(0).drugList.get(0).margin);
            tvYhDw.setText(item.data.get(0).drugList.get(0).dosageUnit);
            ImageView ivDrugPic = helper.getView(R.id.iv_drug_pic);

            // A non-empty picture is treated as a path under a fixed base address; otherwise a
            // bundled placeholder loads. Both get the same 8-radius rounded crop so the two cases
            // look alike.
            if (!TextUtils.isEmpty(item.data.get(0).drugList.get(0).picture)) {
                Glide.with(ivDrugPic)
                        .load("https://resource.app-host.example/" + item.data.get(0).drugList.get(0).picture)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(ivDrugPic);
            } else {
                Glide.with(ivDrugPic)
                        .load(R.drawable.icon_drug_no_data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(ivDrugPic);
            }

            TextView tvSyTs = helper.getView(R.id.tv_sy_ts);
            View ivRemaining = helper.getView(R.id.iv_remaining);
            TextView tvGg = helper.getView(R.id.tv_gg);
            // The spec text is concatenated as is, so a null specification shows as the word null
            // after the caption.
            tvGg.setText("规格：" + item.data.get(0).drugList.get(0).specification);

            TextView tvNum = helper.getView(R.id.tv_num);
            // total is text; a value of "30" shows "x30", while null or empty shows "x0".
            if (!TextUtils.isEmpty(item.data.get(0).drugList.get(0).total)) {
                tvNum.setText("x" + item.data.get(0).drugList.get(0).total);
            } else {
                tvNum.setText("x" + 0);
            }

            //剩余天数
            if (item.data.get(0).status == 0) {
                // Status 0 shows the stopped label with the plain background at alpha 0.5 and
                // forces both views visible, whatever the type.
                tvSyTs.setText("已停用");
                ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                ivRemaining.setAlpha(0.5f);
                ivRemaining.setVisibility(View.VISIBLE);
                tvSyTs.setVisibility(View.VISIBLE);
            } else {
                // For types other than 1 and 2, the remaining-days views are hidden. Their text
                // and background are still set below.
                if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                    ivRemaining.setVisibility(View.VISIBLE);
                    tvSyTs.setVisibility(View.VISIBLE);
                } else {
                    ivRemaining.setVisibility(View.GONE);
                    tvSyTs.setVisibility(View.GONE);
                }

                // Three days or fewer, zero and negatives included, selects the warning background
                // at alpha 0.6; e.g. 3 is highlighted and 4 uses the plain background at 0.5.
                if (item.data.get(0).drugList.get(0).remainderHeaven <= 3) {
                    ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                    ivRemaining.setAlpha(0.6f);
                } else {
                    ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                    ivRemaining.setAlpha(0.5f);
                }
                tvSyTs.setText("剩余" + item.data.get(0).drugList.get(0).remainderHeaven + "天");
            }

            // One entry shows the inline drug, the expand arrow and an enabled expand row. Several
            // entries hide those, show the add-all button and build the nested list, and disable
            // the expand row so its tap handler never fires.
            if (item.data.size() == 1) {
                rlDrug.setVisibility(View.GONE);
                llDrug.setVisibility(View.VISIBLE);
                tvAllAddMedical.setVisibility(View.GONE);
                ivYzNormal.setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_yz_normal).setEnabled(true);
            } else {
                rlDrug.setVisibility(View.VISIBLE);
                llDrug.setVisibility(View.GONE);
                tvAllAddMedical.setVisibility(View.VISIBLE);
                ivYzNormal.setVisibility(View.GONE);
                helper.getView(R.id.ll_yz_normal).setEnabled(false);
                // A new MoreDrugAdapter is created on each bind over the same item.data list, laid
                // out horizontally with nested scrolling off.
                mHomeDoctorAdapter = new MoreDrugAdapter(R.layout.item_image_yz, item.data);
                layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                rcDrugList.setLayoutManager(layoutManager);
                rcDrugList.setNestedScrollingEnabled(false);
                rcDrugList.setHasFixedSize(true);
                rcDrugList.setAdapter(mHomeDoctorAdapter);
                mHomeDoctorAdapter.notifyDataSetChanged();
                // Shows the entry count, e.g. three entries give "共3件".
                tvDrugNum.setText("共" + item.data.size() + "件");
                // A tap on any nested item, whatever its position, opens MyMedicalMoreListActivity
                // with the ids of every entry in the row as strings; entries with ids 12 and 15
                // send ["12","15"].
                mHomeDoctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (item != null) {
                            medicalIds = new ArrayList<>();
                            medicalIds.clear();
                            for (int i = 0; i < item.data.size(); i++) {
                                medicalIds.add(item.data.get(i).id + "");
                            }
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("medicalIds", medicalIds);
                            intent.setClass(mContext, MyMedicalMoreListActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }

            //开药医师
            if (item.data.get(0).doctorInfo != null) {
                // Same rule as the Chinese branch: prefixed doctor name only when doctorInfo and a
                // non-empty docname exist.
                if (!TextUtils.isEmpty(item.data.get(0).doctorInfo.docname)) {
                    tvCreateDoctor.setText("开药医师:" + item.data.get(0).doctorInfo.docname);
                    tvCreateDoctor.setVisibility(View.VISIBLE);
                } else {
                    tvCreateDoctor.setVisibility(View.GONE);
                }
            } else {
                tvCreateDoctor.setVisibility(View.GONE);
            }

            // Types 1 and 2 show llYl and hide tvTy; for those, status 0 also shows the stop time
            // and stopped marker. Other types only hide the stop time and marker here.
            if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                llYl.setVisibility(View.VISIBLE);
                tvTy.setVisibility(View.GONE);
                if (item.data.get(0).status == 0) {
                    tvDisableTime.setVisibility(View.VISIBLE);
                    tvDisableTime.setText("停用时间:" + item.data.get(0).disableTime);
                    tvYty.setVisibility(View.VISIBLE);
                } else {
                    tvDisableTime.setVisibility(View.GONE);
                    tvYty.setVisibility(View.GONE);
                }
            } else {
                tvDisableTime.setVisibility(View.GONE);
                tvYty.setVisibility(View.GONE);
            }

            // Same expand toggle as the Chinese block, on the first entry's select flag; the
            // expand row is disabled for multi-entry rows, so only single-entry rows react.
            helper.getView(R.id.ll_yz_normal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //已选中再次点击
                    if (item.data.get(0).isSelect()) {
                        item.data.get(0).setSelect(false);
                        ivYzNormal.setImageResource(R.drawable.icon_yz_zc);
                        helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    } else {
                        item.data.get(0).setSelect(true);
                        helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                        ivYzNormal.setImageResource(R.drawable.icon_zk_yz);

                    }
                }
            });

            // Restores the western expand panel and arrow from the bean on each bind.
            if (item.data.get(0).isSelect()) {
                helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                ivYzNormal.setImageResource(R.drawable.icon_zk_yz);
            } else {
                helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                ivYzNormal.setImageResource(R.drawable.icon_yz_zc);
            }


            tvCreateTime.setText(item.data.get(0).createTime);

            // An empty or null remind shows the caption followed by the "none" text, not a blank
            // value.
            if (!TextUtils.isEmpty(item.data.get(0).remind)) {
                tvTx.setText("医生提醒:" + item.data.get(0).remind);
            } else {
                tvTx.setText("医生提醒:" + "无");
            }

            if (!TextUtils.isEmpty(item.data.get(0).attention)) {
                tvZySx.setText("注意事项:" + item.data.get(0).attention);
            } else {
                tvZySx.setText("注意事项:" + "无");
            }

            //获取用法药量
            if (item.data.get(0).drugList != null) {
                // Dosage and unit are joined with no space, so dosage 2 and unit "mg" give "2mg";
                // method and name come from the same first drug.
                tvYzYl.setText(item.data.get(0).drugList.get(0).dosage + item.data.get(0).drugList.get(0).dosageUnit);
                tvYzYf.setText(item.data.get(0).drugList.get(0).method);
                tvDrugName.setText(item.data.get(0).drugList.get(0).drugName);

                // The copy only supplies the loop bound; the loop reads item.data, which has the
                // same size.
                List<MedicalListV3Bean> homeBeans = new ArrayList<>(item.data);

                //处理购物车
                boolean isBuy = false;

                // The cart buttons stay active if any entry's first drug has buyered 0; flags
                // [1,0,1] stop at index 1 and enable them, all 1 disables them. Every entry needs
                // a non-empty drugList.
                for (int i = 0; i < homeBeans.size(); i++) {
                    if (item.data.get(i).drugList.get(0).buyered == 0) {
                        isBuy = true;
                        break;
                    }
                }

                // The add-all and single add buttons share one enabled state, text and colour,
                // both from the flag computed above.
                if (isBuy) {
                    tvAllAddMedical.setEnabled(true);
                    tvAllAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
                    tvAllAddMedical.setText("加入购物车");
                    tvAllAddMedical.setTextColor(mContext.getResources().getColor(R.color.color_0fb884));
                    tvAddMedical.setEnabled(true);
                    tvAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
                    tvAddMedical.setText("加入购物车");
                    tvAddMedical.setTextColor(mContext.getResources().getColor(R.color.color_0fb884));
                } else {
                    tvAllAddMedical.setEnabled(false);
                    tvAllAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_ty_bg));
                    tvAllAddMedical.setText("已加入购物车");
                    tvAllAddMedical.setTextColor(mContext.getResources().getColor(R.color.color_7f8081));
                    tvAddMedical.setEnabled(false);
                    tvAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_ty_bg));
                    tvAddMedical.setText("已加入购物车");
                    tvAddMedical.setTextColor(mContext.getResources().getColor(R.color.color_7f8081));

                }
            }

            // Types 1 and 2 show the schedule caption and frequencyStr; any other type clears both
            // texts, and tvYl visibility is not changed on that path.
            if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                tvYl.setVisibility(View.VISIBLE);

                if (item.data.get(0).drugList != null) {
                    tvYyPl.setText("执行时间:" + item.data.get(0).drugList.get(0).frequencyStr);
                }

                // Made visible only for types 1 and 2; for other types this method leaves tvTx
                // visibility as the layout or a prior bind set it.
                tvTx.setVisibility(View.VISIBLE);
                if (item.data.get(0).drugList != null) {
                    if (item.data.get(0).drugList.get(0).frequency != null) {
                        // frequency.value is turned into text by concatenation. A null frequency
                        // clears tvYl.
                        tvYl.setText(item.data.get(0).drugList.get(0).frequency.value + "");
                    } else {
                        tvYl.setText("");
                    }
                }
            } else {
                tvYyPl.setText("");
                tvYl.setText("");
            }

            // Handlers are reattached on each bind and read the layout position only at tap time,
            // so a recycled holder reports its current row.
            helper.getView(R.id.tv_ty).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemTyClick(v, helper.getLayoutPosition());
                    }
                }
            });

            helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemXgClick(v, helper.getLayoutPosition());
                    }
                }
            });

            // Delete visibility is never set in this adapter; it follows the layout.
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemDeleteClick(v, helper.getLayoutPosition());
                    }
                }
            });

            // Add-all has its own callback, separate from the single add button's
            // onItemAddMedicalClick.
            helper.getView(R.id.tv_all_add_medical).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemAddAllMedicalClick(v, helper.getLayoutPosition());
                    }
                }
            });

            // Shares onItemAddMedicalClick with the Chinese add-to-cart button; only western
            // single-entry rows of type 1 or 2 with status 0 or 1 show it.
            helper.getView(R.id.tv_add_medical).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemAddMedicalClick(v, helper.getLayoutPosition());
                    }
                }
            });
        }
        }
    }


}
