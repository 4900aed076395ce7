/*
 * Shows picked images in a list followed by an add tile, using two item types. Type 101 binds an
 * image with a delete button, and type 102 binds the add tile. Clicks only go to the
 * OnImageListener given through setListener. The adapter never changes its own data, so the
 * listener must add or remove beans and then refresh the adapter.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineConsultationImageBean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

public class OnlineConsultationImageAdapter extends BaseMultiItemQuickAdapter<OnlineConsultationImageBean, BaseViewHolder> {
    /**
     * May be null. The add tile checks for null, but the delete button calls it directly, so
     * setListener must run before any delete tap.
     */
    private OnImageListener listener;


    public OnlineConsultationImageAdapter(List<OnlineConsultationImageBean> data) {
        super(data);
        // Each bean's item type chooses the layout, so beans must report 101 or 102 to get one of
        // these two layouts.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.suggest_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OnlineConsultationImageBean item) {
        switch (helper.getItemViewType()) {
            // picked image with a delete button
            case 101:
                ImageView iv_del = (ImageView) helper.getView(R.id.iv_del);
                // A new listener is set on every bind because holders are reused. It captures this
                // position's item, so delete always reports the bean currently shown.
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(item);
                    }
                });

                ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);
                // Rounds the image's corners with a radius of 8, in RoundedCornersTransform's own
                // units.
                RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(8));
                // Glide.with(view) ties the load to that view's lifecycle. Loading into a reused
                // ImageView cancels the load it had before, so an old image cannot land on a new
                // item.
                Glide.with(iv_image).load(item.getPath()).apply(mRequestOptions).into(iv_image);
                break;
            // "add image" item, hidden once the list is full
            case 102:
                // Both branches set visibility because item views are reused, and a view hidden
                // earlier must be shown again. With 10 entries in getData() the add item is gone; with 9
                // it shows.
                if (getData().size() > 9){
                    helper.itemView.setVisibility(View.GONE);
                }else {
                    helper.itemView.setVisibility(View.VISIBLE);
                }

                // The listener is set even when the tile is hidden, but a GONE view cannot be
                // clicked.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onAddClick();
                        }
                    }
                });

                break;
        }

    }

    public interface OnImageListener {
        void onAddClick();
        void onDeleteClick(OnlineConsultationImageBean data);
    }

    public void setListener(OnImageListener listener){
        this.listener = listener;
    }
}
