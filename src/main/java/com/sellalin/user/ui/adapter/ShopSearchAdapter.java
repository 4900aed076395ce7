/*
 * Binds drug search results into rows. Each row shows a picture from the image host, the drug
 * name, specification text, store name, a price with a currency sign, and a label shown only for
 * items flagged ispres. Every view is set on each bind, so a recycled row carries nothing over.
 */
package com.sellalin.user.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.sellalin.user.R;
import com.sellalin.user.bean.AllShopSearchList;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<AllShopSearchList, BaseViewHolder> {

    private List<AllShopSearchList> dataList;

    public ShopSearchAdapter(int resId, @Nullable List<AllShopSearchList> data) {
        super(resId, data);
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllShopSearchList item) {
        ImageView iv_drug_pic = (ImageView) helper.getView(R.id.iv_drug_pic);
        TextView tv_gg = (TextView) helper.getView(R.id.tv_gg);
        TextView tv_hk = (TextView) helper.getView(R.id.tv_hk);
        TextView tv_store = (TextView) helper.getView(R.id.tv_store);
        TextView tv_prrice = (TextView) helper.getView(R.id.tv_prrice);

        // The picture path is appended to the fixed host prefix, so "p/1.jpg" loads from the
        // prefix followed by "p/1.jpg". Picasso replaces any earlier load on this view.
        Picasso.with(mContext).load("https://images.example/" + item.picture).into(iv_drug_pic);

        final TextView tv_pres = (TextView) helper.getView(R.id.tv_pres);

        tv_gg.setText(item.drugname);
        tv_hk.setText(item.standarddesc);
        tv_store.setText(item.storename);
        // The currency sign U+00A5 is added by string concatenation, so a price of 12.5 shows as
        // ¥12.5.
        tv_prrice.setText("\u00A5" + item.price);

        // The label is shown only when ispres is true; the GONE branch clears a label left on a
        // recycled row.
        if (item.ispres) {
            tv_pres.setVisibility(View.VISIBLE);
        } else {
            tv_pres.setVisibility(View.GONE);
        }

    }
}
