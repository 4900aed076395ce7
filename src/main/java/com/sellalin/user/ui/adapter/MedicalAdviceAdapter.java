/*
 * Binds one medical-advice record per row, showing either a Chinese-medicine block or a
 * western-drug block inside the same item layout and hiding the other. The Chinese block lists
 * drugs as tags with grams, builds a reminder line from taboos, times and a supplement, and shows
 * the decoction or usage method. The western block shows only the first drug, its remaining days
 * and a set of action buttons whose visibility depends on shopType, type and status. Both blocks
 * expand and collapse a detail area through the item's select flag. Button taps go to
 * OnMedicalAdviceClickListener with the row's position.
 */
package com.sellalin.user.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugEditBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.view.RoundedCornersTransform;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MedicalAdviceAdapter extends BaseQuickAdapter<MedicalListV3Bean, BaseViewHolder> {

    /**
     * Only the value "bugShop" changes behaviour. When it is null, as the two-argument constructor
     * leaves it, the western block uses the non-shop button set.
     */
    private String shopType;

    public MedicalAdviceAdapter(int layoutResId, @Nullable List<MedicalListV3Bean> data) {
        super(layoutResId, data);
    }

    public MedicalAdviceAdapter(int layoutResId, @Nullable List<MedicalListV3Bean> data,String shopType) {
        super(layoutResId, data);
        this.shopType=shopType;
    }
    private LinearLayoutManager layoutManager;
    private MedicalListAdapter innerAdapter;
    /**
     * Rows are recycled, so a view that the chosen branch does not set keeps the text and
     * visibility left by the previous item bound to the same row.
     */
    @RequiresApi(api = 21)
    @Override
    protected void convert(BaseViewHolder holder, MedicalListV3Bean item) {
        TextView drugName = holder.getView(R.id.tv_drug_name);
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
        TextView tvAddMedical = holder.getView(R.id.tv_add_medical);
        ImageView ivYzNormal =holder.getView(R.id.iv_yz_normal);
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
        TextView tvBuyShop = holder.getView(R.id.tv_buy_shop);

        LinearLayout llWestern= holder.getView(R.id.ll_western_medical);
        LinearLayout llChina= holder.getView(R.id.ll_china_medical);
        TextView tvChinaCreate= holder.getView(R.id.tv_zhongyao_create_time);

        TagFlowLayout mTagChinaJj= holder.getView(R.id.fl_jj);
        ImageView ivChinaRight= holder.getView(R.id.iv_china_right);
        TextView tvChinaFf= holder.getView(R.id.tv_china_ff);
        LinearLayout rlChinaDetail= holder.getView(R.id.rl_china_detail);
        TextView tvChinaFsFf= holder.getView(R.id.tv_china_jj_fs);
        TextView tvChinaRemind= holder.getView(R.id.tv_china_remind);
        TextView tvChinaCreateDoctor= holder.getView(R.id.tv_buy_is_value);
        TextView leanCloudYm= holder.getView(R.id.tv_china_add_car_shop);
        TextView tvDrugValue= holder.getView(R.id.tv_drug_value);
        TextView tvJyFs= holder.getView(R.id.tv_jy_fs);
        TextView tvYzTx= holder.getView(R.id.tv_yz_tx);
        TextView tvChinaYty= holder.getView(R.id.tv_china_yty);
        TextView tvYzStatus= holder.getView(R.id.tv_yz_status);

        // Only these two medicineType values select the Chinese block, and any other value, null
        // included, goes to the western block. This branch reads chineseInfo and its drugs with no
        // null check, so both must be present.
        if("chinese_granule".equals(item.medicineType) ||"chinese_herbal".equals(item.medicineType)){
            llChina.setVisibility(View.VISIBLE);
            llWestern.setVisibility(View.GONE);
            tvChinaCreate.setText(item.createTime);

            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // A new tag adapter is built on every bind and also stored in the tagAdapter field,
            // which therefore holds the one for the last Chinese row bound.
            tagAdapter = new TagAdapter<DrugEditBean>(item.chineseInfo.drugs)
            {
                @Override
                public View getView(FlowLayout parent, int position, DrugEditBean s)
                {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_tag,
                            mTagChinaJj, false);
                    // Example: drugName "X" with quantity 10 shows as "X 10g".
                    tv.setText(s.drugName + " "+s.quantity+"g");
                    return tv;
                }
            };

            mTagChinaJj.setAdapter(tagAdapter);
            if("oral".equals(item.chineseInfo.medication)){//口服
                // Cleared first so that a row without medicalAdviceRemind, or with nothing to
                // show, does not keep the previous row's reminder.
                tvChinaRemind.setText("");
                if(item.chineseInfo.medicalAdviceRemind!=null){
                    // size() is called on both lists directly, so medicalAdviceRemind must carry
                    // non-null lists. The four cases below pick what comes before the supplement
                    // by which of the two lists is empty.
                    if(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() ==0
                            &&item.chineseInfo.medicalAdviceRemind.medicationTimes.size() ==0){
                        // With no taboos, no times and an empty supplement, the reminder text is
                        // left empty.
                        if(!TextUtils.isEmpty( item.chineseInfo.medicalAdviceRemind.supplement) ){
                            tvChinaRemind.setText(item.chineseInfo.medicalAdviceRemind.supplement);
                        }
                    }else if(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() !=0
                            &&item.chineseInfo.medicalAdviceRemind.medicationTimes.size() ==0){
                        if(TextUtils.isEmpty( item.chineseInfo.medicalAdviceRemind.supplement)){
                            // Only taboos are present here. The text is their joined form alone,
                            // or, when a supplement is set, followed by ";" and the supplement:
                            // joined taboos T and supplement S give "T;S".
                            tvChinaRemind.setText(CommonUtils.joinWithSemicolon(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos));
                        }else{
                            tvChinaRemind.setText(CommonUtils.joinWithSemicolon(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos)+";"+item.chineseInfo.medicalAdviceRemind.supplement);
                        }


                    }else if(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos.size() ==0
                            &&item.chineseInfo.medicalAdviceRemind.medicationTimes.size() !=0){
                        if(TextUtils.isEmpty( item.chineseInfo.medicalAdviceRemind.supplement)){
                            // The same pattern applies when only medication times are present.
                            tvChinaRemind.setText(CommonUtils.joinWithSemicolon( item.chineseInfo.medicalAdviceRemind.medicationTimes));
                        }else{
                            tvChinaRemind.setText(CommonUtils.joinWithSemicolon( item.chineseInfo.medicalAdviceRemind.medicationTimes)+";"+item.chineseInfo.medicalAdviceRemind.supplement);
                        }

                    }else{
                        // Both lists are non-empty here. The supplement and its ";" are appended
                        // only when the supplement is non-empty.
                        tvChinaRemind.setText(CommonUtils.joinWithSemicolon(item.chineseInfo.medicalAdviceRemind.duringMedicationTaboos)+";"
                                +CommonUtils.joinWithSemicolon( item.chineseInfo.medicalAdviceRemind.medicationTimes)
                                +(TextUtils.isEmpty(item.chineseInfo.medicalAdviceRemind.supplement)?"":";"+item.chineseInfo.medicalAdviceRemind.supplement));
                    }
                }

                // A decoction method applies only to herbal drugs, and granules are labelled as
                // taken orally. decoctSetting values other than "all_can" and "self", null
                // included, show the third label.
                if("chinese_herbal".equals(item.medicineType)){//煎药
                    if("all_can".equals(item.chineseInfo.decoctSetting)){//自煎代煎均可
                        tvChinaFsFf.setText("自煎代煎均可");
                    }else if("self".equals(item.chineseInfo.decoctSetting)){//自煎
                        tvChinaFsFf.setText("自煎");
                    }else{//代煎
                        tvChinaFsFf.setText("代煎");
                    }
                    tvJyFs.setText("煎药方式：");
                }else{
                    tvJyFs.setText("用药方式：");
                    tvChinaFsFf.setText("口服");

                }
                tvYzTx.setText("医嘱提醒：");


            }else{//外用中药
                // Any medication other than "oral", null included, is treated as external use.
                // medicationDesc replaces the reminder, and both labels switch to usage wording.
                tvChinaRemind.setText(item.chineseInfo.medicationDesc);
                tvChinaFsFf.setText("外用");
                tvJyFs.setText("用药方式：");
                tvYzTx.setText("用药说明：");

            }
            // The prescribing doctor's name is shown only when doctorInfo exists and its docname
            // is non-empty.
            if(item.doctorInfo !=null){
                if(!TextUtils.isEmpty(item.doctorInfo.docname)){
                    tvChinaCreateDoctor.setText(item.doctorInfo.docname);
                    tvChinaCreateDoctor.setVisibility(View.VISIBLE);
                }else{
                    tvChinaCreateDoctor.setVisibility(View.GONE);

                }
            }else{
                tvChinaCreateDoctor.setVisibility(View.GONE);

            }

            // The listener is set again on every bind. It flips the item's select flag and updates
            // the views directly, without notifying the adapter. Because the flag lives on the
            // item, the block below restores the same state when the row is rebound.
            holder.getView(R.id.rl_china_zk).setOnClickListener(v -> {
                if (item.isSelect()) {
                    item.setSelect(false);
                    rlChinaDetail.setVisibility(View.GONE);
                    ivChinaRight.setImageResource(R.drawable.icon_yz_zc);
                } else {
                    item.setSelect(true);
                    rlChinaDetail.setVisibility(View.VISIBLE);
                    ivChinaRight.setImageResource(R.drawable.icon_zk_yz);
                }
            });
            if (item.isSelect()) {
                rlChinaDetail.setVisibility(View.VISIBLE);
                ivChinaRight.setImageResource(R.drawable.icon_zk_yz);
            } else {
                rlChinaDetail.setVisibility(View.GONE);
                ivChinaRight.setImageResource(R.drawable.icon_yz_zc);
            }


            // Example: doseTotalNumber 7 and doseSeveralTime 2 give "共7剂,每日1剂,1剂分2次服用" when
            // isPrescriptionVisible is true. When it is false, the daily count shows "*" and
            // tvDrugValue is made visible.
            if(!item.chineseInfo.isPrescriptionVisible){
                tvDrugValue.setVisibility(View.VISIBLE);
                tvChinaFf.setText("共"+item.chineseInfo.doseTotalNumber+"剂,"
                        +"每日*剂,1剂分"+item.chineseInfo.doseSeveralTime+"次服用");
            }else{
                tvDrugValue.setVisibility(View.GONE);
                tvChinaFf.setText("共"+item.chineseInfo.doseTotalNumber+"剂,"
                        +"每日1剂,1剂分"+item.chineseInfo.doseSeveralTime+"次服用");

            }
            leanCloudYm.setText("购买");

            // The Chinese buy button reports through onBuyClick, the same callback as the western
            // tv_buy_shop, so the listener receives both kinds of row there.
            holder.getView(R.id.tv_china_add_car_shop).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBuyClick(v, holder.getLayoutPosition());
                }
            });

            // Status 0 shows the stopped label, and any other status hides it.
            if(item.status == 0){
                tvChinaYty.setVisibility(View.VISIBLE);
            }else{
                tvChinaYty.setVisibility(View.GONE);

            }



        }else {//西药
            llChina.setVisibility(View.GONE);
            llWestern.setVisibility(item.drugList.size() >0 ? View.VISIBLE : View.GONE);
            // The western block is written only when drugList has at least one entry, and only the
            // first drug is shown. With an empty list the block is hidden.
            // drugList itself must be non-null.
            if(item.drugList.size() >0){
                // Type 1 is labelled long-term. Every other type is labelled temporary, including
                // types whose other controls are hidden below.
                if(item.type ==1){
                    tvYzStatus.setText("医嘱类型:长期医嘱");
                }else{
                    tvYzStatus.setText("医嘱类型:临时医嘱");
                }
                tvYh.setText(item.drugList.get(0).margin);
                tvYhDw.setText(item.drugList.get(0).dosageUnit);
                ImageView ivDrugPic= holder.getView(R.id.iv_drug_pic);
                // The picture path is appended to a fixed resource host, and a missing path loads
                // a local placeholder drawable instead. Both go through the same rounded-corner
                // transform with argument 8.
                if (!TextUtils.isEmpty(item.drugList.get(0).picture)){
                    Glide.with(ivDrugPic).load("https://resource.clinic.example/" + item.drugList.get(0).picture)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivDrugPic);
                }else{
                    Glide.with(ivDrugPic).load( R.drawable.icon_drug_no_data )
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                            .into(ivDrugPic);
                }
                TextView tvSyTs= holder.getView(R.id.tv_sy_ts);

                View ivRemaining= holder.getView(R.id.iv_remaining);
                TextView tvGg= holder.getView(R.id.tv_gg);
                tvGg.setText("规格："+item.drugList.get(0).specification);
                TextView tvNum= holder.getView(R.id.tv_num);
                // An empty or null total is shown as "x0".
                if(!TextUtils.isEmpty(item.drugList.get(0).total)){
                    tvNum.setText("x"+item.drugList.get(0).total);
                }else{
                    tvNum.setText("x"+0);

                }

                // A stopped order always uses the plain background at alpha 0.5. Otherwise the
                // remaining-days label is shown. For types other than 1 and 2, it is hidden.
                if(item.status == 0){//停用
                    tvSyTs.setText("已停用");
                    ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                    ivRemaining.setAlpha(0.5f);
                    ivRemaining.setVisibility(View.VISIBLE);
                    tvSyTs.setVisibility(View.VISIBLE);

                }else{
                    if(item.type ==1 ||item.type ==2){

                        ivRemaining.setVisibility(View.VISIBLE);
                        tvSyTs.setVisibility(View.VISIBLE);
                    }else{
                        ivRemaining.setVisibility(View.GONE);
                        tvSyTs.setVisibility(View.GONE);
                    }

                    // A remainderHeaven at or below 3 uses the highlight background at alpha 0.6,
                    // so counts of 3, 0 or less are highlighted and 4 is not. The label then
                    // reads, for example, "剩余3天". Background and text are set even when the type
                    // check above has hidden these views.
                    if(item.drugList.get(0).remainderHeaven <=3){
                        ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_sy_bg));
                        ivRemaining.setAlpha(0.6f);
                    }else{
                        ivRemaining.setBackground(mContext.getResources().getDrawable(R.drawable.shape_drug_bg));
                        ivRemaining.setAlpha(0.5f);
                    }
                    tvSyTs.setText("剩余"+item.drugList.get(0).remainderHeaven+"天");
                }

                // The doctor name follows the same rule as in the Chinese block, here with the
                // "开药医师:" prefix.
                if(item.doctorInfo !=null){
                    if(!TextUtils.isEmpty(item.doctorInfo.docname)){
                        tvCreateDoctor.setText("开药医师:"+item.doctorInfo.docname);
                        tvCreateDoctor.setVisibility(View.VISIBLE);
                    }else{
                        tvCreateDoctor.setVisibility(View.GONE);

                    }
                }else{
                    tvCreateDoctor.setVisibility(View.GONE);

                }


                // In shop mode the buy button is always shown, and update and add-to-cart are
                // always hidden whatever the status. Outside shop mode, buy is hidden and the
                // other buttons follow the status. For types other than 1 and 2, rlYz, the tip, the
                // stopped label and the other buttons are hidden.
                if("bugShop".equals(shopType)){//跳转购买药品
                    if(item.type ==1 ||item.type ==2){
                        if(item.status ==0){//停用
                            rlYz.setVisibility(View.VISIBLE);
                            tvMedicalTip.setVisibility(View.GONE);
                            tvYty.setVisibility(View.VISIBLE);

                        }else if(item.status ==1){//正常
                            rlYz.setVisibility(View.VISIBLE);

                            tvYty.setVisibility(View.GONE);
                            tvMedicalTip.setVisibility(View.VISIBLE);

                        }else{
                            rlYz.setVisibility(View.GONE);
                            tvMedicalTip.setVisibility(View.GONE);
                            tvYty.setVisibility(View.GONE);
                        }

                    }else{
                        rlYz.setVisibility(View.GONE);
                        tvMedicalTip.setVisibility(View.GONE);
                        tvYty.setVisibility(View.GONE);
                    }

                    tvBuyShop.setVisibility(View.VISIBLE);
                    tvUpdate.setVisibility(View.GONE);
                    tvAddMedical.setVisibility(View.GONE);

                }else{
                    // Outside shop mode, a stopped order (status 0) offers add-to-cart but not
                    // update, and a normal order (status 1) offers both. Any other status hides
                    // every control.
                    if(item.type ==1 ||item.type ==2){
                        if(item.status ==0){//停用
                            rlYz.setVisibility(View.VISIBLE);
                            tvMedicalTip.setVisibility(View.GONE);
                            tvYty.setVisibility(View.VISIBLE);
                            tvUpdate.setVisibility(View.GONE);
                            tvAddMedical.setVisibility(View.VISIBLE);
                        }else if(item.status ==1){//正常
                            rlYz.setVisibility(View.VISIBLE);
                            tvYty.setVisibility(View.GONE);
                            tvUpdate.setVisibility(View.VISIBLE);
                            tvMedicalTip.setVisibility(View.VISIBLE);
                            tvAddMedical.setVisibility(View.VISIBLE);
                        }else{
                            rlYz.setVisibility(View.GONE);
                            tvMedicalTip.setVisibility(View.GONE);
                            tvYty.setVisibility(View.GONE);
                            tvUpdate.setVisibility(View.GONE);
                            tvAddMedical.setVisibility(View.GONE);

                        }
                    }else{
                        rlYz.setVisibility(View.GONE);
                        tvMedicalTip.setVisibility(View.GONE);
                        tvYty.setVisibility(View.GONE);
                        tvUpdate.setVisibility(View.GONE);
                        tvAddMedical.setVisibility(View.GONE);
                    }
                    tvBuyShop.setVisibility(View.GONE);
                }


                // For types 1 and 2, llYl is shown and tv_ty is hidden, and the stop time appears
                // only for status 0. For other types only tvDisableTime changes, so llYl and tv_ty
                // keep their earlier state.
                if(item.type ==1 ||item.type ==2){

                    llYl.setVisibility(View.VISIBLE);
                    tvTy.setVisibility(View.GONE);
                    if(item.status ==0){//停用
                        tvDisableTime.setVisibility(View.VISIBLE);
                        tvDisableTime.setText("停用时间:"+item.disableTime);

                        tvYty.setVisibility(View.VISIBLE);

                    }else if(item.status ==1){//正常
                        tvDisableTime.setVisibility(View.GONE);
                        tvYty.setVisibility(View.GONE);

                    }else{
                        tvDisableTime.setVisibility(View.GONE);
                        tvYty.setVisibility(View.GONE);
                    }


                }else{
                    tvDisableTime.setVisibility(View.GONE);
                }

                // This is the same expand toggle as in the Chinese block, here on the western
                // detail area ll_yz_zk, and both use the item's single select flag.
                holder.getView(R.id.ll_yz_normal).setOnClickListener(v -> {
                    if (item.isSelect()) {
                        item.setSelect(false);
                        holder.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                        ivYzNormal.setImageResource(R.drawable.icon_yz_zc);
                    } else {
                        item.setSelect(true);
                        holder.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                        ivYzNormal.setImageResource(R.drawable.icon_zk_yz);
                    }
                });
                if (item.isSelect()) {
                    holder.getView(R.id.ll_yz_zk).setVisibility(View.VISIBLE);
                    ivYzNormal.setImageResource(R.drawable.icon_zk_yz);
                } else {
                    holder.getView(R.id.ll_yz_zk).setVisibility(View.GONE);
                    ivYzNormal.setImageResource(R.drawable.icon_yz_zc);
                }


                tvCreateTime.setText(item.createTime);

                // An empty or null remind shows "无" after the prefix, and attention below follows
                // the same rule.
                if (!TextUtils.isEmpty(item.remind)) {
                    tvTx.setText("医生提醒:" + item.remind);
                } else {
                    tvTx.setText("医生提醒:无");
                }

                if (!TextUtils.isEmpty(item.attention)) {
                    tvZySx.setText("注意事项:" + item.attention);
                }else{
                    tvZySx.setText("注意事项:无");
                }

                if (item.drugList != null) {

                    // Dosage and unit are joined without a space: dosage "2" and unit "mg" give
                    // "2mg".
                    tvYzYl.setText(item.drugList.get(0).dosage + item.drugList.get(0).dosageUnit);

                    tvYzYf.setText(item.drugList.get(0).method);

                    drugName.setText(item.drugList.get(0).drugName);
                    // Only the look and enabled state of the add-to-cart button change here, and
                    // its visibility comes from the blocks above. A buyered value of 0 leaves the
                    // button enabled. Any other value greys it out, disables it and labels it as
                    // already added.
                    if(item.drugList.get(0).buyered == 0){//未加入购物车
                        tvAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
                        tvAddMedical.setText("加入购物车");
                        tvAddMedical.setTextColor( mContext.getResources().getColor(R.color.color_0fb884));
                        tvAddMedical.setEnabled(true);
                    }else{
                        tvAddMedical.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_ty_bg));
                        tvAddMedical.setText("已加入购物车");
                        tvAddMedical.setTextColor( mContext.getResources().getColor(R.color.color_7f8081));
                        tvAddMedical.setEnabled(false);
                    }

                }

                // Types 1 and 2 show the frequency value and an execution time built from
                // frequencyStr. Other types clear both texts. tvTx visibility is set only here,
                // and only for types 1 and 2.
                if (item.type == 1 ||item.type ==2) {
                    tvYl.setVisibility(View.VISIBLE);


                    if (item.drugList != null) {
                        tvYyPl.setText("执行时间:" + item.drugList.get(0).frequencyStr);
                    }
                    tvTx.setVisibility(View.VISIBLE);

                    // frequency may be null, and then tvYl is cleared. Appending ""
                    // makes setText receive a String. A bare int would be looked up as a string
                    // resource id.
                    if (item.drugList != null && item.drugList.get(0).frequency != null) {
                        tvYl.setText(item.drugList.get(0).frequency.value + "");
                    } else {
                        tvYl.setText("");
                    }
                } else {
                    tvYyPl.setText("");
                    tvYl.setText("");
                }

                // Each tap reports holder.getLayoutPosition() as read at tap time, so the position
                // stays current after rows move. With no listener set, taps do nothing.
                holder.getView(R.id.tv_ty).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onTyClick(v, holder.getLayoutPosition());
                    }
                });
                holder.getView(R.id.tv_update).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onUpdateClick(v, holder.getLayoutPosition());
                    }
                });
                holder.getView(R.id.tv_delete).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDeleteClick(v, holder.getLayoutPosition());
                    }
                });
                holder.getView(R.id.tv_add_medical).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAddMedicalClick(v, holder.getLayoutPosition());
                    }
                });
                holder.getView(R.id.tv_buy_shop).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBuyClick(v, holder.getLayoutPosition());
                    }
                });
            }
        }
    }

    /**
     * The field is public and is also set through the setter. Null is allowed, since every tap
     * handler checks it first.
     */
    public OnMedicalAdviceClickListener listener;
    private TagAdapter tagAdapter;
    private ArrayList<String> pendingTags;

    public void setOnMedicalAdviceClickListener(OnMedicalAdviceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Positions passed to these callbacks are RecyclerView layout positions. They match indexes
     * into the data list only while the adapter has no header views.
     */
    public interface OnMedicalAdviceClickListener {
        void onTyClick(View view, int myPosition);

        void onUpdateClick(View view, int myPosition);

        void onDeleteClick(View view, int myPosition);

        void onAddMedicalClick(View view, int myPosition);

        void onBuyClick(View view, int myPosition);
    }


}
