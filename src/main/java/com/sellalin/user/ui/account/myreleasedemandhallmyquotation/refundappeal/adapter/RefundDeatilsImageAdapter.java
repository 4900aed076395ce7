/*
 * Shows refund-detail images in a read-only grid. Items of type 101 load getPath() through Glide
 * with a rounded centre crop and hide the delete icon. Items of type 102 use suggest_item and are
 * hidden once the list holds more than nine entries.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.bean.ImageBean;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class RefundDeatilsImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {

    public RefundDeatilsImageAdapter(List<ImageBean> data) {
        super(data);

        // BaseMultiItemQuickAdapter uses each ImageBean's type to pick between these two layouts.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.suggest_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                ImageView ivDel = helper.getView(R.id.iv_del);
                // Delete is not offered in this grid, so the icon in item_image_view is hidden on
                // every bind.
                ivDel.setVisibility(View.GONE);
                ImageView iv_image = helper.getView(R.id.iv_image);
                Glide.with(iv_image)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                        .into(iv_image);
                break;
            case 102:
                // The count includes the 102 cell itself, so ten entries hide it; the else branch
                // undoes this on recycled holders.
                if (getData().size() > 9) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    helper.itemView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    public void setOnItemClickListener(OnItemClickListener item) {
        mItemListener = item;
    }

    private OnItemClickListener mItemListener;

    public interface OnItemClickListener {
        void onDeleteImage(ImageBean item);

        void onAddImage();
    }

}
