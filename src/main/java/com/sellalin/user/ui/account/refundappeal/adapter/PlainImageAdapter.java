/*
 * Displays ImageBean rows that cannot be removed. Type 101 rows load the image with the delete
 * icon hidden and no click handling, and type 102 rows show an add tile whose visibility depends
 * on the list size.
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

public class PlainImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {
    private PlainImageListener listener;

    public PlainImageAdapter(List<ImageBean> data) {
        super(data);
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.suggest_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                //图片,不可删除
                helper.getView(R.id.iv_del).setVisibility(View.GONE);
                ImageView imageview = helper.getView(R.id.iv_image);
                // Glide ties the load to the ImageView and runs each bitmap through
                // RoundedCornersTransform(8) before it is displayed.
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
                break;
        }
    }

    public void setListener(PlainImageListener listener) {
        this.listener = listener;
    }

    public interface PlainImageListener {
        void onAddClick();
        void onDeleteClick(ImageBean img);
    }
}
