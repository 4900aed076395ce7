/*
 * Base holder for medicine rows in the cart. It looks up the row's views and turns taps on plus
 * and minus into a new quantity on the bound bean, then posts that bean on the default EventBus
 * for other code to apply. Subclasses implement refreshView. setShopBean must be called with a
 * MedicalBean before any tap, because onClick casts the bound bean to that type.
 */
package com.sellalin.user.shopcart.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.buymedical.bean.MedicalBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class MedicalItemViewHolder extends ShopItemViewHolder implements View.OnClickListener {
    public ImageView goodsImage;
    public TextView medicineName;
    public TextView specView;
    public TextView price;

    public TextView reduceView;
    public TextView numView;
    public TextView maxNumView;
    public TextView addView;

    public TextView addTextView;
    public TextView reduceTextView;
    public LinearLayout chinaDrugLayout;
    public TextView drugValue;
    public TagFlowLayout tagLayout;
    public TextView chinaPrice;
    public LinearLayout westernDrugLayout;

    public CheckBox selectBox;

    public MedicalItemViewHolder(View itemView, int checkBoxId) {
        super(itemView, checkBoxId);
        medicineName = itemView.findViewById(R.id.tv_medicine_name);
        price = itemView.findViewById(R.id.tv_price);
        reduceView = itemView.findViewById(R.id.tv_reduce);
        numView = itemView.findViewById(R.id.tv_num);
        maxNumView = itemView.findViewById(R.id.tv_max_num);
        addView = itemView.findViewById(R.id.tv_add);
        specView = itemView.findViewById(R.id.tv_guige);
        goodsImage = itemView.findViewById(R.id.draw_goods);
        // These use the same ids as addView and reduceView, so each pair refers to the same view.
        addTextView = itemView.findViewById(R.id.tv_add);
        reduceTextView = itemView.findViewById(R.id.tv_reduce);
        chinaDrugLayout = itemView.findViewById(R.id.ll_china_drug);
        drugValue = itemView.findViewById(R.id.tv_drug_value);
        tagLayout = itemView.findViewById(R.id.fl_jj);
        chinaPrice = itemView.findViewById(R.id.tv_china_price);
        westernDrugLayout = itemView.findViewById(R.id.ll_western_drug);
        // Separate from the base checkBox, which is looked up only when a checkbox id other than
        // -1 is passed.
        selectBox = itemView.findViewById(R.id.checkbox);

        // The whole row is registered as well, but its taps fall to the default branch and do
        // nothing here.
        itemView.setOnClickListener(this);
        reduceView.setOnClickListener(this);
        addView.setOnClickListener(this);
    }

    public abstract void refreshView();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The quantity is read back from the displayed text and rounded up, so "2.5" gives
                // 3 and the add makes it 4. Text that is not a number throws
                // NumberFormatException.
                int num = (int) Math.ceil(Double.parseDouble(numView.getText().toString()));
                num++;
                // Status is set to 1 before the limit check, so it stays set even when the add is
                // refused.
                shopBean.setStatus(1);
                // A positive purchaseLimit caps the month's total. With a limit of 5 and 3 already
                // bought, 2 remain, so a new quantity of 3 is refused with a toast showing 2.
                if (((MedicalBean) shopBean).purchaseLimit > 0 && ((MedicalBean) shopBean).purchaseLimit - ((MedicalBean) shopBean).purchaseQuantity < num) {
                    ToastUtil.showAppToast(((MedicalBean) shopBean).drugName + "\n您当月剩余购买件数：" + (((MedicalBean) shopBean).purchaseLimit - ((MedicalBean) shopBean).purchaseQuantity));
                    return;
                }
                ((MedicalBean) shopBean).quantity = num;
                // The new count is also written to the shared AppConstants.lastIndex before the
                // bean is posted.
                AppConstants.lastIndex = num;
                EventBus.getDefault().post(shopBean);
                break;
            case R.id.tv_reduce:
                num = (int) Math.ceil(Double.parseDouble(numView.getText().toString()));
                // The quantity never drops below 1; at 1 the bean is left unchanged and a toast is
                // shown.
                if (num > 1) {
                    num--;
                    shopBean.setStatus(0);
                    ((MedicalBean) shopBean).quantity = num;
                    AppConstants.lastIndex = num;
                    EventBus.getDefault().post(shopBean);
                } else {
                    ToastUtil.showAppToast("最少购买一件!");
                }
                break;
            default:
                break;
        }
    }
}
