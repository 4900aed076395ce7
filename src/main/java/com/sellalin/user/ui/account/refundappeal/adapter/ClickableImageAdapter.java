/*
 * Shows the refund screen's image grid as two row kinds: type 101 draws a picked image with a
 * delete icon, and type 102 is the add tile. Taps on either are forwarded to the
 * ClickableImageListener given to setListener, and that listener changes the data list. convert
 * only binds views, reading the current list size to decide whether the add tile shows.
 */
package com.sellalin.user.ui.account.refundappeal.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.refundappeal.bean.ImageBean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class ClickableImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {
    private ClickableImageListener listener;

    public ClickableImageAdapter(List<ImageBean> data) {
        super(data);
        // These row type codes must match the item type each ImageBean reports; 101 and 102 are
        // the only types registered here.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.image_suggest_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                //图片,可删除
                ImageView tv_del = helper.getView(R.id.iv_del);
                // The listener is read when the icon is tapped, not when the row is bound, and it
                // is used without a null check, so setListener must run before any image row can
                // be tapped.
                tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(item);
                    }
                });
                ImageView imageview = helper.getView(R.id.iv_image);
                Glide.with(imageview)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(imageview);
                break;
            case 102:
                //添加按钮
                if (getData().size() > 9) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    helper.itemView.setVisibility(View.VISIBLE);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                });
                break;
        }
    }

    public void setListener(ClickableImageListener listener) {
        this.listener = listener;
    }

    public interface ClickableImageListener {
        void onAddClick();
        void onDeleteClick(ImageBean img);
    }
}
