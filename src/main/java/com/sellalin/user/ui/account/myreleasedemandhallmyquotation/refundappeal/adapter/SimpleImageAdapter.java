/*
 * Binds ImageBean rows in display-only form. Type 101 rows load the bean's path through Glide with
 * a RoundedCornersTransform of 8 and hide the delete icon. Type 102 tiles only toggle visibility
 * by the size of getData(). convert sets no click handlers, so a listener given to setListener is
 * only stored.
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

public class SimpleImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {
    private SimpleImageAdapterListener listener;

    public SimpleImageAdapter(List<ImageBean> data) {
        super(data);
        // These codes have to match the item type each ImageBean reports; convert dispatches on
        // the same values.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.suggest_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
                // The delete icon is hidden on each bind, so recycled rows stay read-only.
                ivDel.setVisibility(View.GONE);
                ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
                // Loading into a reused ImageView through Glide replaces any request still pending
                // for that view's earlier bean.
                Glide
                        .with(ivImage)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(ivImage);

                break;
            case 102:
                // The tile is hidden when getData() has more than 9 entries. With 10 it is hidden, with
                // 9 it shows.
                if (getData().size() > 9)
                    helper.itemView.setVisibility(View.GONE);
                else
                    helper.itemView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    public void setListener(SimpleImageAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The callback shape matches ImageAdapterListener: one add event and one delete event carrying
     * the bean.
     */
    public interface SimpleImageAdapterListener {
        void onAddClick();

        void onDeleteClick(ImageBean item);
    }
}
