/*
 * Binds AllShopSearchList entries to search rows. convert loads the picture with Picasso from a
 * fixed host plus the entry's picture path, and writes the drug name, the standarddesc text, the
 * store name and the price. It shows the tv_pres view only when ispres is true.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.AllShopSearchList;

import java.util.List;

public class ShopFootSearchAdapter extends BaseQuickAdapter<AllShopSearchList, BaseViewHolder> {

    private List<AllShopSearchList> data;

    public ShopFootSearchAdapter(int layoutResId, List<AllShopSearchList> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllShopSearchList item) {
        ImageView iv_drug_pic = helper.getView(R.id.iv_drug_pic);
        TextView tv_gg = helper.getView(R.id.tv_gg);
        TextView tv_hk = helper.getView(R.id.tv_hk);
        TextView tv_store = helper.getView(R.id.tv_store);
        TextView tv_price = helper.getView(R.id.tv_prrice);
        Picasso.with(mContext).load("https://resource.medical-app.example/" + item.picture).into(iv_drug_pic);
        TextView tv_pres = helper.getView(R.id.tv_pres);
        tv_gg.setText(item.drugname);
        tv_hk.setText(item.standarddesc);
        tv_store.setText(item.storename);
        // The price is appended as it converts to text, so 12.5 shows as ¥12.5 with no rounding or
        // fixed number of decimals.
        tv_price.setText("¥"+item.price);
        // Both branches set the visibility because a recycled row would otherwise keep the
        // previous entry's state.
        if(item.ispres){
            tv_pres.setVisibility(View.VISIBLE);
        }else {
            tv_pres.setVisibility(View.GONE);
        }
    }

}
