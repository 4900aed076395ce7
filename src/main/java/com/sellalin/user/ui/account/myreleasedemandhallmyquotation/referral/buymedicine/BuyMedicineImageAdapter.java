/*
 * Renders a list that mixes image entries and an add tile, choosing each row's layout by the
 * item's type. Type 101 rows show the image with rounded corners and a delete button. Type 102 is
 * the add tile. Both kinds of click are forwarded to an OnImageActionListener set by the host,
 * which decides how the list changes.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine;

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

public class BuyMedicineImageAdapter extends BaseMultiItemQuickAdapter<OnlineConsultationImageBean,BaseViewHolder> {

    /**
     * The host must set this before delete buttons are tapped; the add tile skips the call while
     * it is null.
     */
    private OnImageActionListener listener;


    public BuyMedicineImageAdapter( List<OnlineConsultationImageBean> data) {
        super(data);
        // The item type each bean reports selects its layout: 101 for an image entry, 102 for the
        // add tile.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.buy_medicine_image_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OnlineConsultationImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                // A new listener is set on every bind, replacing the one from the row's previous
                // item, so a click always deletes the item currently shown.
                helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteImageClick(item);
                    }
                });
                ImageView imageView = helper.getView(R.id.iv_image);

                // Glide loads the bean's path and applies a rounded-corner transform with radius 8
                // before showing it in the row.
                Glide.with(imageView)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(imageView);
                break;
            case 102:
                // Visibility is set in both branches because row views are reused. The tile hides
                // once getData().size() exceeds 9, e.g. at 10 entries, and shows at 9 or fewer.
                if (getData().size() > 9) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    helper.itemView.setVisibility(View.VISIBLE);
                }
                // Like the delete listener, this is reassigned on each bind, so a reused row never
                // keeps a stale handler.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public interface OnImageActionListener {
        void onAddImageClick();

        void onDeleteImageClick(OnlineConsultationImageBean imageModel);
    }

}
