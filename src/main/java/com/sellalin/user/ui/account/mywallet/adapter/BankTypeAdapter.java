/*
 * Lists bank types by filling each row's tv_bank_name with the item's bankName.
 */
package com.sellalin.user.ui.account.mywallet.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;

import java.util.List;

public class BankTypeAdapter extends BaseQuickAdapter<BankTypeBean, BaseViewHolder> {

    public BankTypeAdapter(int layoutResId, @NonNull List<BankTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankTypeBean item) {
        TextView tv_bank_name = helper.getView(R.id.tv_bank_name);
        // Only the name is bound; the row layout passed to the constructor must contain
        // tv_bank_name, or getView returns null and setText throws.
        tv_bank_name.setText(item.bankName);
    }
}
