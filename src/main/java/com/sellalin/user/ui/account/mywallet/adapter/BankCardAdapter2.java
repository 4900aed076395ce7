/*
 * Shows each bank card as a single text line of bank name and card number on a flat color_f2f2f7
 * background, with the row's arrow hidden.
 */
package com.sellalin.user.ui.account.mywallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;

import java.util.List;

public class BankCardAdapter2 extends BaseQuickAdapter<BankCardListBean,BaseViewHolder> {

    public BankCardAdapter2(int layoutResId, @NonNull List<BankCardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean item) {
        TextView tv_bank_name = helper.getView(R.id.tv_bank_name);
        ImageView iv_right = helper.getView(R.id.iv_right);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        // Name followed by the number in parentheses; for example bankName "ABC" and cardNumber
        // "1234" show as "ABC(1234)".
        tv_bank_name.setText(item.bankName+"("+item.cardNumber+")");
        // Hidden on every row; nothing here makes it visible again.
        iv_right.setVisibility(View.GONE);
        ll_bg.setBackground(mContext.getResources().getDrawable(R.color.color_f2f2f7));
    }
}
