/*
 * Binds each MedicalListV3Bean row of a medical-order list in one of two layouts chosen by
 * medicineType. Chinese granule or herbal items fill the Chinese container, and any other item
 * fills the western container from the first entry of drugList. The optional flag given at
 * construction switches the western buttons between a buy mode ("bugShop") and an edit mode. Each
 * item's expanded or collapsed state is kept in the bean's select flag, so convert re-applies it
 * on every bind and the row's expand click flips it. Button clicks go to the OnItemClickListener
 * set through setOnItemClickListener, together with the holder's layout position at click time.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugEditBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.utils.Tools;
import com.sellalin.user.view.RoundedCornerCenterCrop;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are inflated from the single layout id passed to the constructor, so that layout must
 * contain the views of both the Chinese and the western variants; convert only switches which
 * container is visible.
 */
public class MoreYzNewAdapter extends BaseQuickAdapter<MedicalListV3Bean, BaseViewHolder> {
    /**
     * Receives the five row actions. It is null until setOnItemClickListener is called, and every
     * click handler checks for null, so clicks do nothing until then. Because the field is public,
     * it can also be assigned directly.
     */
    public OnItemClickListener mOnItemClickListener;
    private MoreDrugAdapter mHomeDoctorAdapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<String> medicalIds;
    /**
     * Mode switch read only in the western branch. The value "bugShop" selects buy mode, and any
     * other value, including the null left by the two-argument constructor, selects edit mode.
     */
    private String flag;
    /**
     * Replaced on each bind of a Chinese item by the tag adapter created for that row, so it holds
     * only the adapter from the most recent such bind.
     */
    private TagAdapter mAdapter;

    /**
     * Each callback receives the clicked view and the holder's layout position, so the receiver
     * looks up the bean in the adapter's data by that position. onItemBuyShopClick is fired by
     * both the Chinese purchase button and the western buy button.
     */
    public interface OnItemClickListener {

        void onItemTyClick(View view, int position);

        void onItemXgClick(View view, int position);

        void onItemDeleteClick(View view, int position);

        void onItemAddMedicalClick(View view, int position);

        void onItemBuyShopClick(View view, int position);
    }

    /**
     * Leaves flag null, so western rows use edit mode.
     */
    public MoreYzNewAdapter(@LayoutRes int layoutResId, @Nullable List<MedicalListV3Bean> data) {
        super(layoutResId, data);
    }

    public MoreYzNewAdapter(@LayoutRes int layoutResId, @Nullable List<MedicalListV3Bean> data, String flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    /**
     * Takes this class's own interface rather than BaseQuickAdapter's item click type, so it
     * overloads the base setter and only feeds the row button callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up every view of both variants first, then branches on medicineType. Because holders
     * are recycled, each branch sets the visibility of both containers and re-applies the expanded
     * state from the bean rather than trusting the view's current state.
     */
    @Override
    protected void convert(BaseViewHolder helper, MedicalListV3Bean item) {
        //西药
        TextView tvDragName = helper.getView(R.id.tv_drug_name);
        TextView tvPatientName = helper.getView(R.id.tv_patient_name);
        TextView tvYzYf = helper.getView(R.id.tv_yz_yf);
        TextView tvYzYl = helper.getView(R.id.tv_yz_yl);
        TextView tvYyPl = helper.getView(R.id.tv_yy_pl);
        TextView tvTx = helper.getView(R.id.tv_tx);
        TextView tvZySx = helper.getView(R.id.tv_zy_sx);
        TextView tvCrateTime = helper.getView(R.id.tv_create_time);
        TextView tvCreateDoctor = helper.getView(R.id.tv_create_doctor);
        TextView tvTy = helper.getView(R.id.tv_ty);
        TextView tvUpdate = helper.getView(R.id.tv_update);

        RelativeLayout rlYz = helper.getView(R.id.rl_yz);
        TextView tvYl = helper.getView(R.id.tv_yl);
        TextView tvYzName = helper.getView(R.id.tv_yz_name);
        TextView tvAddMedical = helper.getView(R.id.tv_add_medical);
        ImageView ivYz = helper.getView(R.id.iv_yz_normal);
        TextView tvDisableTime = helper.getView(R.id.tv_disable_time);
        TextView tvTyy = helper.getView(R.id.tv_yty);
        LinearLayout llYl = helper.getView(R.id.ll_yl);

        RecyclerView rcDrugList = helper.getView(R.id.rc_drug_list);
        RelativeLayout rlDrug = helper.getView(R.id.rl_drug);
        LinearLayout llDrug = helper.getView(R.id.ll_drug);
        TextView drugNum = helper.getView(R.id.tv_drug_num);
        TextView tvYh = helper.getView(R.id.tv_yh);
        TextView tvYhDw = helper.getView(R.id.tv_yh_dw);
        RelativeLayout rlDrugList = helper.getView(R.id.rl_drug_list);
        TextView tvDragRemind = helper.getView(R.id.tv_medical_tip);
        TextView tvBuyShop = helper.getView(R.id.tv_buy_shop);
        LinearLayout llWesternMedical = helper.getView(R.id.ll_western_medical);
        LinearLayout llChinaMedical = helper.getView(R.id.ll_china_medical);
        TextView tvZhongYaoCreateTime = helper.getView(R.id.tv_zhongyao_create_time);
        TagFlowLayout flLj = helper.getView(R.id.fl_jj);
        ImageView ivChinaRight = helper.getView(R.id.iv_china_right);
        TextView tvChinaFf = helper.getView(R.id.tv_china_ff);
        LinearLayout rlChinaDetail = helper.getView(R.id.rl_china_detail);
        TextView tvChinaJjFs = helper.getView(R.id.tv_china_jj_fs);
        TextView tvChinaRemind = helper.getView(R.id.tv_china_remind);

        TextView tvBuyIsValue = helper.getView(R.id.tv_buy_is_value);
        TextView tvChinaAddCarShop = helper.getView(R.id.tv_china_add_car_shop);
        TextView tvDrugValue = helper.getView(R.id.tv_drug_value);
        TextView tvJyFs = helper.getView(R.id.tv_jy_fs);
        TextView tvYzTx = helper.getView(R.id.tv_yz_tx);

        TextView tvChinYty = helper.getView(R.id.tv_china_yty);
        TextView tv_yz_status = helper.getView(R.id.tv_yz_status);
        // Only these two exact medicineType strings select the Chinese layout. A null or any other
        // value falls through to the western branch, because equals is called on the literal.
        if ("chinese_granule".equals(item.medicineType) || "chinese_herbal".equals(item.medicineType)) {
            llChinaMedical.setVisibility(View.VISIBLE);
            llWesternMedical.setVisibility(View.GONE);
            tvZhongYaoCreateTime.setText(item.createTime);

            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // chineseInfo and its drugs list must be non-null. Each tag shows the drug name, its
            // quantity and a gram suffix, so a drug with quantity 10 renders as its name followed
            // by " 10g". The tag is inflated with flLj as its parent but not attached, which lets
            // the flow layout add it itself.
            flLj.setAdapter(mAdapter = new TagAdapter<DrugEditBean>(item.chineseInfo.drugs) {
                @Override
                public View getView(FlowLayout parent, int position, DrugEditBean drugBean) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag, flLj, false);
                    tv.setText(drugBean.drugName + " " + drugBean.quantity + "g");
                    return tv;
                }
            });
            // Oral medication builds the reminder from medicalAdviceRemind. Any other medication
            // value, including null, shows medicationDesc instead, with the external-use route
            // label and a medication-description heading.
            if ("oral".equals(item.chineseInfo.medication)) {
                // The reminder joins the non-empty parts among taboos, times and supplement with
                // ";", in that order. Empty parts are skipped, so no stray separator appears. Both
                // lists must be non-null because size() is called on them. If medicalAdviceRemind
                // is null, or all three parts are empty, tvChinaRemind is cleared.
                tvChinaRemind.setText("");
                if (item.chineseInfo.medicalAdviceRemind != null) {
                    if (item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() == 0 && item.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                        if (!TextUtils.isEmpty(item.chineseInfo.medicalAdviceRemind.supplement)) {
                            tvChinaRemind.setText(item.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    } else if (item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() != 0 && item.chineseInfo.medicalAdviceRemind.medicationTimes.size() == 0) {
                        if (TextUtils.isEmpty(item.chineseInfo.medicalAdviceRemind.supplement)) {
                            tvChinaRemind.setText(Tools.listToStringAdapter(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos));
                        } else {
                            tvChinaRemind.setText(Tools.listToStringAdapter(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos) + ";" + item.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    } else if (item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() == 0 && item.chineseInfo.medicalAdviceRemind.medicationTimes.size() != 0) {
                        if (TextUtils.isEmpty(item.chineseInfo.medicalAdviceRemind.supplement)) {
                            tvChinaRemind.setText(Tools.listToStringAdapter(item.chineseInfo.medicalAdviceRemind.medicationTimes));
                        } else {
                            tvChinaRemind.setText(Tools.listToStringAdapter(item.chineseInfo.medicalAdviceRemind.medicationTimes) + ";" + item.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    } else {
                        // With taboos and times both non-empty, both joined lists are kept in that
                        // order, and the supplement is appended after a further ";" only when it
                        // is non-empty.
                        String remind = Tools.listToStringAdapter(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos) + ";" + Tools.listToStringAdapter(item.chineseInfo.medicalAdviceRemind.medicationTimes);
                        if (TextUtils.isEmpty(item.chineseInfo.medicalAdviceRemind.supplement)) {
                            tvChinaRemind.setText(remind);
                        } else {
                            tvChinaRemind.setText(remind + ";" + item.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    }
                }
                // Oral herbal items show one of three decoction labels: "all_can" and "self" each
                // have their own, and every other value, including null, gets the third label.
                // Oral granules get the oral route label and a medication-method heading instead.
                if ("chinese_herbal".equals(item.medicineType)) {
                    if ("all_can".equals(item.chineseInfo.decoctSetting)) {
                        tvChinaJjFs.setText("自煎代煎均可");
                    } else if ("self".equals(item.chineseInfo.decoctSetting)) {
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
                tvChinaRemind.setText(item.chineseInfo.medicationDesc);
                tvChinaJjFs.setText("外用");
                tvJyFs.setText("用药方式：");
                tvYzTx.setText("用药说明：");
            }
            // The doctor name goes into tvBuyIsValue, which is hidden when doctorInfo is null or
            // its name is empty.
            if (item.doctorInfo != null) {
                if (!TextUtils.isEmpty(item.doctorInfo.docname)) {
                    tvBuyIsValue.setText(item.doctorInfo.docname);
                    tvBuyIsValue.setVisibility(View.VISIBLE);
                } else {
                    tvBuyIsValue.setVisibility(View.GONE);
                }
            } else {
                tvBuyIsValue.setVisibility(View.GONE);
            }
            // The click flips the bean's select flag and updates the views at once. The flag is
            // what keeps the state, because the check right after this listener re-applies it
            // whenever this holder is bound again.
            helper.getView(R.id.rl_china_zk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                        ivChinaRight.setImageResource(R.drawable.icon_yz_zc);
                        rlChinaDetail.setVisibility(View.GONE);
                    } else {
                        item.setSelect(true);
                        rlChinaDetail.setVisibility(View.VISIBLE);
                        ivChinaRight.setImageResource(R.drawable.icon_zk_yz);
                    }
                }
            });
            if (item.isSelect()) {
                rlChinaDetail.setVisibility(View.VISIBLE);
                ivChinaRight.setImageResource(R.drawable.icon_zk_yz);
            } else {
                rlChinaDetail.setVisibility(View.GONE);
                ivChinaRight.setImageResource(R.drawable.icon_yz_zc);
            }
            // When isPrescriptionVisible is false, tvDrugValue is shown and the daily dose is
            // masked as "*". When it is true, tvDrugValue is hidden and one dose per day is shown.
            // For example, doseTotalNumber 7 and doseSeveralTime 2 with the flag true give
            // "共7剂,每日1剂,1剂分2次服用".
            if (!item.chineseInfo.isPrescriptionVisible) {
                tvDrugValue.setVisibility(View.VISIBLE);
                tvChinaFf.setText("共" + item.chineseInfo.doseTotalNumber + "剂,每日*剂,1剂分" + item.chineseInfo.doseSeveralTime + "次服用");
            } else {
                tvDrugValue.setVisibility(View.GONE);
                tvChinaFf.setText("共" + item.chineseInfo.doseTotalNumber + "剂,每日1剂,1剂分" + item.chineseInfo.doseSeveralTime + "次服用");
            }
            tvChinaAddCarShop.setText("购买");
            // Unlike the western buy button, this purchase button is wired the same way in both
            // modes; flag is not read in this branch.
            helper.getView(R.id.tv_china_add_car_shop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemBuyShopClick(view, helper.getLayoutPosition());
                    }
                }
            });
            // Status 0 marks a stopped order and shows the stopped badge. This badge is the only
            // view in this branch that depends on status.
            if (item.status == 0) {
                tvChinYty.setVisibility(View.VISIBLE);
            } else {
                tvChinYty.setVisibility(View.GONE);
            }
        } else {
            // reset containers in case this holder previously showed a Chinese medicine item
            llChinaMedical.setVisibility(View.GONE);
            llWesternMedical.setVisibility(item.drugList.size() > 0 ? View.VISIBLE : View.GONE);
            // drugList must be non-null here. When it is empty, the western container is hidden.
            // Only the first drug is ever displayed.
            if (item.drugList.size() > 0) {
                // Type 1 is labelled as a long-term order; every other type, including 2, is
                // labelled as a temporary one.
                if (item.type == 1) {
                    tv_yz_status.setText("医嘱类型:长期医嘱");
                } else {
                    tv_yz_status.setText("医嘱类型:临时医嘱");
                }
                tvYh.setText(item.drugList.get(0).margin);
                tvYhDw.setText(item.drugList.get(0).dosageUnit);
                ImageView ivDragPic = helper.getView(R.id.iv_drug_pic);
                // A non-empty picture path is appended to a fixed resource host, and an empty or
                // null one loads the bundled no-data drawable. Both requests use the same
                // rounded-corner crop with radius 8, so the placeholder and real images have the
                // same shape.
                if (!TextUtils.isEmpty(item.drugList.get(0).picture)) {
                    Glide.with(ivDragPic).load("https://resource.example/" + item.drugList.get(0).picture).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(ivDragPic);
                } else {
                    Glide.with(ivDragPic).load(R.drawable.icon_drug_no_data).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(ivDragPic);
                }
                TextView tvSy = helper.getView(R.id.tv_sy_ts);
                View ivSy = helper.getView(R.id.iv_remaining);
                TextView tv_gg = helper.getView(R.id.tv_gg);
                tv_gg.setText("规格：" + item.drugList.get(0).specification);
                TextView tvNum = helper.getView(R.id.tv_num);
                // A null or empty total shows "x0", so the count label is never left blank.
                if (!TextUtils.isEmpty(item.drugList.get(0).total)) {
                    tvNum.setText("x" + item.drugList.get(0).total);
                } else {
                    tvNum.setText("x" + 0);
                }
                // Status 0 replaces the remaining-days badge with the stopped label on the plain
                // background at alpha 0.5, and shows it whatever the type.
                if (item.status == 0) {
                    tvSy.setText("已停用");
                    ivSy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                    ivSy.setAlpha(0.5f);
                    ivSy.setVisibility(View.VISIBLE);
                    tvSy.setVisibility(View.VISIBLE);
                } else {
                    // For types other than 1 and 2, ivSy and tvSy are hidden.
                    if (item.type == 1 || item.type == 2) {
                        ivSy.setVisibility(View.VISIBLE);
                        tvSy.setVisibility(View.VISIBLE);
                    } else {
                        ivSy.setVisibility(View.GONE);
                        tvSy.setVisibility(View.GONE);
                    }
                    // Three days or fewer left switches to the warning background at alpha 0.6.
                    // For example, remainderHeaven 3 is highlighted and 4 is not. The days text is
                    // set even when the badge is hidden for other types.
                    if (item.drugList.get(0).remainderHeaven <= 3) {
                        ivSy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                        ivSy.setAlpha(0.6f);
                    } else {
                        ivSy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                        ivSy.setAlpha(0.5f);
                    }
                    tvSy.setText("剩余" + item.drugList.get(0).remainderHeaven + "天");
                }
                // The western row shows the doctor name with a prescriber prefix, and it is hidden
                // under the same null or empty rule as in the Chinese branch.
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

                // In buy mode the buy button is always shown and the update and add buttons are
                // always hidden, whatever the status. For types 1 and 2, any status other than 0
                // or 1 hides the whole rlYz block. Other types hide rlYz, tvDragRemind and tvTyy.
                if ("bugShop".equals(flag)) {
                    if (item.type == 1 || item.type == 2) {
                        if (item.status == 0) {
                            rlYz.setVisibility(View.VISIBLE);
                            tvDragRemind.setVisibility(View.GONE);
                            tvTyy.setVisibility(View.VISIBLE);
                        } else if (item.status == 1) {
                            rlYz.setVisibility(View.VISIBLE);
                            tvTyy.setVisibility(View.GONE);
                            tvDragRemind.setVisibility(View.VISIBLE);
                        } else {
                            rlYz.setVisibility(View.GONE);
                            tvDragRemind.setVisibility(View.GONE);
                            tvTyy.setVisibility(View.GONE);
                        }
                    } else {
                        rlYz.setVisibility(View.GONE);
                        tvDragRemind.setVisibility(View.GONE);
                        tvTyy.setVisibility(View.GONE);
                    }
                    tvBuyShop.setVisibility(View.VISIBLE);
                    tvUpdate.setVisibility(View.GONE);
                    tvAddMedical.setVisibility(View.GONE);
                } else {
                    // In edit mode, status 0 offers the add button with the stopped marker, while
                    // status 1 shows the update button, the drug reminder and the add button. The
                    // buy button is hidden for every type and status.
                    if (item.type == 1 || item.type == 2) {
                        if (item.status == 0) {
                            rlYz.setVisibility(View.VISIBLE);
                            tvDragRemind.setVisibility(View.GONE);
                            tvTyy.setVisibility(View.VISIBLE);
                            tvUpdate.setVisibility(View.GONE);
                            tvAddMedical.setVisibility(View.VISIBLE);
                        } else if (item.status == 1) {
                            rlYz.setVisibility(View.VISIBLE);
                            tvTyy.setVisibility(View.GONE);
                            tvUpdate.setVisibility(View.VISIBLE);
                            tvDragRemind.setVisibility(View.VISIBLE);
                            tvAddMedical.setVisibility(View.VISIBLE);
                        } else {
                            rlYz.setVisibility(View.GONE);
                            tvDragRemind.setVisibility(View.GONE);
                            tvTyy.setVisibility(View.GONE);
                            tvUpdate.setVisibility(View.GONE);
                            tvAddMedical.setVisibility(View.GONE);
                        }
                    } else {
                        rlYz.setVisibility(View.GONE);
                        tvDragRemind.setVisibility(View.GONE);
                        tvTyy.setVisibility(View.GONE);
                        tvUpdate.setVisibility(View.GONE);
                        tvAddMedical.setVisibility(View.GONE);
                    }
                    tvBuyShop.setVisibility(View.GONE);
                }

                // This runs after the mode block and sets tvTyy again for types 1 and 2 from
                // status alone, so in both modes the stopped marker appears only for status 0. For
                // other types, this block only hides the disable time.
                if (item.type == 1 || item.type == 2) {
                    llYl.setVisibility(View.VISIBLE);
                    tvTy.setVisibility(View.GONE);
                    if (item.status == 0) {
                        tvDisableTime.setVisibility(View.VISIBLE);
                        tvDisableTime.setText("停用时间:" + item.disableTime);
                        tvTyy.setVisibility(View.VISIBLE);
                    } else {
                        tvDisableTime.setVisibility(View.GONE);
                        tvTyy.setVisibility(View.GONE);

                    }
                } else {
                    tvDisableTime.setVisibility(View.GONE);
                }

                // This is the same expand toggle as the Chinese row and uses the same select flag
                // on the bean. The detail view ll_yz_zk is looked up on each click rather than
                // captured.
                helper.getView(R.id.ll_yz_normal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.isSelect()) {
                            item.setSelect(false);
                            ivYz.setImageResource(R.drawable.icon_yz_zc);
                            helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                        } else {
                            item.setSelect(true);
                            helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                            ivYz.setImageResource(R.drawable.icon_zk_yz);
                        }
                    }
                });
                if (item.isSelect()) {
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivYz.setImageResource(R.drawable.icon_zk_yz);
                } else {
                    helper.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivYz.setImageResource(R.drawable.icon_yz_zc);
                }
                tvCrateTime.setText(item.createTime);
                // An empty or null remind or attention still shows its label, followed by a "none"
                // placeholder, instead of hiding the line.
                if (!TextUtils.isEmpty(item.remind)) {
                    tvTx.setText("医生提醒:" + item.remind);
                } else {
                    tvTx.setText("医生提醒:无");
                }

                if (!TextUtils.isEmpty(item.attention)) {
                    tvZySx.setText("注意事项:" + item.attention);
                } else {
                    tvZySx.setText("注意事项:无");
                }

                // The add-to-cart button's look follows buyered. A value of 0 enables it with the
                // add text and green style, and any other value disables it with the already-added
                // text, so the same drug cannot be added twice. Its visibility is decided earlier
                // by the mode block.
                if (item.drugList != null) {
                    // Dosage and unit are joined without a space, so a dosage of 2 with unit "mg"
                    // shows "2mg".
                    tvYzYl.setText(item.drugList.get(0).dosage + item.drugList.get(0).dosageUnit);
                    tvYzYf.setText(item.drugList.get(0).method);
                    tvDragName.setText(item.drugList.get(0).drugName);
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

                // When frequency is null, tvYl is cleared.
                if (item.type == 1 || item.type == 2) {
                    tvYl.setVisibility(View.VISIBLE);
                    if (item.drugList != null) {
                        tvYyPl.setText("执行时间:" + item.drugList.get(0).frequencyStr);
                    }
                    tvTx.setVisibility(View.VISIBLE);
                    if (item.drugList != null) {
                        if (item.drugList.get(0).frequency != null) {
                            // The empty-string prefix turns frequency.value into text whatever its
                            // type.
                            tvYl.setText("" + item.drugList.get(0).frequency.value);
                        } else {
                            tvYl.setText("");
                        }
                    }
                } else {
                    // Other types clear the execution-time and frequency texts; the visibility of
                    // tvYl and tvTx is not changed here.
                    tvYyPl.setText("");
                    tvYl.setText("");
                }

                // The five button handlers are re-created on every bind and read getLayoutPosition
                // at click time. The reported position therefore follows any later inserts or
                // removals rather than the position at bind time. Each handler does nothing while
                // no listener is set.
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
                // Delete has no visibility rule in this adapter; it is wired whenever a western
                // row with drugs is bound.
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
                // This shares onItemBuyShopClick with the Chinese purchase button, so the receiver
                // tells the two apart only by the bean at the given position.
                helper.getView(R.id.tv_buy_shop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemBuyShopClick(view, helper.getLayoutPosition());
                        }
                    }
                });
            }
        }
    }
}
