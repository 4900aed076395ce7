/*
 * Binds bank cards to the rows of a selection list. Each row shows "bankName(cardNumber)" in one
 * TextView, hides the iv_right icon and paints ll_bg with the color_f2f2f7 colour resource on
 * every bind. No row state changes between binds.
 */
package com.sellalin.user.ui.account.mywallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;

import java.util.List;

//选择银行卡
public class SelectBankAdapter extends BaseQuickAdapter<BankCardListBean, BaseViewHolder> {

    public SelectBankAdapter(int layoutResId, List<BankCardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean item) {
        TextView tv_bank_name = helper.getView(R.id.tv_bank_name);
        ImageView ivRight = helper.getView(R.id.iv_right);
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        // The two fields are joined with string concatenation, so a null bankName or cardNumber
        // shows as the text "null".
        tv_bank_name.setText(item.bankName + "(" + item.cardNumber + ")");
        ivRight.setVisibility(View.GONE);
        // mContext comes from the base adapter. A colour resource read through getDrawable yields
        // a plain colour fill for the row.
        llBg.setBackground(mContext.getResources().getDrawable(R.color.color_f2f2f7));
    }
}
