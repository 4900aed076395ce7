/*
 * Binds each saved delivery address to one list row: region line, street detail, recipient name
 * and phone, a default badge and an optional tag. Row taps are not handled here. The edit area and
 * the selection area are registered as child click targets, so whoever owns the adapter receives
 * them through its child-click listener.
 */
package com.sellalin.user.ui.account.address.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.buymedical.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {


    public AddressAdapter(int layoutResId, @NonNull List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_address_detail = helper.getView(R.id.tv_address_detail);
        TextView tv_name_and_phone = helper.getView(R.id.tv_name_and_phone);
        TextView tv_default = helper.getView(R.id.tv_default);
        TextView tv_tag = helper.getView(R.id.tv_tag);

        // A null item leaves the row's text and badges as the recycled holder last had them, but
        // the two child click targets are still registered below.
        if (item != null) {
            tv_address.setText(item.provinceaddress);
            tv_address_detail.setText(item.addressdetailed);
            tv_name_and_phone.setText(item.consignee + "  " + item.consigneephone);
            if ("1".equals(item.defaultaddress)) {
                tv_default.setVisibility(View.VISIBLE);
            } else {
                tv_default.setVisibility(View.GONE);
            }

            // label "1" shows the company tag with its background and "2" the home tag; any other
            // value, including null, hides the tag.
            if ("1".equals(item.label)) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText("公司");
                tv_tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_address_gs_2bg));
            } else if ("2".equals(item.label)) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText("家");
                tv_tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_address_home_2bg));
            }else {
                tv_tag.setVisibility(View.GONE);
            }


        }

        helper.addOnClickListener(R.id.rl_edit);
        helper.addOnClickListener(R.id.ll_select_address);


    }
}
