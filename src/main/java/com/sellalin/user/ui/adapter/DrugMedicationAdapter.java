/*
 * Renders a medication plan list. Each MedicationList row shows the method, dose, drug name, a
 * picture with rounded corners, the days left, and action buttons whose visibility, enabled state
 * and opacity follow the item's status. Taps on refuse, execute and the cart icon go to one
 * DrugClickListener set through setOnDrugClickListener, each with the row's position at the moment
 * of the tap. Rows with advice type 1 or 2 show the cart icon.
 */
package com.sellalin.user.ui.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MedicationReminderList;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class DrugMedicationAdapter extends BaseQuickAdapter<MedicationList, BaseViewHolder> {
    private List<MedicationList> medicationList;
    private List<MedicationReminderList> reminderList;
    /**
     * Null until setOnDrugClickListener is called; taps before then are dropped.
     */
    private DrugClickListener drugClickListener;
    boolean enabled = true;
    private int mode;

    public DrugMedicationAdapter(int resId, @NonNull List<MedicationList> data, List<MedicationReminderList> reminderList, int mode) {
        super(resId, data);
        this.reminderList = reminderList;
        this.medicationList = data;
        this.mode = mode;
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel by adding 0.5 before the cast; at density 1.5, 3 dp gives
        // 4.5 + 0.5, which becomes 5 px.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicationList item) {
        TextView tvTime, tvKf, tvYl, tvDrugName, tvJf, tvZx;
        LinearLayout llDrugDetail, llMedicalHead;
        RelativeLayout rlTime;
        ImageView ivDrugPic, ivBugCar;

        tvTime = helper.getView(R.id.tv_hs_time);
        ivDrugPic = helper.getView(R.id.iv_drug_pic);
        tvDrugName = helper.getView(R.id.tv_drug_name);
        tvKf = helper.getView(R.id.tv_kf);
        tvYl = helper.getView(R.id.tv_hs);
        tvJf = helper.getView(R.id.tv_jf);
        tvZx = helper.getView(R.id.tv_zx);
        ivBugCar = helper.getView(R.id.iv_buy_car);
        rlTime = helper.getView(R.id.rl_time);
        llDrugDetail = helper.getView(R.id.ll_drug_detail);
        llMedicalHead = helper.getView(R.id.ll_medical_head);

        tvKf.setText(item.method);
        // Dose and unit are joined with no space; for example, dosage 2 and unit mg show as 2mg.
        tvYl.setText(item.dosage + item.dosageUnit);
        tvDrugName.setText(item.drugName);
        // A picture path is appended to a fixed resource base. Without one, a bundled placeholder
        // drawable is loaded instead, and both go through the same RoundedCornersTransform.
        if (!TextUtils.isEmpty(item.picture)) {
            Glide.with(ivDrugPic)
                    .load("https://resource.example/" + item.picture)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(ivDrugPic);
        } else {
            Glide.with(ivDrugPic)
                    .load(R.drawable.icon_drug_no_data)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                    .into(ivDrugPic);
        }

        if (item.adviceType == 1 || item.adviceType == 2) {
            ivBugCar.setVisibility(View.VISIBLE);
        } else {
            ivBugCar.setVisibility(View.GONE);
        }

        tvTime.setText("还剩" + item.remainderHeaven + "天");
        // Statuses 1 and 2 leave both buttons visible, enabled and opaque. Status 3 shows only the
        // refuse button, disabled. Status 4 shows only the execute button with its done label,
        // disabled. Both 3 and 4 fade the time and detail blocks to half opacity. Any other status
        // leaves these views as the recycled row had them.
        switch (item.status) {
            case 1:
            case 2:
                tvJf.setVisibility(View.VISIBLE);
                tvZx.setVisibility(View.VISIBLE);
                tvJf.setEnabled(true);
                tvZx.setEnabled(true);
                rlTime.setAlpha(1.0f);
                llDrugDetail.setAlpha(1.0f);
                tvJf.setAlpha(1.0f);
                tvZx.setAlpha(1.0f);
                // Resets the label because a recycled row may still show the done text set for
                // status 4.
                tvZx.setText("执行");
                break;
            case 3:
                tvJf.setVisibility(View.VISIBLE);
                tvZx.setVisibility(View.GONE);
                tvJf.setEnabled(false);
                tvZx.setEnabled(false);
                rlTime.setAlpha(0.5f);
                llDrugDetail.setAlpha(0.5f);
                tvJf.setAlpha(0.5f);
                tvZx.setAlpha(0.5f);
                break;
            case 4:
                tvJf.setVisibility(View.GONE);
                tvZx.setVisibility(View.VISIBLE);
                tvJf.setEnabled(false);
                tvZx.setEnabled(false);
                tvZx.setText("已执行");
                rlTime.setAlpha(0.5f);
                llDrugDetail.setAlpha(0.5f);
                tvJf.setAlpha(0.5f);
                tvZx.setAlpha(0.5f);
                break;
        }

        // Listeners are rebound on each bind and read getLayoutPosition when tapped, so the
        // reported position follows the row even after items shift.
        tvJf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drugClickListener != null) {
                    drugClickListener.onRefuseClick(v, helper.getLayoutPosition());
                }

            }
        });

        tvZx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drugClickListener != null) {
                    drugClickListener.onExecuteClick(v, helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.iv_buy_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drugClickListener != null) {
                    drugClickListener.onBuyCartClick(v, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnDrugClickListener(DrugClickListener drugClickListener) {
        this.drugClickListener = drugClickListener;
    }

    /**
     * Callback for the three row actions; position is the adapter layout position of the tapped
     * row.
     */
    public interface DrugClickListener {
        void onBuyCartClick(View view, int position);

        void onRefuseClick(View view, int position);

        void onExecuteClick(View view, int position);
    }
}
