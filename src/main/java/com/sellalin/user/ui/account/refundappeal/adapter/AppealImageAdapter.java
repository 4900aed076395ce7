/*
 * Drives an editable image grid: type 101 rows show a photo with a delete button and type 102 is
 * an add tile. Taps reach the host through OnItemClickListener, onDeleteImage with the bound
 * ImageBean and onAddImage for the tile; setOnItemClickListener must be called before a photo's
 * delete button is tapped.
 */
package com.sellalin.user.ui.account.refundappeal.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.refundappeal.bean.ImageBean;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class AppealImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {
    private OnItemClickListener mItemListener;

    public AppealImageAdapter(List<ImageBean> data) {
        super(data);
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.image_suggest_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:

                // Listeners are set on each bind because a recycled view would otherwise keep a
                // click handler tied to the item bound to it earlier.
                helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mItemListener.onDeleteImage(item);
                    }
                });
                ImageView imageView = helper.getView(R.id.iv_image);
                Glide.with(imageView).load(item.getPath()).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(imageView);
                break;
            case 102:
                // The size includes the add tile itself, so nine photos plus the tile give ten
                // entries and hide it, while eight photos give nine and keep it shown.
                if (getData().size() > 9) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    helper.itemView.setVisibility(View.VISIBLE);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemListener != null) {
                            mItemListener.onAddImage();
                        }
                    }
                });
                break;
        }

    }

    public void setOnItemClickListener(OnItemClickListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    public interface OnItemClickListener {
        void onDeleteImage(ImageBean path);
        void onAddImage();
    }
}
