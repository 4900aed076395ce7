/*
 * Shows a read-only grid of refund-appeal images in a RecyclerView that mixes two kinds of cells.
 * Each ImageBean's item type picks its cell: type 101 draws the image at getPath() with Glide and
 * hides the delete icon, and type 102 shows the suggest_item cell. The type-102 cell is hidden
 * once the data list holds more than nine entries.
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

/**
 * 退款申诉
 */
public class AppealDeatilsImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {

    public AppealDeatilsImageAdapter(List<ImageBean> data) {
        super(data);

        // BaseMultiItemQuickAdapter maps each item's type to a layout, so only ImageBeans of type
        // 101 or 102 get one of these layouts.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.suggest_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                ImageView ivDel = helper.getView(R.id.iv_del);
                // No delete action is offered here, so the icon from the shared item_image_view
                // layout is hidden on every bind.
                ivDel.setVisibility(View.GONE);
                ImageView iv_image = helper.getView(R.id.iv_image);
                // Glide tied to the ImageView drops any earlier load into this recycled view
                // before loading the path, cropped through RoundedCornerCenterCrop(8).
                Glide.with(iv_image)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                        .into(iv_image);
                break;
            case 102:
                // The size counts every item, the 102 cell included: nine images plus the cell
                // make 10, which hides the cell.
                if (getData().size() > 9) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    // Holders are recycled, so the visible state is set again here rather than
                    // left from an earlier bind.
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
