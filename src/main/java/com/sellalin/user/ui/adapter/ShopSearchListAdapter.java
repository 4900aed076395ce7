/*
 * Fills shop search list rows from AllShopSearchList. Each row gets a drug picture built from a
 * fixed host plus the item's path, the drug name, specification, store name, a price with a
 * currency sign, and a label that appears only for ispres items. All six views are looked up first
 * and then set on every bind.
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

public class ShopSearchListAdapter extends BaseQuickAdapter<AllShopSearchList, BaseViewHolder> {

    private List<AllShopSearchList> dataList;

    public ShopSearchListAdapter(int resId, @Nullable List<AllShopSearchList> data) {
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
        TextView tv_pres = (TextView) helper.getView(R.id.tv_pres);
        // For example, a picture path of "x.png" is fetched from the host prefix followed by
        // "x.png". A new Picasso load on iv_drug_pic replaces the one left by a recycled row.
        Picasso.with(mContext).load("https://images.example/" + item.picture).into(iv_drug_pic);

        tv_gg.setText(item.drugname);
        tv_hk.setText(item.standarddesc);
        tv_store.setText(item.storename);
        // Concatenation puts U+00A5 in front of the price, so 30 shows as ¥30.
        tv_prrice.setText("\u00A5" + item.price);

        // When ispres is false the label is set to GONE rather than left alone, because the view
        // may still show a label from its previous item.
        if (item.ispres) {
            tv_pres.setVisibility(View.VISIBLE);
        } else {
            tv_pres.setVisibility(View.GONE);
        }

    }
}
