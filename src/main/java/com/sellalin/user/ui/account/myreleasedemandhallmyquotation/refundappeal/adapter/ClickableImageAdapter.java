/*
 * Turns a list of ImageBean into two row kinds chosen by the type each bean reports. Type 101 rows
 * load the bean's path with Glide, apply a RoundedCornersTransform of 8, and send the bean to the
 * listener when the delete icon is tapped. Type 102 is a single tile whose tap becomes
 * onSuggestClick. The delete handler calls the listener directly, so setListener has to be called
 * before the list is shown.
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

public class ClickableImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {
    private ClickableImageAdapterListener listener;

    public ClickableImageAdapter(List<ImageBean> data) {
        super(data);
        // The codes 101 and 102 must match the item type the ImageBean instances report, because
        // convert switches on the same numbers.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.suggest_item);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        // getItemViewType gives back the code registered in the constructor, so each row is bound
        // with the views of its own layout.
        switch (helper.getItemViewType()) {
            case 101:
                ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
                // A new click listener is set on every bind and captures the current item. A
                // recycled row therefore reports the bean it now shows, not the one it showed
                // before.
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onImageDelete(item);
                    }
                });
                ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
                // Glide.with(ivImage) ties the load to the view's lifecycle, and into() on a
                // reused ImageView cancels the earlier pending load for that view.
                Glide
                        .with(ivImage)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(ivImage);

                break;
            case 102:
                // More than 9 entries in getData() hides the tile. With 10 it is hidden, with 9 it is
                // visible. Both branches set the visibility, so a reused view gets its state
                // reset.
                if (getData().size() > 9)
                    helper.itemView.setVisibility(View.GONE);
                else
                    helper.itemView.setVisibility(View.VISIBLE);
                // Like the delete icon, the handler is replaced on each bind. Taps are dropped
                // while no listener is set.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onSuggestClick();
                    }
                });

                break;
            default:
                break;
        }
    }


    public void setListener(ClickableImageAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements this to add an image from the 102 tile or to remove the given bean from
     * the data.
     */
    public interface ClickableImageAdapterListener {

        void onSuggestClick();

        void onImageDelete(ImageBean item);
    }
}
