/*
 * Binds one shipment per card: courier, tracking number, order date and a horizontal strip of its
 * goods through DrugImageAdapter. The copy button puts this card's tracking number on the system
 * clipboard and shows a toast.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.LogisticsDetailBean;
import com.sellalin.user.util.ToastUtil;

import java.util.List;

public class LogisticsDetailAdapter extends BaseQuickAdapter<LogisticsDetailBean, BaseViewHolder> {
    /**
     * Replaced on each bind; each card's RecyclerView keeps the adapter built for it.
     */
    private DrugImageAdapter imageAdapter;
    private LinearLayoutManager layoutManager;

    public LogisticsDetailAdapter(int layoutResId, @NonNull List<LogisticsDetailBean> mdata) {
        super(layoutResId, mdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsDetailBean item) {
        TextView tv_express = helper.getView(R.id.tv_express);
        TextView tv_delivery_number = helper.getView(R.id.tv_delivery_number);
        TextView tv_create_date = helper.getView(R.id.tv_create_date);
        RecyclerView rc_wl_list = helper.getView(R.id.rc_wl_list);

        tv_express.setText(item.logistics);
        // Tracking number and order date are shown after fixed text prefixes.
        tv_delivery_number.setText("运送单号:"+item.expressDeliveryNumber);
        tv_create_date.setText("下单日期:"+item.createDate);

        imageAdapter = new DrugImageAdapter(R.layout.item_image_wl, item.goods);
        // Horizontal, so the goods thumbnails scroll sideways inside the vertical card list;
        // nested scrolling is off so the outer list keeps the vertical gestures.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rc_wl_list.setLayoutManager(layoutManager);
        rc_wl_list.setNestedScrollingEnabled(false);
        rc_wl_list.setHasFixedSize(true);
        rc_wl_list.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();

        // The listener captures the item bound now and is reset on every bind, so a recycled card
        // copies the number of the shipment it currently shows.
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("simple text", item.expressDeliveryNumber);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showAppToast("复制成功");
            }
        });
    }
}
