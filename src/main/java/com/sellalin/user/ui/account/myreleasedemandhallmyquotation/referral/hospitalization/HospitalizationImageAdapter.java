/*
 * Shows picked images and an add-image entry in one RecyclerView list, choosing the row layout by
 * item type 101 or 102. Image rows load their path through Glide with rounded corners and report
 * delete taps. The add entry hides itself once the list grows large and reports taps. Both kinds
 * of event go to a single listener that the owning screen registers with setOnImageClickListener.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization;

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

public class HospitalizationImageAdapter extends BaseMultiItemQuickAdapter<OnlineConsultationImageBean, BaseViewHolder> {
    private HospitalizationImageClickListener listener;
    public HospitalizationImageAdapter(List<OnlineConsultationImageBean> data) {
        super(data);
        // 101: picked image, 102: add-image button
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.hospitalization_image_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OnlineConsultationImageBean item) {
        switch (holder.getItemViewType()) {
            case 101:
                // A new listener is attached on each bind so the captured item matches the row now
                // shown in a recycled holder.
                holder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onDeleteImageClick(item);
                    }
                });
                ImageView iv = holder.getView(R.id.iv_image);
                // Loads item.getPath() into the row's ImageView, applying
                // RoundedCornersTransform(8) as a bitmap transform.
                Glide.with(iv).load(item.getPath()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8))).into(iv);
                break;
            case 102:
                // Hide the add button once the list holds more than nine entries
                if (getData().size() > 9){
                    holder.itemView.setVisibility(View.GONE);
                } else{
                    holder.itemView.setVisibility(View.VISIBLE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddImageClick();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
    public interface HospitalizationImageClickListener {
        void onAddImageClick();
        void onDeleteImageClick(OnlineConsultationImageBean item);
    }
    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnImageClickListener(HospitalizationImageClickListener listener) {
        this.listener = listener;
    }
}
