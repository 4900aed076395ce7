/*
 * Binds each row of a medication list into one item layout that holds both a Chinese-medicine
 * block and a Western-drug block. Each row is a group of entries in item.data. convert picks the
 * block from the first entry's medicineType and fills texts, visibility and cart-button state
 * mostly from that first entry. For Western groups with more than one entry it nests a horizontal
 * MedicalListAdapter, and a tap on that strip opens MyMedicalMoreListActivity with every entry id.
 * The expanded state lives in the first entry's select flag, and button clicks go with the row's
 * layout position to an OnMedicalActionListener set through setActionListener.
 */
package com.sellalin.user.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.view.RoundedCornersTransform;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are recycled by BaseQuickAdapter, so convert sets each view's text and visibility on every
 * bind; any view a branch leaves untouched keeps what the previous row bound into it. convert
 * reads item.data.get(0) without a check, so every row needs at least one entry.
 */
public class MedicalListAdapter2 extends BaseQuickAdapter<MedicalNewListV3Bean, BaseViewHolder> {

    /**
     * Holds the nested adapter from the most recent bind of a multi-entry Western group. It is
     * replaced each time such a row is bound, so it does not track any one row.
     */
    private MedicalListAdapter imageAdapter;
    /**
     * Like imageAdapter, this is overwritten by every multi-entry bind and ends up holding the
     * layout manager of the last such row.
     */
    private LinearLayoutManager   linearLayoutManager;
    /**
     * Rebuilt on each qualifying tap from the ids of the tapped group, then passed as the
     * "medicalIds" extra.
     */
    private ArrayList<String> selectedIds;
    /**
     * Holds the tag adapter of the last Chinese row bound. Each Chinese row gets its own adapter
     * from convert.
     */
    private TagAdapter tagAdapter;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP by the strip's touch listener to tell a tap from a
     * drag. Together with touchDownY, these are adapter-level fields shared by every row's
     * listener.
     */
    private float touchDownX;
    private float touchDownY;

    public MedicalListAdapter2(int layoutResId, List<MedicalNewListV3Bean> data) {
        super(layoutResId, data);
    }
    /**
     * Public as well as settable through setActionListener. While it is null, every click handler
     * below checks it and does nothing.
     */
    public OnMedicalActionListener actionListener;

    @Override
    protected void convert(BaseViewHolder helper, MedicalNewListV3Bean item) {
        // Every view of both blocks is looked up on each bind. This lets either branch hide the
        // other block's container and set its own children.
        TextView drugName = (TextView) helper.getView(R.id.tv_drug_name);
        TextView patientName = (TextView) helper.getView(R.id.tv_patient_name);
        TextView yzYf = (TextView) helper.getView(R.id.tv_yz_yf);
        TextView yzYl = (TextView) helper.getView(R.id.tv_yz_yl);
        TextView yyPl = (TextView) helper.getView(R.id.tv_yy_pl);
        TextView tx = (TextView) helper.getView(R.id.tv_tx);
        TextView zySx = (TextView) helper.getView(R.id.tv_zy_sx);
        TextView createTime = (TextView) helper.getView(R.id.tv_create_time);
        TextView createDoctor = (TextView) helper.getView(R.id.tv_create_doctor);
        TextView ty = (TextView) helper.getView(R.id.tv_ty);
        TextView update = (TextView) helper.getView(R.id.tv_update);
        TextView addMedical = (TextView) helper.getView(R.id.tv_add_medical);
        RelativeLayout rlYz = (RelativeLayout) helper.getView(R.id.rl_yz);
        TextView yl = (TextView) helper.getView(R.id.tv_yl);
        TextView yzName = (TextView) helper.getView(R.id.tv_yz_name);
        ImageView ivYzNormal = (ImageView) helper.getView(R.id.iv_yz_normal);
        TextView disable_time = (TextView) helper.getView(R.id.tv_disable_time);
        TextView yty = (TextView) helper.getView(R.id.tv_yty);
        LinearLayout llYl = (LinearLayout) helper.getView(R.id.ll_yl);
        RecyclerView rcDrugList = (RecyclerView) helper.getView(R.id.rc_drug_list);
        RelativeLayout rlDrug = (RelativeLayout) helper.getView(R.id.rl_drug);
        LinearLayout llDrug = (LinearLayout) helper.getView(R.id.ll_drug);
        TextView drugNum = (TextView) helper.getView(R.id.tv_drug_num);
        TextView yh = (TextView) helper.getView(R.id.tv_yh);
        TextView yhDw = (TextView) helper.getView(R.id.tv_yh_dw);
        RelativeLayout rlDrugList = (RelativeLayout) helper.getView(R.id.rl_drug_list);
        TextView medical_tip = (TextView) helper.getView(R.id.tv_medical_tip);
        TextView allAddMedical = (TextView) helper.getView(R.id.tv_all_add_medical);
        ImageView ivDrugPic = (ImageView) helper.getView(R.id.iv_drug_pic);
        LinearLayout llWesternMedical = (LinearLayout) helper.getView(R.id.ll_western_medical);
        LinearLayout llChinaMedical = (LinearLayout) helper.getView(R.id.ll_china_medical);
        TextView zhongyaoCreateTime = (TextView) helper.getView(R.id.tv_zhongyao_create_time);
        TagFlowLayout flJj = (TagFlowLayout) helper.getView(R.id.fl_jj);
        ImageView ivChinaRight = (ImageView) helper.getView(R.id.iv_china_right);
        TextView chinaFf = (TextView) helper.getView(R.id.tv_china_ff);
        LinearLayout rlChinaDetail = (LinearLayout) helper.getView(R.id.rl_china_detail);
        TextView chinaJjFs = (TextView) helper.getView(R.id.tv_china_jj_fs);
        TextView chinaRemind = (TextView) helper.getView(R.id.tv_china_remind);
        TextView buyIsValue = (TextView) helper.getView(R.id.tv_buy_is_value);
        TextView chinaAddCarShop = (TextView) helper.getView(R.id.tv_china_add_car_shop);
        TextView drugValue = (TextView) helper.getView(R.id.tv_drug_value);
        TextView jy_fs = (TextView) helper.getView(R.id.tv_jy_fs);
        TextView yz_tx = (TextView) helper.getView(R.id.tv_yz_tx);
        TextView chinaYty = (TextView) helper.getView(R.id.tv_china_yty);
        TextView yzStatus = (TextView) helper.getView(R.id.tv_yz_status);

        // Only the first entry's medicineType decides the branch, so a group is treated as Chinese
        // medicine when that entry is granule or herbal, whatever the later entries are. This
        // branch also requires chineseInfo to be non-null.
        if ("chinese_granule".equals(item.data.get(0).medicineType)||"chinese_herbal".equals(item.data.get(0).medicineType)){


            MedicalListV3Bean medicalListV3Bean = item.data.get(0);
            llChinaMedical.setVisibility(View.VISIBLE);
            llWesternMedical.setVisibility(View.GONE);
            zhongyaoCreateTime.setText(medicalListV3Bean.createTime);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Each drug becomes one tag showing the name, a space, the quantity and "g". For
            // example, drugName "A" with quantity 10 shows "A 10g". The tags are inflated against
            // flJj without being attached, and chineseInfo.drugs is the data source.
            flJj.setAdapter(tagAdapter = new TagAdapter<DrugEditBean>(medicalListV3Bean.chineseInfo.drugs) {
                @Override
                public View getView(FlowLayout parent, int position, DrugEditBean drugEditBean) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_drug_tag, flJj, false);
                    tv.setText(drugEditBean.drugName + " " + drugEditBean.quantity + "g");
                    return tv;
                }
            });
            // Oral medication builds its text from the advice-reminder lists. Any other value,
            // including null, goes to the else branch, which shows medicationDesc and the
            // external-use label.
            if ("oral".equals(medicalListV3Bean.chineseInfo.medication)) {
                // Cleared first because the view is recycled. Without this, a row with no
                // medicalAdviceRemind would keep the reminder text of whichever row used this view
                // before.
                chinaRemind.setText("");
                if (medicalListV3Bean.chineseInfo.medicalAdviceRemind != null) {
                    // Four cases depend on which lists are empty: neither list, taboos only, times
                    // only, or both. In each case the supplement is appended after ";" when it is
                    // present. Both lists must be non-null, and medicalAdviceRemind itself may be
                    // null, in which case chinaRemind stays empty.
                    if (medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() == 0 && medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                        if (!TextUtils.isEmpty(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement)) {
                            chinaRemind.setText(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    } else {
                        if (medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() != 0 && medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                            if (TextUtils.isEmpty(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement)) {
                                chinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos));
                            } else {
                                chinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos) + ";" + medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement);
                            }
                        } else {
                            if (medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() == 0 && medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() != 0) {
                                if (TextUtils.isEmpty(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement)) {
                                    chinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes));
                                } else {
                                    chinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes) + ";" + medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement);
                                }
                            } else {
                                // When both lists are non-empty, the text is the joined taboos,
                                // then the joined times, then the supplement, separated by ";".
                                // The supplement is appended only when it is present.
                                chinaRemind.setText(CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos) + ";" + CommonUtils.joinWithSemicolon(medicalListV3Bean.chineseInfo.medicalAdviceRemind.medicationTimes) + (TextUtils.isEmpty(medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement) ? "" : ";" + medicalListV3Bean.chineseInfo.medicalAdviceRemind.supplement));
                            }
                        }
                    }
                }
                // Herbal medicine shows a decoction setting. "all_can" and "self" have their own
                // labels, and any other value, including null, falls through to the
                // decocted-for-you label. Granules instead show the oral-use method label.
                if ("chinese_herbal".equals(medicalListV3Bean.medicineType)) {
                    if ("all_can".equals(medicalListV3Bean.chineseInfo.decoctSetting)) {
                        chinaJjFs.setText("自煎代煎均可");
                    }else if ("self".equals(medicalListV3Bean.chineseInfo.decoctSetting)){
                        chinaJjFs.setText("自煎");
                    }else {
                        chinaJjFs.setText("代煎");
                    }
                    jy_fs.setText("煎药方式：");
                }else {
                    jy_fs.setText("用药方式：");
                    chinaJjFs.setText("口服");
                }
                // Set in both oral sub-cases so a recycled view that last showed the external-use
                // caption gets the reminder caption back.
                yz_tx.setText("医嘱提醒：");

            } else {
                chinaRemind.setText(medicalListV3Bean.chineseInfo.medicationDesc);
                chinaJjFs.setText("外用");
                jy_fs.setText("用药方式：");
                yz_tx.setText("用药说明：");
            }
            // The doctor's name goes into buyIsValue only when doctorInfo exists and docname is
            // non-empty. Otherwise the view is hidden, so a recycled row never shows a stale name.
            if (item.data.get(0).doctorInfo != null) {
                if (!TextUtils.isEmpty(item.data.get(0).doctorInfo.docname)) {
                    buyIsValue.setText(item.data.get(0).doctorInfo.docname);
                    buyIsValue.setVisibility(View.VISIBLE);
                } else {
                    buyIsValue.setVisibility(View.GONE);
                }
            } else {
                buyIsValue.setVisibility(View.GONE);
            }
            // Tapping the header flips the first entry's select flag and updates the arrow and the
            // detail panel. Keeping the flag in the bean, not in the view, is what lets the bind
            // code below restore the same state after scrolling.
            helper.getView(R.id.rl_china_zk).setOnClickListener(new View.OnClickListener() {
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

            // Re-applies the stored expand state on each bind. icon_zk_yz marks the expanded state
            // and icon_yz_zc the collapsed one, the same pairing the click handler uses.
            if (item.data.get(0).isSelect()) {
                rlChinaDetail.setVisibility(View.VISIBLE);
                ivChinaRight.setImageResource(R.drawable.icon_zk_yz);
            } else {
                rlChinaDetail.setVisibility(View.GONE);
                ivChinaRight.setImageResource(R.drawable.icon_yz_zc);
            }
            // When the prescription is hidden, drugValue is shown and the daily dose count is
            // masked with "*". Otherwise the daily dose is fixed at 1. For example,
            // doseTotalNumber 7 and doseSeveralTime 2 give "共7剂,每日1剂,1剂分2次服用": 7 doses in all, 1 a
            // day, each taken in 2 parts.
            if (!medicalListV3Bean.chineseInfo.isPrescriptionVisible) {
                drugValue.setVisibility(View.VISIBLE);
                chinaFf.setText("共" + medicalListV3Bean.chineseInfo.doseTotalNumber + "剂,每日*剂,1剂分" + medicalListV3Bean.chineseInfo.doseSeveralTime + "次服用");
            } else {
                drugValue.setVisibility(View.GONE);
                chinaFf.setText("共" + medicalListV3Bean.chineseInfo.doseTotalNumber + "剂,每日1剂,1剂分" + medicalListV3Bean.chineseInfo.doseSeveralTime + "次服用");
            }
            // buyered 0 means not yet in the cart, which gives the enabled green button. Any other
            // value disables it with the grey "already added" look, so clicks are ignored until
            // the data changes.
            if (item.data.get(0).buyered == 0) {
                chinaAddCarShop.setEnabled(true);
                chinaAddCarShop.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
                chinaAddCarShop.setText("加入购物车");
                chinaAddCarShop.setTextColor(mContext.getResources().getColor(R.color.color_0fb884));
            } else {
                chinaAddCarShop.setEnabled(false);
                chinaAddCarShop.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_ty_bg));
                chinaAddCarShop.setText("已加入购物车");
                chinaAddCarShop.setTextColor(mContext.getResources().getColor(R.color.color_7f8081));
            }
            // The position is read with getLayoutPosition at click time, not captured at bind
            // time, so it stays correct if rows move after binding. Re-setting the listener on
            // each bind replaces the one from the row that used this view before.
            chinaAddCarShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAddMedical(v, helper.getLayoutPosition());
                    }
                }
            });

            // Status 0 marks a stopped order here, as in the Western branch. Every other status
            // hides the stopped label.
            if (item.data.get(0).status == 0){
                chinaYty.setVisibility(View.VISIBLE);
            }else {
                chinaYty.setVisibility(View.GONE);
            }
        } else {
            // The Western block is only filled when the first entry's drugList has at least one
            // drug, and drugList must not be null here. When the list is empty, none of the views
            // in this branch are set, and both blocks stay hidden.
            llChinaMedical.setVisibility(View.GONE);
            llWesternMedical.setVisibility(View.GONE);
            if (item.data.get(0).drugList.size()>0){
                // Type 1 is labelled as a long-term order. Every other type, including 2, gets the
                // temporary-order label.
                if (item.data.get(0).type == 1) {
                    yzStatus.setText("医嘱类型:长期医嘱");
                } else {
                    yzStatus.setText("医嘱类型:临时医嘱");
                }
                llChinaMedical.setVisibility(View.GONE);
                llWesternMedical.setVisibility(View.VISIBLE);
                // The dosage text and its unit fields show only the first drug of the first entry,
                // even for multi-entry groups.
                yh.setText(item.data.get(0).drugList.get(0).margin);
                yhDw.setText(item.data.get(0).drugList.get(0).dosageUnit);
                // A non-empty picture is treated as a path relative to the resource host. An empty
                // or null picture loads the local no-data drawable. Both cases use the same
                // 8-radius rounded-corner transform, so either image has the same shape.
                if (!TextUtils.isEmpty(item.data.get(0).drugList.get(0).picture)) {
                    Glide
                            .with(ivDrugPic)
                            .load("https://resource.example/" + item.data.get(0).drugList.get(0).picture)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivDrugPic);
                } else {
                    Glide
                            .with(ivDrugPic)
                            .load(R.drawable.icon_drug_no_data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivDrugPic);
                }
                TextView syTs = (TextView) helper.getView(R.id.tv_sy_ts);
                View ivRemaining = (View) helper.getView(R.id.iv_remaining);
                TextView gg = (TextView) helper.getView(R.id.tv_gg);
                // The specification is concatenated as is, so a null specification shows as the
                // word "null" after the label.
                gg.setText("规格：" + item.data.get(0).drugList.get(0).specification);
                TextView num = (TextView) helper.getView(R.id.tv_num);
                // An empty or null total shows "x0". Otherwise total is shown after "x", so total
                // "2" gives "x2".
                if (!TextUtils.isEmpty(item.data.get(0).drugList.get(0).total)) {
                    num.setText("x" + item.data.get(0).drugList.get(0).total);
                } else {
                    num.setText("x0");
                }
                // Status 0 shows the stopped label on the 0.5-alpha background. In every other
                // status the remaining-days text is shown for types 1 and 2 and hidden for others.
                if (item.data.get(0).status == 0) {
                    syTs.setText("已停用");
                    ivRemaining.setBackground(mContext
                            .getResources().
                                    getDrawable(R.drawable.shape_drug_bg));
                    ivRemaining.setAlpha(0.5f);
                    ivRemaining.setVisibility(View.VISIBLE);
                    syTs.setVisibility(View.VISIBLE);
                } else {
                    if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                        ivRemaining.setVisibility(View.VISIBLE);
                        syTs.setVisibility(View.VISIBLE);
                    } else {
                        ivRemaining.setVisibility(View.GONE);
                        syTs.setVisibility(View.GONE);
                    }
                    // Three days or fewer left switches to the warning background at alpha 0.6.
                    // For example, remainderHeaven 3 gives the warning style and 4 gives the
                    // normal one at 0.5. This styling is applied even when the views were just
                    // hidden for other types.
                    if (item.data.get(0).drugList.get(0).remainderHeaven <= 3) {
                        ivRemaining.setBackground(mContext
                                .getResources().
                                        getDrawable(R.drawable.shape_drug_sy_bg));
                        ivRemaining.setAlpha(0.6f);
                    } else {
                        ivRemaining.setBackground(mContext
                                .getResources().
                                        getDrawable(R.drawable.shape_drug_bg));
                        ivRemaining.setAlpha(0.5f);
                    }
                    // Shows the remaining days, so remainderHeaven 5 reads "剩余5天".
                    syTs.setText("剩余" + item.data.get(0).drugList.get(0).remainderHeaven + "天");
                }

                // A single entry shows its own detail layout, and its header can expand. A group
                // shows the image strip with a count and an add-all button, and its header is
                // disabled, so the expand click handler set below cannot fire for groups.
                if (item.data.size() == 1) {
                    rlDrug.setVisibility(View.GONE);
                    llDrug.setVisibility(View.VISIBLE);
                    allAddMedical.setVisibility(View.GONE);
                    ivYzNormal.setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_yz_normal).setEnabled(true);
                } else {
                    rlDrug.setVisibility(View.VISIBLE);
                    llDrug.setVisibility(View.GONE);
                    ivYzNormal.setVisibility(View.GONE);
                    helper.getView(R.id.ll_yz_normal).setEnabled(false);
                    allAddMedical.setVisibility(View.VISIBLE);
                    // A new nested adapter and layout manager are built on every bind of a group.
                    // The strip therefore always shows this row's entries, even though the fields
                    // are overwritten by later rows.
                    imageAdapter = new MedicalListAdapter(R.layout.item_image_yz, item.data);
                    rcDrugList.setLayoutManager(linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    rcDrugList.setNestedScrollingEnabled(false);
                    rcDrugList.setHasFixedSize(true);
                    rcDrugList.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                    // Counts the entries in the group, not their drugs, so three entries show
                    // "共3件".
                    drugNum.setText("共" + item.data.size() + "件");
                    // A tap (movement of at most 5px) on the image strip opens the full list of these medicals
                    rcDrugList.setOnTouchListener((v, event) -> {
                        // Only ACTION_DOWN and ACTION_UP are inspected. Move events pass straight
                        // through.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            touchDownX = event.getX();
                            touchDownY = event.getY();
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (v.getId() != Gravity.NO_GRAVITY) {
                                float lastMoveX = event.getX();
                                float lastMoveY = event.getY();
                                float distanceX = Math.abs(touchDownX - lastMoveX);
                                float distanceY = Math.abs(touchDownY - lastMoveY);
                                // Both axes must stay within 5 pixels. For example, down at
                                // (100,40) and up at (103,44) gives distances 3 and 4 and counts
                                // as a tap. Up at (110,40) gives 10 and is treated as a scroll.
                                if (distanceX <= 5 && distanceY <= 5) {
                                    if (item != null) {
                                        selectedIds = new ArrayList<>();
                                        selectedIds.clear();
                                        // Collects every entry's id as a string in data order, so
                                        // the opened screen receives the whole group.
                                        for (int i = 0; i < item.data.size(); i++) {
                                            selectedIds.add(""+item.data.get(i).id);
                                        }
                                        Intent intent = new Intent();
                                        intent.putStringArrayListExtra("medicalIds", selectedIds);
                                        intent.setClass(mContext, MyMedicalMoreListActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        }
                        // Returning false leaves the event unconsumed, so the RecyclerView still
                        // scrolls and its child views still get the touch.
                        return false;
                    });
                }

                // Same rule as the Chinese branch: the prescriber line is shown only with a
                // non-empty docname, prefixed with the prescriber label.
                if (item.data.get(0).doctorInfo != null) {
                    if (!TextUtils.isEmpty(item.data.get(0).doctorInfo.docname)) {
                        createDoctor.setText("开药医师:" + item.data.get(0).doctorInfo.docname);
                        createDoctor.setVisibility(View.VISIBLE);
                    } else {
                        createDoctor.setVisibility(View.GONE);
                    }
                } else {
                    createDoctor.setVisibility(View.GONE);
                }


                // For types 1 and 2, status 0 (stopped) and status 1 both keep the add button.
                // Only status 1 shows the update button and, for a single entry, the tip. The rlYz
                // block appears only for single entries. Any other status or type hides all five
                // views.
                if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                    if (item.data.get(0).status == 0) {
                        if (item.data.size() == 1) {
                            rlYz.setVisibility(View.VISIBLE);
                        }else {
                            rlYz.setVisibility(View.GONE);
                        }
                        medical_tip.setVisibility(View.GONE);
                        yty.setVisibility(View.VISIBLE);
                        update.setVisibility(View.GONE);
                        addMedical.setVisibility(View.VISIBLE);
                    } else if (item.data.get(0).status == 1) {
                        if (item.data.size() == 1) {
                            rlYz.setVisibility(View.VISIBLE);
                        }else {
                            rlYz.setVisibility(View.GONE);
                        }
                        yty.setVisibility(View.GONE);
                        update.setVisibility(View.VISIBLE);
                        if (item.data.size() == 1){
                            medical_tip.setVisibility(View.VISIBLE);
                        }else {
                            medical_tip.setVisibility(View.GONE);
                        }
                        addMedical.setVisibility(View.VISIBLE);
                    } else {
                        rlYz.setVisibility(View.GONE);
                        medical_tip.setVisibility(View.GONE);
                        yty.setVisibility(View.GONE);
                        update.setVisibility(View.GONE);
                        addMedical.setVisibility(View.GONE);
                    }
                } else {
                    rlYz.setVisibility(View.GONE);
                    medical_tip.setVisibility(View.GONE);
                    yty.setVisibility(View.GONE);
                    update.setVisibility(View.GONE);
                    addMedical.setVisibility(View.GONE);
                }

                // For types 1 and 2 the stop button ty is always hidden here. A stopped order
                // shows its disable time and the stopped label again, matching the block above.
                // For other types, llYl and ty are not set here, so they keep their layout or
                // previously bound visibility.
                if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                    llYl.setVisibility(View.VISIBLE);
                    ty.setVisibility(View.GONE);
                    if (item.data.get(0).status == 0) {
                        disable_time.setVisibility(View.VISIBLE);
                        disable_time.setText("停用时间:" + item.data.get(0).disableTime);
                        yty.setVisibility(View.VISIBLE);
                    } else {
                        disable_time.setVisibility(View.GONE);
                        yty.setVisibility(View.GONE);
                    }
                } else {
                    disable_time.setVisibility(View.GONE);
                }
                // Toggles the expandable detail ll_yz_zk through the first entry's select flag.
                // Because the header is disabled for groups, this only runs for single-entry rows.
                helper.getView(R.id.ll_yz_normal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

                // Restores the detail panel and arrow from the stored flag so a recycled view
                // matches this row.
                if (item.data.get(0).isSelect()) {
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivYzNormal.setImageResource(R.drawable.icon_zk_yz);
                } else {
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivYzNormal.setImageResource(R.drawable.icon_yz_zc);
                }

                createTime.setText(item.data.get(0).createTime);
                // A missing doctor reminder or attention note falls back to the same label
                // followed by "无" (none) rather than leaving the text blank.
                if (!TextUtils.isEmpty(item.data.get(0).remind)) {
                    tx.setText("医生提醒:" + item.data.get(0).remind);
                } else {
                    tx.setText("医生提醒:无");
                }
                if (!TextUtils.isEmpty(item.data.get(0).attention)) {
                    zySx.setText("注意事项:" + item.data.get(0).attention);
                } else {
                    zySx.setText("注意事项:无");
                }
                if (item.data.get(0).drugList!=null){
                    // Dosage and unit are joined with no space, so dosage "2" and unit "mg" show
                    // "2mg".
                    yzYl.setText(item.data.get(0).drugList.get(0).dosage + item.data.get(0).drugList.get(0).dosageUnit);
                    yzYf.setText(item.data.get(0).drugList.get(0).method);
                    drugName.setText(item.data.get(0).drugList.get(0).drugName);

                    // The cart buttons stay enabled while any medical of the group is not yet bought
                    List<MedicalListV3Bean> allBuyerList = new ArrayList<>(item.data);
                    // The flag becomes true as soon as one entry's first drug has buyered 0. The
                    // loop reads drugList.get(0) of every entry, so each entry in the group needs
                    // a non-empty drugList.
                    boolean isBuyered = false;
                    for (int j = 0; j < allBuyerList.size(); j++) {
                        if (item.data.get(j).drugList.get(0).buyered == 0) {
                            isBuyered = true;
                            break;
                        }
                    }

                    // The single add button and the add-all button always share one enabled state
                    // and look, decided by the loop above.
                    if (isBuyered) {
                        allAddMedical.setEnabled(true);
                        allAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
                        allAddMedical.setText("加入购物车");
                        allAddMedical.setTextColor(mContext.getResources().getColor(R.color.color_0fb884));
                        addMedical.setEnabled(true);
                        addMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
                        addMedical.setText("加入购物车");
                        addMedical.setTextColor(mContext.getResources().getColor(R.color.color_0fb884));
                    } else {
                        allAddMedical.setEnabled(false);
                        allAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_ty_bg));
                        allAddMedical.setText("已加入购物车");
                        allAddMedical.setTextColor(mContext.getResources().getColor(R.color.color_7f8081));
                        addMedical.setEnabled(false);
                        addMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_ty_bg));
                        addMedical.setText("已加入购物车");
                        addMedical.setTextColor(mContext.getResources().getColor(R.color.color_7f8081));
                    }
                }
                // Types 1 and 2 show the execution-time text and the frequency value. A null
                // frequency clears the value instead of throwing. Other types clear both texts,
                // and tx is made visible only in the first case.
                if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                    yl.setVisibility(View.VISIBLE);
                    if (item.data.get(0).drugList!=null){
                        yyPl.setText("执行时间:" + item.data.get(0).drugList.get(0).frequencyStr);
                    }
                    tx.setVisibility(View.VISIBLE);
                    if (item.data.get(0).drugList!=null&&item.data.get(0).drugList.get(0).frequency!=null){
                        yl.setText(item.data.get(0).drugList.get(0).frequency.value + "");
                    } else {
                        yl.setText("");
                    }
                } else {
                    yyPl.setText("");
                    yl.setText("");
                }

                // Forwards the stop tap with the row position. This and the following handlers are
                // set only in the Western branch, so Chinese rows register only the cart callback.
                helper.getView(R.id.tv_ty).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onStop(v, helper.getLayoutPosition());
                        }
                    }
                });

                helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onUpdate(v, helper.getLayoutPosition());
                        }
                    }
                });

                // tv_delete is looked up here only for its listener. Its visibility is never
                // changed by this adapter.
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onDelete(v, helper.getLayoutPosition());
                        }
                    }
                });
                helper.getView(R.id.tv_add_medical).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onAddMedical(v, helper.getLayoutPosition());
                        }
                    }
                });

                // Forwards the add-all tap with the row's position, leaving the listener to act on
                // the whole group at that position.
                helper.getView(R.id.tv_all_add_medical).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.onAddAllMedical(v, helper.getLayoutPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * Each callback receives the clicked view and the row's current layout position in this
     * adapter. It does not receive the position of an entry inside a group, so receivers must look
     * up the group themselves.
     */
    public interface OnMedicalActionListener {
        /**
         * Called from both the Chinese cart button and the Western single add button, so receivers
         * cannot tell the two apart by method alone.
         */
        void onAddMedical(View view, int position);

        void onUpdate(View view, int position);

        void onDelete(View view, int position);

        void onStop(View view, int position);

        void onAddAllMedical(View view, int position);
    }

    /**
     * Replaces any previous listener. Passing null turns every button callback into a no-op
     * because each handler checks for null.
     */
    public void setActionListener(OnMedicalActionListener listener) {
        this.actionListener = listener;
    }
}
