/*
 * Binds each grouped medication entry of a list to one row, choosing a herbal-prescription section
 * or a Western-drug section from the medicine type of the group's first entry. BaseQuickAdapter
 * calls convert for each bound row. convert reads the row's views, fills them from item.data and
 * installs click handlers. Expand and collapse state is stored in the first entry's select flag,
 * so rebinding a recycled row restores it. Cart, update, delete and disable clicks are not handled
 * here; they are passed, with the row's layout position read at click time, to an
 * OnMedicalActionListener set through setActionListener.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugEditBean;
import com.sellalin.user.bean.MedicalAdviceRemindBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicalMoreListActivity;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.view.RoundedCornersTransform;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for groups of medication entries. Each MedicalNewListV3Bean holds its entries in
 * data, and only the first entry decides which section is shown and supplies most of the texts.
 */
public class MedicalNewListAdapter extends BaseQuickAdapter<MedicalNewListV3Bean, BaseViewHolder> {
    /**
     * Nested adapter for the horizontal drug strip. It is replaced on each bind of a multi-entry
     * group, so it holds only the one built most recently.
     */
    private MedicalListAdapter imageAdapter;
    /**
     * Layout manager paired with imageAdapter. Like that adapter, it is rebuilt on each
     * multi-entry bind and keeps only the latest instance.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Entry ids passed to MyMedicalMoreListActivity. The list is rebuilt from the clicked group's
     * entries on each strip click.
     */
    private ArrayList<String> medicalIds;
    /**
     * Tag adapter most recently installed on a herbal row's flow layout. It is reassigned on each
     * herbal bind.
     */
    private TagAdapter tagAdapter;

    /**
     * Passes the row layout and the initial list to BaseQuickAdapter. The list is annotated as
     * nullable.
     */
    public MedicalNewListAdapter(int layoutResId, @Nullable List<MedicalNewListV3Bean> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each row bind. Preconditions: item.data must be non-empty,
     * because its first entry is read before any check. A herbal first entry needs a non-null
     * chineseInfo, and any other first entry needs a non-null drugList. Holders are recycled, so
     * most branches set visibility and text for both outcomes instead of relying on layout
     * defaults.
     */
    @Override
    protected void convert(BaseViewHolder holder, final MedicalNewListV3Bean item) {
        // All views are looked up up front from one layout that contains both the herbal and the
        // Western section. Only one section is shown per row.
        TextView tvDrugName = holder.getView(R.id.tv_drug_name);
        TextView tvPatientName = holder.getView(R.id.tv_patient_name);
        TextView tvYzYf = holder.getView(R.id.tv_yz_yf);
        TextView tvYzYl = holder.getView(R.id.tv_yz_yl);
        TextView tvYyPl = holder.getView(R.id.tv_yy_pl);
        TextView tvTx = holder.getView(R.id.tv_tx);
        TextView tvZySx = holder.getView(R.id.tv_zy_sx);
        TextView tvCreateTime = holder.getView(R.id.tv_create_time);
        TextView tvCreateDoctor = holder.getView(R.id.tv_create_doctor);
        TextView tvTy = holder.getView(R.id.tv_ty);
        TextView tvUpdate = holder.getView(R.id.tv_update);
        RelativeLayout rlYz = holder.getView(R.id.rl_yz);
        TextView tvYl = holder.getView(R.id.tv_yl);
        TextView tvYzName = holder.getView(R.id.tv_yz_name);
        ImageView ivYzNormal = holder.getView(R.id.iv_yz_normal);
        TextView tvDisableTime = holder.getView(R.id.tv_disable_time);
        TextView tvYty = holder.getView(R.id.tv_yty);
        LinearLayout llYl = holder.getView(R.id.ll_yl);
        RecyclerView rcDrugList = holder.getView(R.id.rc_drug_list);
        RelativeLayout rlDrug = holder.getView(R.id.rl_drug);
        LinearLayout llDrug = holder.getView(R.id.ll_drug);
        TextView tvDrugNum = holder.getView(R.id.tv_drug_num);
        TextView tvYh = holder.getView(R.id.tv_yh);
        TextView tvYhDw = holder.getView(R.id.tv_yh_dw);
        RelativeLayout rlDrugList = holder.getView(R.id.rl_drug_list);

        TextView tvMedicalTip = holder.getView(R.id.tv_medical_tip);
        TextView tvAddMedical = holder.getView(R.id.tv_add_medical);
        TextView tvAllAddMedical = holder.getView(R.id.tv_all_add_medical);
        LinearLayout llWesternMedical = holder.getView(R.id.ll_western_medical);
        LinearLayout llChinaMedical = holder.getView(R.id.ll_china_medical);
        TextView tvZhongyaoCreateTime = holder.getView(R.id.tv_zhongyao_create_time);
        TagFlowLayout flJj = holder.getView(R.id.fl_jj);
        ImageView ivChinaRight = holder.getView(R.id.iv_china_right);
        TextView tvChinaFf = holder.getView(R.id.tv_china_ff);
        LinearLayout rlChinaDetail = holder.getView(R.id.rl_china_detail);
        TextView tvChinaJjFs = holder.getView(R.id.tv_china_jj_fs);
        TextView tvChinaRemind = holder.getView(R.id.tv_china_remind);
        TextView tvBuyIsValue = holder.getView(R.id.tv_buy_is_value);
        TextView tvChinaAddCarShop = holder.getView(R.id.tv_china_add_car_shop);
        TextView tvDrugValue = holder.getView(R.id.tv_drug_value);
        TextView tvJyFs = holder.getView(R.id.tv_jy_fs);
        TextView tvYzTx = holder.getView(R.id.tv_yz_tx);
        TextView tvChinaYty = holder.getView(R.id.tv_china_yty);
        TextView tvYzStatus = holder.getView(R.id.tv_yz_status);

        // Only the first entry's medicineType is checked. chinese_granule or chinese_herbal
        // selects the herbal section. Any other value, including null, goes to the Western branch
        // because equals is called on the literal.
        if ("chinese_granule".equals(item.data.get(0).medicineType)
                || "chinese_herbal".equals(item.data.get(0).medicineType)) {
            //开中药
            final MedicalListV3Bean medicalListV3Bean = item.data.get(0);
            // Both sections live in the same row layout, so the unused one is hidden explicitly.
            llChinaMedical.setVisibility(View.VISIBLE);
            llWesternMedical.setVisibility(View.GONE);
            tvZhongyaoCreateTime.setText(medicalListV3Bean.createTime);
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // Each drug of the prescription becomes one tag. The flow layout asks this anonymous
            // TagAdapter for one view per drug position.
            flJj.setAdapter(tagAdapter = new TagAdapter<DrugEditBean>(medicalListV3Bean.chineseInfo.drugs) {
                @Override
                public View getView(FlowLayout parent, int position, DrugEditBean drugInfoListBean) {
                    // Inflated with attachToRoot false because TagFlowLayout adds the returned
                    // view itself. The root of item_drug_tag must be a TextView for the cast to
                    // succeed.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag,
                            flJj, false);
                    // Tag text is name, a space, the quantity and "g". For example, a drug with
                    // quantity 10 shows as its name followed by " 10g".
                    tv.setText(drugInfoListBean.drugName + " " + drugInfoListBean.quantity + "g");
                    return tv;
                }
            });
            // Only the oral route builds the reminder from structured fields. Any other medication
            // value, including null, takes the else branch, which shows the free-text
            // medicationDesc.
            if ("oral".equals(medicalListV3Bean.chineseInfo.medication)) {
                //口服
                //口服 服药禁忌 ;用药时间;补充说明
                MedicalAdviceRemindBean medicalAdviceRemind = medicalListV3Bean.chineseInfo.medicalAdviceRemind;
                // When medicalAdviceRemind is null, tvChinaRemind is left empty. Both lists inside
                // it must be non-null because size() is called on them.
                tvChinaRemind.setText("");
                if (medicalAdviceRemind != null) {
                    // The reminder text joins up to three parts with ";" in a fixed order: taboos,
                    // then medication times, then supplement. Empty parts are left out. With
                    // taboos and a supplement but no times, the result is "<joined
                    // taboos>;<supplement>". When both lists are empty and the supplement is empty
                    // too, the text stays empty.
                    if (medicalAdviceRemind.duringMedicationTaboos.size() == 0 && medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                        // 医嘱提醒：补充说明
                        if (!TextUtils.isEmpty(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement))
                            tvChinaRemind.setText(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement);
                    } else if (medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() != 0 && medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                        //服药禁忌 ；补充说明
                        if (TextUtils.isEmpty(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement))
                            tvChinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos));
                        else
                            tvChinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos) + ";" + medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement);
                    } else if (medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() == 0 && medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() != 0) {
                        //用药时间  ;补充说明
                        if (TextUtils.isEmpty(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement))
                            tvChinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes));
                        else
                            tvChinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes) + ";" + medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement);
                    } else if (TextUtils.isEmpty(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement))
                        tvChinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos) + ";" + CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes));
                    else
                        tvChinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos) + ";" + CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes) + ";" + medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement);
                }

                // The herbal type shows its decoction setting. Granules take the else branch and
                // always read as oral.
                if ("chinese_herbal".equals(medicalListV3Bean.medicineType)) {//中药
                    // all_can and self each map to their own label. Any other decoctSetting,
                    // including null, shows the third label.
                    if ("all_can".equals(medicalListV3Bean.chineseInfo.decoctSetting))
                        tvChinaJjFs.setText("自煎代煎均可");
                    else if ("self".equals(medicalListV3Bean.chineseInfo.decoctSetting))
                        tvChinaJjFs.setText("自煎");
                    else
                        tvChinaJjFs.setText("代煎");
                    tvJyFs.setText("煎药方式：");
                } else {
                    tvJyFs.setText("用药方式：");
                    tvChinaJjFs.setText("口服");
                }
                // Oral rows label tvChinaRemind as a reminder. The branch below relabels the same
                // view as usage instructions.
                tvYzTx.setText("医嘱提醒：");
            } else {
                // tvChinaRemind is reused here: it holds the usage description instead of the
                // joined reminder text.
                tvChinaRemind.setText(medicalListV3Bean.chineseInfo.medicationDesc);
                tvChinaJjFs.setText("外用");
                tvJyFs.setText("用药方式：");
                tvYzTx.setText("用药说明：");
            }
            // The doctor name is shown only when doctorInfo exists and docname is non-empty. Both
            // other cases hide the view, so a recycled row never keeps an earlier name.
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
            // The toggle writes the new state into the first entry's select flag before changing
            // views, so the state outlives the holder when the row scrolls away.
            holder.getView(R.id.rl_china_zk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.data.get(0).isSelect()) {
                        item.data.get(0).setSelect(false);
                        ivChinaRight.setImageResource(R.drawable.icon_yz_zc);
                        rlChinaDetail.setVisibility(View.GONE);
                    } else {
                        item.data.get(0).setSelect(true);
                        rlChinaDetail.setVisibility(View.VISIBLE);
                        ivChinaRight.setImageResource(R.drawable.icon_zk_yz);
                    }
                }
            });
            // Restores the stored expanded state on bind. Without this, a recycled holder would
            // show whatever state the previous row left.
            if (item.data.get(0).isSelect()) {
                rlChinaDetail.setVisibility(View.VISIBLE);
                ivChinaRight.setImageResource(R.drawable.icon_zk_yz);
            } else {
                rlChinaDetail.setVisibility(View.GONE);
                ivChinaRight.setImageResource(R.drawable.icon_yz_zc);
            }
            // When isPrescriptionVisible is false, tvDrugValue is shown and the daily dose is
            // written as "*"; otherwise it is 1. Example: doseTotalNumber 7 and doseSeveralTime 2
            // give "共7剂,每日1剂,1剂分2次服用" when the prescription is visible.
            if (!medicalListV3Bean.chineseInfo.isPrescriptionVisible) {
                tvDrugValue.setVisibility(View.VISIBLE);
                tvChinaFf.setText("共" + medicalListV3Bean.chineseInfo.doseTotalNumber + "剂" + ",每日*剂,1剂分" + medicalListV3Bean.chineseInfo.doseSeveralTime + "次服用");
            } else {
                tvDrugValue.setVisibility(View.GONE);
                tvChinaFf.setText("共" + medicalListV3Bean.chineseInfo.doseTotalNumber + "剂" + ",每日1剂,1剂分" + medicalListV3Bean.chineseInfo.doseSeveralTime + "次服用");
            }

            // buyered 0 enables the cart button with the active style and label. Any other value
            // disables it and shows the already-added label in grey.
            if (item.data.get(0).buyered == 0) {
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
            // The position is read from the holder at click time, so it matches the row's current
            // place even after items above it move. The listener field is also read at click time.
            tvChinaAddCarShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAddMedical(view, holder.getLayoutPosition());
                    }
                }
            });
            // status 0 marks a stopped entry and shows tvChinaYty.
            if (item.data.get(0).status == 0) {
                tvChinaYty.setVisibility(View.VISIBLE);
            } else {
                tvChinaYty.setVisibility(View.GONE);
            }
        } else {
            //开西药
            //判断当前状态
            if (item.data.get(0).drugList.size() > 0) {
                // type 1 gets the long-term label. Every other type, 2 included, gets the
                // temporary label.
                if (item.data.get(0).type == 1) {
                    tvYzStatus.setText("医嘱类型:长期医嘱");
                } else {
                    tvYzStatus.setText("医嘱类型:临时医嘱");
                }
                // This branch only runs when the first entry has drugs. Otherwise both
                // sections are hidden.
                llChinaMedical.setVisibility(View.GONE);
                llWesternMedical.setVisibility(View.VISIBLE);

                // For types other than 1 and 2, rlYz and tvAddMedical are hidden.
                if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                    // With status 0 or 1, the add button shows, and rlYz shows only for a
                    // single-entry group. Example: type 2, status 1 and three entries give
                    // tvAddMedical visible and rlYz hidden.
                    if (item.data.get(0).status == 0 || item.data.get(0).status == 1) {
                        if (item.data.size() == 1)
                            rlYz.setVisibility(View.VISIBLE);
                        else
                            rlYz.setVisibility(View.GONE);
                        tvAddMedical.setVisibility(View.VISIBLE);
                    } else {
                        rlYz.setVisibility(View.GONE);
                        tvAddMedical.setVisibility(View.GONE);
                    }
                } else {
                    rlYz.setVisibility(View.GONE);
                    tvAddMedical.setVisibility(View.GONE);
                }
                // tvUpdate is hidden on every Western row.
                tvUpdate.setVisibility(View.GONE);
                // The remaining amount and its unit come from the first drug of the first entry
                // only.
                tvYh.setText(item.data.get(0).drugList.get(0).margin);
                tvYhDw.setText(item.data.get(0).drugList.get(0).dosageUnit);

                ImageView ivDrugPic = holder.getView(R.id.iv_drug_pic);
                // An empty or null picture path falls back to the local placeholder drawable. Both
                // loads apply the same RoundedCornersTransform with argument 8, so the two cases
                // match in shape.
                if (!TextUtils.isEmpty(item.data.get(0).drugList.get(0).picture)) {
                    Glide.with(ivDrugPic).load("https://resource.clinic.example/" + item.data.get(0).drugList.get(0).picture).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivDrugPic);
                } else {
                    Glide.with(ivDrugPic).load(R.drawable.icon_drug_no_data).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(ivDrugPic);
                }
                TextView tvSyTs = holder.getView(R.id.tv_sy_ts);
                View ivRemaining = holder.getView(R.id.iv_remaining);
                TextView tvGg = holder.getView(R.id.tv_gg);
                tvGg.setText("规格：" + item.data.get(0).drugList.get(0).specification);
                TextView tvNum = holder.getView(R.id.tv_num);
                // A null or empty total shows as "x0", not "xnull" or a bare "x".
                if (!TextUtils.isEmpty(item.data.get(0).drugList.get(0).total)) {
                    tvNum.setText("x" + item.data.get(0).drugList.get(0).total);
                } else {
                    tvNum.setText("x" + "0");
                }
                //0停用
                if (item.data.get(0).status == 0) {
                    // A stopped entry always shows the stopped badge over the normal background at
                    // alpha 0.5, whatever its type.
                    tvSyTs.setText("已停用");
                    ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                    ivRemaining.setAlpha((float) 0.5);
                    ivRemaining.setVisibility(View.VISIBLE);
                    tvSyTs.setVisibility(View.VISIBLE);
                } else {
                    // For active entries, the remaining-days badge is visible only for types 1 and
                    // 2. Its style is still set below for other types.
                    if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                        ivRemaining.setVisibility(View.VISIBLE);
                        tvSyTs.setVisibility(View.VISIBLE);
                    } else {
                        ivRemaining.setVisibility(View.GONE);
                        tvSyTs.setVisibility(View.GONE);
                    }
                    // Three or fewer days left switches to the low-stock background at alpha 0.6.
                    // Example: remainderHeaven 3 gives the low-stock style and "剩余3天"; 4 keeps the
                    // normal style at 0.5.
                    if (item.data.get(0).drugList.get(0).remainderHeaven <= 3) {
                        ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                        ivRemaining.setAlpha((float) 0.6);
                    } else {
                        ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                        ivRemaining.setAlpha((float) 0.5);
                    }
                    tvSyTs.setText("剩余" + item.data.get(0).drugList.get(0).remainderHeaven + "天");
                }

                // A single entry shows its detail block inline and keeps ll_yz_normal enabled for
                // expanding. Several entries show a horizontal strip and the group cart button
                // instead, with ll_yz_normal disabled and its arrow hidden.
                if (item.data.size() == 1) {
                    rlDrug.setVisibility(View.GONE);
                    llDrug.setVisibility(View.VISIBLE);
                    tvAllAddMedical.setVisibility(View.GONE);
                    ivYzNormal.setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_yz_normal).setEnabled(true);
                } else {
                    rlDrug.setVisibility(View.VISIBLE);
                    llDrug.setVisibility(View.GONE);
                    tvAllAddMedical.setVisibility(View.VISIBLE);
                    ivYzNormal.setVisibility(View.GONE);
                    holder.getView(R.id.ll_yz_normal).setEnabled(false);
                    // A new nested adapter and layout manager are built on each bind, so the strip
                    // always shows this group's entries and not those of the row previously bound
                    // to the holder.
                    imageAdapter = new MedicalListAdapter(R.layout.item_image_yz, item.data);
                    layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                    rcDrugList.setLayoutManager(layoutManager);
                    rcDrugList.setNestedScrollingEnabled(false);
                    // setHasFixedSize tells RecyclerView that the strip's own size does not change
                    // with its contents, so item changes need no relayout of the strip's bounds.
                    rcDrugList.setHasFixedSize(true);
                    rcDrugList.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                    // The count is the number of entries in the group. For example, three entries
                    // show "共3件".
                    tvDrugNum.setText("共" + item.data.size() + "件");
                    // Any strip item click opens the list screen with the ids of all entries in
                    // the group, not only the clicked one. The clicked position is not used.
                    imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (item != null) {
                                medicalIds = new ArrayList<String>();
                                medicalIds.clear();
                                // Ids keep the order of item.data and are turned into strings by
                                // concatenation with "".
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
                // Same doctor-name rule as the herbal section, with a prefixed label: it is shown
                // only for a non-empty docname.
                if (item.data.get(0).doctorInfo != null) {
                    if (!TextUtils.isEmpty(item.data.get(0).doctorInfo.docname)) {
                        tvCreateDoctor.setText("开药医师:" + item.data.get(0).doctorInfo.docname);
                        tvCreateDoctor.setVisibility(View.VISIBLE);
                    } else {
                        tvCreateDoctor.setVisibility(View.GONE);
                    }
                } else {
                    tvCreateDoctor.setVisibility(View.GONE);
                }
                // Types 1 and 2 show llYl and hide tvTy. A stopped entry of those types also shows
                // its disable time and tvYty. Other types hide the disable time and tvYty.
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
                // Same toggle as the herbal section, but it expands ll_yz_zk. It only responds
                // while ll_yz_normal is enabled, which is for single-entry groups.
                holder.getView(R.id.ll_yz_normal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.data.get(0).isSelect()) {
                            item.data.get(0).setSelect(false);
                            ivYzNormal.setImageResource(R.drawable.icon_yz_zc);
                            holder.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                        } else {
                            item.data.get(0).setSelect(true);
                            holder.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                            ivYzNormal.setImageResource(R.drawable.icon_zk_yz);
                        }

                    }
                });
                // Restores the expanded state from the select flag on each bind, as recycled
                // holders keep the visibility of their previous row.
                if (item.data.get(0).isSelect()) {
                    holder.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivYzNormal.setImageResource(R.drawable.icon_zk_yz);
                } else {
                    holder.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivYzNormal.setImageResource(R.drawable.icon_yz_zc);
                }

                tvCreateTime.setText(item.data.get(0).createTime);
                // An empty or null remind falls back to "无" after the label, so the label is never
                // shown alone. The same fallback applies to attention below.
                if (!TextUtils.isEmpty(item.data.get(0).remind))
                    tvTx.setText("医生提醒:" + item.data.get(0).remind);
                else
                    tvTx.setText("医生提醒:" + "无");
                if (!TextUtils.isEmpty(item.data.get(0).attention))
                    tvZySx.setText("注意事项:" + item.data.get(0).attention);
                else
                    tvZySx.setText("注意事项:" + "无");

                // The dosage text joins amount and unit with no separator. Method and name come
                // from the first drug of the first entry.
                if (item.data.get(0).drugList != null) {
                    tvYzYl.setText(item.data.get(0).drugList.get(0).dosage + item.data.get(0).drugList.get(0).dosageUnit);
                    tvYzYf.setText(item.data.get(0).drugList.get(0).method);
                    tvDrugName.setText(item.data.get(0).drugList.get(0).drugName);
                    List<MedicalListV3Bean> medicalListV3Beans = new ArrayList<MedicalListV3Bean>(item.data);
                    boolean isEnable = false;
                    // The group counts as addable if any entry's first drug has buyered 0.
                    // Example: values 1, 0, 1 enable the cart buttons; all nonzero values disable
                    // them. Each entry's drugList must hold at least one drug.
                    for (int i = 0; i < medicalListV3Beans.size(); i++) {
                        if (item.data.get(i).drugList.get(0).buyered == 0) {
                            isEnable = true;
                            break;
                        }
                    }
                    // Both cart buttons get the same enabled state, label, background and text
                    // colour.
                    if (isEnable) {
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
                // The frequency texts are filled only for types 1 and 2.
                if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {//长期和临时
                    tvYl.setVisibility(View.VISIBLE);
                    if (item.data.get(0).drugList != null) {
                        tvYyPl.setText("执行时间:" + item.data.get(0).drugList.get(0).frequencyStr);
                    }
                    tvTx.setVisibility(View.VISIBLE);
                    // frequency may be null. In that case tvYl is cleared.
                    if (item.data.get(0).drugList != null && item.data.get(0).drugList.get(0).frequency != null) {
                        // Concatenation with "" makes the argument a String, so the text overload
                        // of setText is used whatever type value has.
                        tvYl.setText("" + item.data.get(0).drugList.get(0).frequency.value);
                    } else {
                        tvYl.setText("");
                    }
                } else {
                    // Other types clear both frequency texts, so a recycled row does not keep
                    // values from an earlier type 1 or 2 row.
                    tvYyPl.setText("");
                    tvYl.setText("");
                }
                // The five handlers from here on only forward to the listener with the clicked
                // view and the current layout position. They change neither data nor views, so a
                // result shows only after the owner updates the data and the row is rebound.
                holder.getView(R.id.tv_ty).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDisable(view, holder.getLayoutPosition());
                        }
                    }
                });
                holder.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onUpdate(view, holder.getLayoutPosition());
                        }
                    }
                });

                // Forwards a delete request for this row.
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onDelete(view, holder.getLayoutPosition());
                        }
                    }
                });

                // The group cart button reports through onAllAddMedical. The single-entry button
                // below and the herbal button use onAddMedical.
                holder.getView(R.id.tv_all_add_medical).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAllAddMedical(view, holder.getLayoutPosition());
                        }
                    }
                });

                holder.getView(R.id.tv_add_medical).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddMedical(view, holder.getLayoutPosition());
                        }
                    }
                });
            } else {
                // A first entry with an empty drugList shows neither section, and no click
                // handlers are installed on this path.
                llChinaMedical.setVisibility(View.GONE);
                llWesternMedical.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Public and null until set. Each handler checks it for null, so clicks before
     * setActionListener are ignored.
     */
    public OnMedicalActionListener listener;

    /**
     * Replaces any previous listener. It also takes effect on rows already bound, because handlers
     * read the field when clicked.
     */
    public void setActionListener(OnMedicalActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the clicked view and the row's layout position at click time.
     * onAddMedical comes from both the herbal and the single-entry cart buttons; onAllAddMedical
     * comes from the group cart button.
     */
    public interface OnMedicalActionListener {
        void onAddMedical(View view, int position);

        /**
         * Raised by the tv_update handler.
         */
        void onUpdate(View view, int position);

        /**
         * Raised by the tv_delete handler.
         */
        void onDelete(View view, int position);

        /**
         * Raised by the tv_ty handler.
         */
        void onDisable(View view, int position);

        void onAllAddMedical(View view, int position);
    }

}
