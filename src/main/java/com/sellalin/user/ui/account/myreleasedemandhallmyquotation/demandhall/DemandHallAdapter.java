/*
 * Binds one demand-hall row per DemandHallBean for the list that DemandHallFragment.showDemandHall
 * builds. convert first hides every optional detail row. A switch on the item's type string then
 * re-shows the rows that type needs and fills their text. Last, it decides whether a nested
 * horizontal strip of fee images, fed by ImageAdapter, is shown. The offer button's state comes
 * from comparing fee_user_id_list with AppConstants.cursor, which the fragment sets from the
 * signed-in person's pdUserId, and taps on that button are reported back to the fragment as child
 * clicks.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.DemandHallBean;
import com.sellalin.user.util.JsonUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DemandHallAdapter extends BaseQuickAdapter<DemandHallBean, BaseViewHolder> {

    /**
     * picList holds the list parsed from the most recently bound item's pic_arr. It is one field
     * for the whole adapter, so each bind overwrites it, and a failed parse leaves the previous
     * value in place.
     */
    private  List<String> picList;
    public DemandHallAdapter(int layoutResId, @Nullable List<DemandHallBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandHallBean item) {
        TextView tvClassNameDoctorLevel = helper.getView(R.id.tv_class_name_doctorLevel);//医生类别
        TextView tvZyzName = helper.getView(R.id.tv_zyz_name);//转院证明
        TextView tvChecklist = helper.getView(R.id.tv_checklist);//检查单
        TextView tvIntFee = helper.getView(R.id.tv_int_fee);//报价
        TextView  tvBj = helper.getView(R.id.tv_bj);//报价
        // The fee is shown as its plain number. When it is 0, both the fee and its label become
        // INVISIBLE rather than GONE, so they keep their space and the row layout does not shift.
        tvIntFee.setText(item.getInt_fee()+"");
        if(item.getInt_fee()==0){
            tvIntFee.setVisibility(View.INVISIBLE);
            tvBj.setVisibility(View.INVISIBLE);
        }
        else{
            tvIntFee.setVisibility(View.VISIBLE);
            tvBj.setVisibility(View.VISIBLE);
        }
        TextView TvIWantAnOffer = helper.getView(R.id.tv_i_want_an_offer);//我要报价
        // The check uses the text form of AppConstants.cursor. If the list contains it, the button
        // reads 已报价 with the offer drawable; otherwise it reads 我要报价 with its own background. Both
        // branches set text and background, which a recycled holder needs.
        if(item.getFee_user_id_list().contains(AppConstants.cursor+"")){
            TvIWantAnOffer.setText("已报价");
            TvIWantAnOffer.setBackgroundResource(R.drawable.offer);
        }
       else {
            TvIWantAnOffer.setText("我要报价");
            TvIWantAnOffer.setBackgroundResource(R.drawable.background_bt_wybj);
        }
        // Registers the button as a child click target, so the fragment's OnItemChildClickListener
        // receives the tap with the row position.
        helper.addOnClickListener(R.id.tv_i_want_an_offer);
        TextView tvClassNameType = helper.getView(R.id.tv_class_name_type);
        tvClassNameType.setText(item.getClass_name_type());

        TextView tvInspectionItems = helper.getView(R.id.tv_inspection_items);//检查项
        TextView tvServiceType = helper.getView(R.id.tv_service_type);//服务项目
        TextView  tvAddress = helper.getView(R.id.tv_address);//外出会诊
        View llAddress = helper.getView(R.id.ll_address);
        // Every optional detail row is set GONE here, before the switch. Recycled holders keep the
        // visibility of whatever item they showed last, so without this reset a row for one type
        // could show another type's fields.
        llAddress.setVisibility(View.GONE);
        View llHomeAddress = helper.getView(R.id.ll_home_address);//上门服务
        llHomeAddress.setVisibility(View.GONE);
        TextView tvHomeAddress = helper.getView(R.id.tv_home_address);//上门服务地址
        View llDoctorLevel=helper.getView(R.id.ll_doctor_level);
        llDoctorLevel.setVisibility(View.GONE);

        View llServiceType = helper.getView(R.id.ll_service_type);
        llServiceType.setVisibility(View.GONE);
        View  llChecklist = helper.getView(R.id.ll_checklist);
        llChecklist.setVisibility(View.GONE);
        View  llInspectionItems = helper.getView(R.id.ll_inspection_items);
        llInspectionItems.setVisibility(View.GONE);

        View llJcd = helper.getView(R.id.ll_jcd);
        llJcd.setVisibility(View.GONE);
        View  llHospitalizationCertificate = helper.getView(R.id.ll_hospitalization_certificate);
        llHospitalizationCertificate.setVisibility(View.GONE);
        View llHospital = helper.getView(R.id.ll_hospital);
        llHospital.setVisibility(View.GONE);
        View llZyzName= helper.getView(R.id.zyz_name);
        llZyzName.setVisibility(View.GONE);

        View  llTime = helper.getView(R.id.ll_time);//时间项
        llTime.setVisibility(View.GONE);

        View llDName = helper.getView(R.id.ll_doctor_name);
        llDName.setVisibility(View.GONE);

        View llDrugName = helper.getView(R.id.ll_drug_name);//药名
        llDrugName.setVisibility(View.GONE);
        View llDrugTakingMethod = helper.getView(R.id.ll_drug_taking_method);
        llDrugTakingMethod.setVisibility(View.GONE);
        View llQuantityOfDrugs = helper.getView(R.id.ll_quantity_of_drugs);
        llQuantityOfDrugs.setVisibility(View.GONE);

        View llDepartmentName = helper.getView(R.id.department_name);
        llDepartmentName.setVisibility(View.GONE);

        TextView tvHospitalizationCertificate = helper.getView(R.id.tv_hospitalization_certificate);//住院证明
        TextView tvDoctorName = helper.getView(R.id.tv_doctor_name);//医生名称
        TextView tvJcd = helper.getView(R.id.tv_jcd);//检查单
        TextView tvHospital = helper.getView(R.id.tv_hospital);//医院
        TextView tvTime = helper.getView(R.id.tv_time);//时间
        TextView tvDepartmentName = helper.getView(R.id.tv_department_name);//科室名称
        TextView tvDrugbuystyle=helper.getView(R.id.tv_drugbuystyle);
        TextView tvDrugName =helper.getView(R.id.tv_drug_name);
        TextView tvDrugnum =helper.getView(R.id.tv_drugnum);

        // A null start date shows "越快越好".
        if(item.getDate_expect_begin() == null){
            tvTime.setText("越快越好");
        }else {
            // Otherwise the begin and end values are joined with a hyphen, so begin X and end Y
            // show X-Y. The 陪诊 case below overwrites this text.
            tvTime.setText(item.getDate_expect_begin() + "-" + item.getDate_expect_end());
        }

        // A switch on a String throws NullPointerException when the value is null. A type that
        // matches no case falls to default and keeps only the fields set above, with every
        // optional row hidden.
        switch (item.getClass_name_type()) {

            case "在线问诊":
                tvClassNameDoctorLevel.setText( item.getClass_name_doctorLevel());
                llTime.setVisibility(View.VISIBLE);
                llDepartmentName.setVisibility(View.VISIBLE);
                tvDepartmentName.setText(item.getHos_department());
                break;
            case "外出会诊":
                tvDoctorName.setText(item.getDoctorName());
                llTime.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(item.getAddress().toString());
                llDepartmentName.setVisibility(View.VISIBLE);
                tvDepartmentName.setText(item.getHos_department());
                llHospital.setVisibility(View.VISIBLE);
                tvHospital.setText(item.getHospitalName());
                tvDoctorName.setText(item.getDoctorName());
                tvClassNameDoctorLevel.setText( item.getClass_name_doctorLevel());
                break;

            case "住院":
                llZyzName.setVisibility(View.VISIBLE);
                // Is_Bill equal to 1 shows 有 and any other value shows 无; the 检查 case uses the
                // same rule for tvJcd.
                tvZyzName.setText(item.getIs_Bill() == 1 ? "有":"无");
                llTime.setVisibility(View.VISIBLE);
                llDepartmentName.setVisibility(View.VISIBLE);
                tvDepartmentName.setText(item.getHos_department());
                llHospital.setVisibility(View.VISIBLE);
                tvHospital.setText(item.getHospitalName());
                break;
            case "挂号":
                llTime.setVisibility(View.VISIBLE);
                llDepartmentName.setVisibility(View.VISIBLE);
                tvDepartmentName.setText(item.getHos_department());
                llHospital.setVisibility(View.VISIBLE);
                tvHospital.setText(item.getHospitalName());
                tvDoctorName.setText(item.getDoctorName());
                tvClassNameDoctorLevel.setText( item.getClass_name_doctorLevel());
                break;
            case "检查":
                llJcd.setVisibility(View.VISIBLE);
                tvJcd.setText(item.getIs_Bill() == 1 ?"有":"无");
                tvHospital.setText(item.getHospitalName());
                llInspectionItems.setVisibility(View.VISIBLE);
                tvInspectionItems.setText(item.getInspect_item().toString());
                llTime.setVisibility(View.VISIBLE);
                break;
            case "上门服务":
                llHomeAddress.setVisibility(View.VISIBLE);
                // The home address is province, city and county joined with no separator; the 买药
                // case builds it the same way.
                tvHomeAddress.setText(item.getProvince().toString() + item.getCity().toString() + item.getCounty().toString());
                llServiceType.setVisibility(View.VISIBLE);
                // A failure here is logged and clears the service type, and the rest of the row still binds.
                try {
                    tvServiceType.setText(item.getClass_name_ServiceType().toString());
                } catch (Exception e) {
                    tvServiceType.setText("");
                    e.printStackTrace();
                }
                llTime.setVisibility(View.VISIBLE);
                break;
            case "买药":
                llDrugName.setVisibility(View.VISIBLE);
                llHomeAddress.setVisibility(View.GONE);
                llDrugTakingMethod.setVisibility(View.VISIBLE);
                llQuantityOfDrugs.setVisibility(View.VISIBLE);
                tvHospital.setText(item.getHospitalName());
                tvDrugbuystyle.setText(item.getDrugBuyStyle().toString());
                tvDrugName.setText(item.getDrugName().toString());
                tvDrugnum.setText(item.getDrugNum()+"");
                tvHomeAddress.setText(item.getProvince().toString() + item.getCity().toString() + item.getCounty().toString());
                break;
            case "陪诊":
                llTime.setVisibility(View.VISIBLE);
                // Here the time text is replaced by date_pz followed directly by date_pz_day, with
                // no separator.
                tvTime.setText(item.getDate_pz().toString() + item.getDate_pz_day());
                llHospital.setVisibility(View.VISIBLE);
                tvHospital.setText(item.getHospitalName());
                break;
            case "其他":
                llTime.setVisibility(View.VISIBLE);
                llDepartmentName.setVisibility(View.VISIBLE);
                tvDepartmentName.setText(item.getHos_department());
                tvHospital.setText(item.getHospitalName());
                break;
            default:
                break;



        }
        // The image strip shows only when all three conditions hold: ow_1_state is 20, the fee is
        // non-zero, and int_fee_img has at least one entry. For example, state 20 with fee 0 hides
        // the strip, while state 20 with fee 50 and two images shows it.
        RecyclerView recyclerView=helper.getView(com.luck.picture.lib.R.id.recyclerView);
        if(item.getOw_1_state() == 20 ){
            if (item.getInt_fee() !=0 ) {
                if(item.getInt_fee_img().size()>0){
                    recyclerView.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.GONE);
                }
            }else {
                recyclerView.setVisibility(View.GONE);
            }
        }else {
            recyclerView.setVisibility(View.GONE);
        }

        // A new horizontal LinearLayoutManager is set on every bind, replacing the one a recycled
        // holder had.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        String pic_arr = item.getPic_arr();

        if (null != pic_arr) { //回车，换行，制表符正则
            // The \s* alternative matches whitespace runs, so replaceAll removes all spaces, tabs
            // and line breaks: ["a.jpg",\n "b.jpg"] becomes ["a.jpg","b.jpg"]. A null pic_arr
            // skips this step and reaches the parser as null.
            String regEx = "\\s*|\t|\r|\n";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(pic_arr);
            pic_arr = m.replaceAll("");
        }

        try {
            // Any exception from JsonUtils.parseJsonList is caught and its stack trace printed, so
            // a malformed pic_arr does not stop the row from binding.
            picList = JsonUtils.parseJsonList(pic_arr, String.class);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The strip's ImageAdapter is built from int_fee_img on every bind, including binds where
        // the strip is hidden.
        recyclerView.setAdapter(new ImageAdapter(R.layout.image, item.getInt_fee_img()));

    }

}
