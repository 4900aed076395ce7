/*
 * Binds each AddressBean to one address-list row: the region line, the detailed address, the
 * consignee name with phone, a default marker and an optional tag. Taps on the edit and select
 * areas are not handled here; they are registered as child clicks, and the base adapter reports
 * them with the row position.
 */
package com.sellalin.user.ui.account.address.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.buymedical.bean.AddressBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressListAdapter(int layoutId, List<AddressBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AddressBean item) {
        TextView tvAddress=viewHolder.getView(R.id.tv_address);
        TextView tvAddressDetail=viewHolder.getView(R.id.tv_address_detail);
        TextView tvNameAndPhone=viewHolder.getView(R.id.tv_name_and_phone);
        TextView tvDefault=viewHolder.getView(R.id.tv_default);
        TextView tvTag=viewHolder.getView(R.id.tv_tag);

         // With a null item, no text or visibility is set, so the row keeps whatever the reused
         // holder showed; only the click registrations below still run.
         if(item!=null){
             tvAddress.setText(item.provinceaddress);
             tvAddressDetail.setText(item.addressdetailed);
             // Name and phone share one view, joined by two spaces.
             tvNameAndPhone.setText(item.consignee+"  "+item.consigneephone);

             // Only the exact string "1" shows the default marker; "1".equals lets a null field
             // fall through to hiding it without throwing.
             if("1".equals(item.defaultaddress)){
                 tvDefault.setVisibility(View.VISIBLE);
             }else{
                 tvDefault.setVisibility(View.GONE);
             }

             // Label "1" shows 公司 on the gs drawable, "2" shows 家 on the home drawable, and any
             // other value, null included, hides the tag. Each visible branch sets both text and
             // background, so a reused row never keeps the other tag's look.
             if("1".equals(item.label)){
                 tvTag.setVisibility(View.VISIBLE);
                 tvTag.setText("公司");
                 tvTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_address_gs_2bg));
             }else if("2".equals(item.label)){
                 tvTag.setVisibility(View.VISIBLE);
                 tvTag.setText("家");
                 tvTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_address_home_2bg));
             }else{
                 tvTag.setVisibility(View.GONE);
             }
         }

        // Both child views are registered on every bind, whether or not the item was null.
        viewHolder.addOnClickListener(R.id.rl_edit);
        viewHolder.addOnClickListener(R.id.ll_select_address);
    }
}
