/*
 * Shows a list of ImageBean with no way to edit it. Type 101 rows load each bean's path with Glide
 * and a RoundedCornersTransform of 8, and their delete icon is hidden. Type 102 tiles only change
 * visibility by data size. convert attaches no click handlers, so the listener set through
 * setListener is stored but never reached from binding.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.bean.ImageBean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class ImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {
    private ImageAdapterListener listener;

    public ImageAdapter(List<ImageBean> data) {
        super(data);
        // 101 and 102 must match the item type each ImageBean reports, since convert switches on
        // these codes.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.suggest_item);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
                // The icon is hidden on every bind, so a recycled row never shows a delete
                // control.
                ivDel.setVisibility(View.GONE);
                ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
                // Glide binds the load to the view, so a reused row drops the previous bean's
                // pending image.
                Glide
                        .with(ivImage)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(ivImage);
                break;
            case 102:
                // The 102 tile hides once getData() has more than 9 entries. With 10 it is hidden, with
                // 9 it still shows.
                if (getData().size() > 9)
                    helper.itemView.setVisibility(View.GONE);
                else
                    helper.itemView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    public void setListener(ImageAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Same add/delete callback shape as the other image adapters in this package.
     */
    public interface ImageAdapterListener {
        void onAddClick();

        void onDeleteClick(ImageBean item);
    }
}
