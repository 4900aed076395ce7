/*
 * Binds each row of a list of medical orders, where a row holds a group of entries and the first
 * entry decides everything shown. If that entry's medicine type is one of the two Chinese kinds,
 * the row shows the Chinese layout: dose text, drug tags, reminder text and a cart button.
 * Otherwise, if its drug list is non-empty, the row shows the Western layout: picture, remaining
 * days, order status, buttons and a horizontal strip for multi-entry groups. Expanded or collapsed
 * state is stored on the first entry, so a recycled row restores it on rebind. Button clicks go to
 * one shared listener as layout positions.
 */
package com.sellalin.user.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.sellalin.user.utils.Tools;
import com.sellalin.user.view.RoundedCornerCenterCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CqYzNewAdapter extends BaseQuickAdapter<MedicalNewListV3Bean, BaseViewHolder> {

    /**
     * BaseQuickAdapter inflates layoutResId for every row and uses data as its backing list, so
     * each element must carry a non-empty data list.
     */
    public CqYzNewAdapter(int layoutResId, List<MedicalNewListV3Bean> data) {
        super(layoutResId, data);
    }

    /**
     * Replaced on every bind of a multi-entry group, so it only ever refers to the strip adapter
     * of the most recently bound such row.
     */
    private MoreDrugAdapter mHomeDoctorAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Coordinates of the last ACTION_DOWN on any drug strip; read on ACTION_UP to tell a tap from
     * a scroll. Being fields, they are shared by all rows.
     */
    private float scrollX;
    private float scrollY;
    /**
     * Rebuilt on each detected tap and passed to the detail screen as the "medicalIds" extra.
     */
    private ArrayList<String> medicalIds;
    /**
     * Holds the tag adapter most recently set on a Chinese row's flow layout.
     */
    private TagAdapter mAdapter;

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        /**
         * Fired by tv_all_add_medical, which is visible only for multi-entry Western groups.
         */
        void onItemAddAllMedicalClick(View view, int position);

        /**
         * Fired by tv_update, which is visible only for active orders of type 1 or 2.
         */
        void onItemXgClick(View view, int position);

        /**
         * Fired by tv_ty, which this adapter hides for types 1 and 2.
         */
        void onItemTyClick(View view, int position);

        /**
         * Fired both by the Chinese cart button and by the Western single-drug cart button.
         */
        void onItemAddMedicalClick(View view, int position);

        /**
         * Fired by tv_delete in Western rows.
         */
        void onItemDeleteClick(View view, int position);
    }

    /**
     * While this is null, every button click in the rows is ignored.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * 点击事件的Listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalNewListV3Bean item) {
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
        TextView tvAddMedical = helper.getView(R.id.tv_add_medical);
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
        TextView tvAllAddMedical = helper.getView(R.id.tv_all_add_medical);
        ImageView ivDrugPic = helper.getView(R.id.iv_drug_pic);
        LinearLayout llWesternMedical = helper.getView(R.id.ll_western_medical);
        LinearLayout llChinaMedical = helper.getView(R.id.ll_china_medical);
        TextView rlZhongyaoCreateTime = helper.getView(R.id.tv_zhongyao_create_time);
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

        // The branch is chosen only by the first entry's medicineType; other entries in the group
        // do not affect which layout is shown.
        if ("chinese_granule".equals(item.data.get(0).medicineType) ||
                "chinese_herbal".equals(item.data.get(0).medicineType)) {
            MedicalListV3Bean bean = item.data.get(0);
            llChinaMedical.setVisibility(View.VISIBLE);
            llWesternMedical.setVisibility(View.GONE);
            rlZhongyaoCreateTime.setText(bean.createTime);
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // A fresh tag adapter is built on each bind from chineseInfo.drugs. A drug named "A"
            // with quantity 10 becomes the tag "A 10g".
            flJj.setAdapter(mAdapter = new TagAdapter<DrugEditBean>(bean.chineseInfo.drugs) {
                @Override
                public View getView(FlowLayout parent, int position, DrugEditBean s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag,
                            flJj, false);
                    tv.setText(s.drugName + " " + s.quantity + "g");
                    return tv;
                }
            });

            // Oral Chinese medicine shows composed reminder text. Anything else is shown as
            // external use, with the free-text medicationDesc.
            if ("oral".equals(bean.chineseInfo.medication)) {
                // Cleared first so that a null medicalAdviceRemind leaves an empty reminder
                // instead of text left over from a recycled row.
                tvChinaRemind.setText("");
                if (bean.chineseInfo.medicalAdviceRemind != null) {
                    // Four cases by which of the two lists are empty. Each non-empty list is
                    // turned into text by Tools.listToStringAdapter, and the parts are joined with
                    // ";". A non-empty supplement is appended last. With both lists empty, only
                    // the supplement is shown, if any.
                    if (bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() == 0 && bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                        if (!TextUtils.isEmpty(bean.chineseInfo.medicalAdviceRemind.supplement)) {
                            tvChinaRemind.setText(bean.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    } else if (bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() != 0 && bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                        if (TextUtils.isEmpty(bean.chineseInfo.medicalAdviceRemind.supplement)) {
                            tvChinaRemind.setText(Tools.listToStringAdapter(bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos));
                        } else {
                            tvChinaRemind.setText(Tools.listToStringAdapter(bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos)+";"+bean.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    } else if (bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() == 0 && bean.chineseInfo.medicalAdviceRemind.medicationTimes.size() != 0) {
                        if (TextUtils.isEmpty(bean.chineseInfo.medicalAdviceRemind.supplement)) {
                            tvChinaRemind.setText(Tools.listToStringAdapter(bean.chineseInfo.medicalAdviceRemind.medicationTimes));
                        } else {
                            tvChinaRemind.setText(Tools.listToStringAdapter(bean.chineseInfo.medicalAdviceRemind.medicationTimes)+";"+bean.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    } else if (TextUtils.isEmpty(bean.chineseInfo.medicalAdviceRemind.supplement)) {
                        tvChinaRemind.setText(Tools.listToStringAdapter(bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos)+";"+Tools.listToStringAdapter(bean.chineseInfo.medicalAdviceRemind.medicationTimes));
                    } else {
                        tvChinaRemind.setText(Tools.listToStringAdapter(bean.chineseInfo.medicalAdviceRemind.duringMedicationTaboos)+";"+Tools.listToStringAdapter(bean.chineseInfo.medicalAdviceRemind.medicationTimes)
                        +";"+bean.chineseInfo.medicalAdviceRemind.supplement);
                    }
                }

                // Herbal medicine shows the decoct setting: "all_can", "self", or any other value
                // including null, which falls to the last label. Granules always show the oral
                // label under the medication-method caption.
                if ("chinese_herbal".equals(bean.medicineType)){
                    if ("all_can".equals(bean.chineseInfo.decoctSetting)){
                        tvChinaJjFs.setText("自煎代煎均可");
                    }else if ("self".equals(bean.chineseInfo.decoctSetting)){
                        tvChinaJjFs.setText("自煎");
                    }else {
                        tvChinaJjFs.setText("代煎");
                    }
                    tvJyFs.setText("煎药方式：");
                }else {
                    tvJyFs.setText("用药方式：");
                    tvChinaJjFs.setText("口服");//口服
                }
                tvYzTx.setText("医嘱提醒：");
            } else {
                // External use swaps the reminder caption to a usage-description caption and shows
                // medicationDesc as is.
                tvChinaRemind.setText(bean.chineseInfo.medicationDesc);
                tvChinaJjFs.setText("外用");
                tvJyFs.setText("用药方式：");
                tvYzTx.setText("用药说明：");
            }

            // The doctor name goes into tvBuyIsValue, which is hidden when doctorInfo is null or
            // its name is empty.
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
            // Toggling flips isSelect on the first entry and updates the arrow icon and the detail
            // panel at once. Because the flag lives on the bean, the choice survives scrolling.
            helper.getView(R.id.rl_china_zk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
            // Restores the expanded or collapsed state from the bean on every bind, so recycled
            // views match their data.
            if (item.data.get(0).isSelect()) {
                rlChinaDetail.setVisibility(View.VISIBLE);
                ivChina.setImageResource(R.drawable.icon_zk_yz);
            } else {
                rlChinaDetail.setVisibility(View.GONE);
                ivChina.setImageResource(R.drawable.icon_yz_zc);
            }

            //处方不可见时显示tvDrugValue，可见时隐藏
            if (!bean.chineseInfo.isPrescriptionVisible) {
                tvDrugValue.setVisibility(View.VISIBLE);
                // Only the per-day part differs between the two texts. With doseTotalNumber 7 and
                // doseSeveralTime 2, the visible-prescription case reads "共7剂,每日1剂,1剂分2次服用".
                tvChinaFf.setText("共" + bean.chineseInfo.doseTotalNumber
                        + "剂,每日*剂,1剂分" + bean.chineseInfo.doseSeveralTime + "次服用");
            } else {
                tvDrugValue.setVisibility(View.GONE);
                tvChinaFf.setText("共" + bean.chineseInfo.doseTotalNumber
                        + "剂,每日1剂,1剂分" + bean.chineseInfo.doseSeveralTime + "次服用");
            }
            //添加加入购物车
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

            // The layout position is read at click time, not bind time, so it matches the row's
            // current place in the list.
            tvChinaAddCarShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemAddMedicalClick(v, helper.getLayoutPosition());
                    }
                }
            });

            // Status 0 shows the stopped marker on Chinese rows; any other status hides it.
            if (item.data.get(0).status == 0) {
                //终止
                tvChinaYty.setVisibility(View.VISIBLE);
            } else {
                tvChinaYty.setVisibility(View.GONE);
            }
        } else {

            // The Western layout is filled only when the first entry has at least one drug. Only
            // the first drug of the first entry is displayed in the main card.
            if (item.data.get(0).drugList.size() > 0) {

                // Type 1 shows the long-term label. Every other type, not just 2, shows the
                // temporary label.
                if (item.data.get(0).type == 1) {
                    //长期
                    tvYzStatus.setText("医嘱类型:长期医嘱");
                } else {
                    //临时
                    tvYzStatus.setText("医嘱类型:临时医嘱");
                }

                llChinaMedical.setVisibility(View.GONE);
                llWesternMedical.setVisibility(View.VISIBLE);

                tvYh.setText(item.data.get(0).drugList.get(0).margin);
                tvYhDw.setText(item.data.get(0).drugList.get(0).dosageUnit);
                // A non-empty picture path is appended to the resource host's base address. An
                // empty or null path loads the local no-data drawable. Both use an 8-radius
                // rounded center crop.
                if (!TextUtils.isEmpty(item.data.get(0).drugList.get(0).picture)) {
                    Glide.with(ivDrugPic).load(
                            "https://resource.cdn-host.example/" + item.data.get(0).drugList.get(0).picture)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))//设置圆角
                            .into(ivDrugPic);
                } else {
                    Glide.with(ivDrugPic).load(R.drawable.icon_drug_no_data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))//设置圆角
                            .into(ivDrugPic);
                }
                TextView tvSyTs = helper.getView(R.id.tv_sy_ts);
                View ivRemainig = helper.getView(R.id.iv_remaining);
                TextView tvGg = helper.getView(R.id.tv_gg);
                tvGg.setText("规格：" + item.data.get(0).drugList.get(0).specification);
                TextView tvNum = helper.getView(R.id.tv_num);

                // An empty or null total shows "x0", so the count line is never blank.
                if (!TextUtils.isEmpty(item.data.get(0).drugList.get(0).total)) {
                    tvNum.setText("x" + item.data.get(0).drugList.get(0).total);
                } else {
                    tvNum.setText("x" + 0);
                }

                // A stopped order shows "已停用" with the normal background at 0.5 alpha. An active
                // one of type 1 or 2 shows the remaining days; other types hide them.
                if (item.data.get(0).status == 0) {
                    tvSyTs.setText("已停用");
                    ivRemainig.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                    ivRemainig.setAlpha(0.5f);

                    ivRemainig.setVisibility(View.VISIBLE);
                    tvSyTs.setVisibility(View.VISIBLE);
                } else {
                    if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                        ivRemainig.setVisibility(View.VISIBLE);
                        tvSyTs.setVisibility(View.VISIBLE);
                    } else {
                        ivRemainig.setVisibility(View.GONE);
                        tvSyTs.setVisibility(View.GONE);
                    }

                    // The warning background starts at 3 days or fewer. For example,
                    // remainderHeaven 3 gives the warning shape at alpha 0.6, while 4 gives the
                    // normal shape at 0.5. The days text is set even when the badge is hidden for
                    // other types.
                    if (item.data.get(0).drugList.get(0).remainderHeaven <= 3) {
                        ivRemainig.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                        ivRemainig.setAlpha(0.6f);
                    } else {
                        ivRemainig.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                        ivRemainig.setAlpha(0.5f);
                    }

                    tvSyTs.setText("剩余" + item.data.get(0).drugList.get(0).remainderHeaven + "天");
                }

                // A single-entry group shows the full card with its expand arrow enabled. A larger
                // group shows the horizontal strip and the add-all button, and disables
                // ll_yz_normal so the card cannot be expanded.
                if (item.data.size() == 1) {
                    rlDrug.setVisibility(View.GONE);
                    llDrug.setVisibility(View.VISIBLE);
                    tvAllAddMedical.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_yz_normal).setEnabled(true);
                } else {
                    rlDrug.setVisibility(View.VISIBLE);
                    llDrug.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.GONE);
                    helper.getView(R.id.ll_yz_normal).setEnabled(false);
                    tvAllAddMedical.setVisibility(View.VISIBLE);
                    // A new strip adapter and horizontal layout manager are created on every bind,
                    // over the same item.data list. Nested scrolling is off so the strip does not
                    // pass scroll to the parent list.
                    mHomeDoctorAdapter = new MoreDrugAdapter(R.layout.item_image_yz, item.data);
                    layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    rcDrugList.setLayoutManager(layoutManager);
                    rcDrugList.setNestedScrollingEnabled(false);
                    rcDrugList.setHasFixedSize(true);
                    rcDrugList.setAdapter(mHomeDoctorAdapter);
                    mHomeDoctorAdapter.notifyDataSetChanged();
                    // For example, a group of 3 entries shows "共3件".
                    tvDrugNum.setText("共" + item.data.size() + "件");

                    // Tap detection. A release within 5 pixels of the press on both axes counts as
                    // a tap and opens the detail screen. For example, press at (100,40) and
                    // release at (103,42) is a tap, while release at (120,40) is a scroll. The
                    // listener returns false, so the RecyclerView still gets every event and keeps
                    // scrolling normally.
                    rcDrugList.setOnTouchListener((v, event) -> {
                        //按下的时候来获取坐标
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            scrollX = event.getX();
                            scrollY = event.getY();
                        }
                        //放起的时候来获取坐标
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //（移动距离）判断放起时与按下时坐标，x,y移动距离小于5(误差范围)判断为单击事件
                            if (v.getId() != 0) {
                                if (Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                                    if (item != null) {
                                        medicalIds = new ArrayList<>();
                                        medicalIds.clear();
                                        // Every entry's id is sent, in group order, as strings, so
                                        // the detail screen receives the whole group.
                                        for (int j = 0; j < item.data.size(); j++) {
                                            medicalIds.add("" + item.data.get(j).id);
                                        }
                                        Intent intent = new Intent();
                                        intent.putStringArrayListExtra("medicalIds", medicalIds);
                                        intent.setClass(mContext, MyMedicalMoreListActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }
                        }
                        return false;
                    });
                }

                // Same rule as the Chinese row, but with a prescribing-doctor prefix in
                // tvCreateDoctor.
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

                // For types 1 and 2, a status of 0 means stopped and 1 means active. Any other
                // status, or any other type, hides all action buttons. The edit tip appears only
                // for an active single-drug group.
                if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                    // In both the stopped and the active state, rlYz is shown only for
                    // single-entry groups and tvAddMedical stays visible. tvYty is shown only when
                    // stopped, tvUpdate only when active.
                    if (item.data.get(0).status == 0) {
                        if (item.data.size() == 1) {
                            rlYz.setVisibility(View.VISIBLE);
                        } else {
                            rlYz.setVisibility(View.GONE);
                        }
                        tvMedicalTip.setVisibility(View.GONE);
                        tvYty.setVisibility(View.VISIBLE);
                        tvUpdate.setVisibility(View.GONE);
                        tvAddMedical.setVisibility(View.VISIBLE);
                    } else if (item.data.get(0).status == 1) {
                        if (item.data.size() == 1) {
                            rlYz.setVisibility(View.VISIBLE);
                        } else {
                            rlYz.setVisibility(View.GONE);
                        }
                        tvYty.setVisibility(View.GONE);
                        tvUpdate.setVisibility(View.VISIBLE);
                        if (item.data.size() == 1) {
                            tvMedicalTip.setVisibility(View.VISIBLE);
                        } else {
                            tvMedicalTip.setVisibility(View.GONE);
                        }
                        tvAddMedical.setVisibility(View.VISIBLE);
                    } else {
                        rlYz.setVisibility(View.GONE);
                        tvMedicalTip.setVisibility(View.GONE);
                        tvYty.setVisibility(View.GONE);
                        tvUpdate.setVisibility(View.GONE);
                        tvAddMedical.setVisibility(View.GONE);
                    }
                } else {
                    rlYz.setVisibility(View.GONE);
                    tvMedicalTip.setVisibility(View.GONE);
                    tvYty.setVisibility(View.GONE);
                    tvUpdate.setVisibility(View.GONE);
                    tvAddMedical.setVisibility(View.GONE);
                }

                // A second pass over types 1 and 2. It shows llYl, hides tv_ty and sets tvYty
                // again from status, matching the block above. For a stopped order it adds the
                // disable time. For other types only the disable time is hidden; llYl and tv_ty
                // keep their state from the layout or the last bind.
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
                }

                // The expand toggle stores its state on the first entry, as in the Chinese branch.
                // It only responds for single-entry groups, because ll_yz_normal is disabled
                // otherwise.
                helper.getView(R.id.ll_yz_normal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (item.data.get(0).isSelect()) {
                            item.data.get(0).setSelect(false);
                            ivSelect.setImageResource(R.drawable.icon_yz_zc);
                            helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);

                        } else {
                            item.data.get(0).setSelect(true);
                            helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                            ivSelect.setImageResource(R.drawable.icon_zk_yz);
                        }

                    }
                });

                // Re-applies the stored expansion on every bind so that a recycled card does not
                // keep another row's state.
                if (item.data.get(0).isSelect()) {
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.drawable.icon_zk_yz);
                } else {
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivSelect.setImageResource(R.drawable.icon_yz_zc);
                }

                tvCreateTime.setText(item.data.get(0).createTime);

                // An empty or null reminder or attention text shows "无" after its label, so
                // neither line is left blank.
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
                if (item.data.get(0).drugList != null) {
                    // Dosage and unit are joined with no separator: dosage "2" and unit "mg" show
                    // "2mg".
                    tvYzYl.setText(item.data.get(0).drugList.get(0).dosage + item.data.get(0).drugList.get(0).dosageUnit);
                    tvYzYf.setText(item.data.get(0).drugList.get(0).method);
                    tvDrugName.setText(item.data.get(0).drugList.get(0).drugName);
                    //遍历所有的数据，判断购物车状态
                    List<MedicalListV3Bean> data = new ArrayList<>(item.data);
                    boolean isAddShopCar = false;

                    for (int i = 0; i < data.size(); i++) {
                        if (item.data.get(i).drugList.size() > 0 && item.data.get(i).drugList.get(0).buyered == 0) {
                            isAddShopCar = true;
                            break;
                        }
                    }
                    // The single-drug button and the add-all button always share one state here,
                    // so only the one made visible above matters to the user.
                    if (isAddShopCar) {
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
                // Frequency text and the value in tvYl are shown only for types 1 and 2, which
                // also make the reminder line visible. Other types clear both texts but leave
                // tvYl's visibility unchanged.
                if (item.data.get(0).type == 1 || item.data.get(0).type == 2) {
                    tvYl.setVisibility(View.VISIBLE);
                    if (item.data.get(0).drugList != null) {
                        // frequencyStr and frequency.value are shown only for types 1 and 2. A
                        // null frequency clears tvYl.
                        tvYyPl.setText("执行时间:" + item.data.get(0).drugList.get(0).frequencyStr);
                    }
                    tvTx.setVisibility(View.VISIBLE);

                    if (item.data.get(0).drugList != null) {
                        if (item.data.get(0).drugList.get(0).frequency != null) {
                            tvYl.setText("" + item.data.get(0).drugList.get(0).frequency.value);
                        } else {
                            tvYl.setText("");
                        }
                    }
                } else {
                    tvYyPl.setText("");
                    tvYl.setText("");
                }

                //终止
                helper.getView(R.id.tv_ty).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemTyClick(view, helper.getLayoutPosition());
                        }
                    }
                });
                //修改
                helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemXgClick(view, helper.getLayoutPosition());
                        }
                    }
                });
                //删除
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemDeleteClick(view, helper.getLayoutPosition());
                        }
                    }
                });
                //加入购物车
                helper.getView(R.id.tv_add_medical).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemAddMedicalClick(view, helper.getLayoutPosition());
                        }
                    }
                });
                //添加全部
                helper.getView(R.id.tv_all_add_medical).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemAddAllMedicalClick(view, helper.getLayoutPosition());
                        }
                    }
                });

            }
        }

    }
}
