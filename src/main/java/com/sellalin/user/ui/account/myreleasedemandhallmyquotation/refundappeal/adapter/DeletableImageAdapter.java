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

/**
 * Editable image list. On type 101 rows, the delete icon is wired to onDeleteClick. Type 102 uses
 * image_suggest_item and forwards taps as onAddClick.
 */
public class DeletableImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {
    private DeletableImageAdapterListener listener;

    public DeletableImageAdapter(List<ImageBean> data) {
        super(data);
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.image_suggest_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
                // A new click listener is set on every bind, so a recycled row reports the item it
                // currently shows, not an earlier one.
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(item);
                    }
                });
                ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
                Glide
                        .with(ivImage)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(ivImage);

                break;
            case 102:
                // The tile is hidden when getData() has more than 9 entries. With 10 it is hidden, with
                // 9 it shows. The visibility is set on every bind, so a recycled tile is never
                // left hidden by mistake.
                if (getData().size() > 9)
                    helper.itemView.setVisibility(View.GONE);
                else
                    helper.itemView.setVisibility(View.VISIBLE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, taps on the tile do nothing.
                        if (listener != null)
                            listener.onAddClick();
                    }
                });

                break;
            default:
                break;
        }
    }

    public void setListener(DeletableImageAdapterListener listener) {
        this.listener = listener;
    }

    public interface DeletableImageAdapterListener {

        void onAddClick();

        void onDeleteClick(ImageBean item);
    }
}
