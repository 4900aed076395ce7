/*
 * Displays images without editing: rows of type 101 load the ImageBean path into iv_image with
 * Glide and a RoundedCornerCenterCrop of 8 and hide the delete icon, and type 102 rows use
 * suggest_item.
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

public class RefundDeatilsImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {
    private OnItemClickListener mItemListener;
    /**
     * Registers the two layouts by item type; each ImageBean's type decides which one convert
     * receives.
     */
    public RefundDeatilsImageAdapter(List<ImageBean> data) {
        super(data);
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.suggest_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                ImageView iv_del = helper.getView(R.id.iv_del);
                iv_del.setVisibility(View.GONE);
                ImageView imageView = helper.getView(R.id.iv_image);
                Glide.with(imageView).load(item.getPath()).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(imageView);

                break;
            case 102:
                // With nine images and the 102 row the list has ten entries, which passes the
                // check and hides that row; with eight images it has nine and the row stays
                // visible.
                if (getData().size() > 9) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    helper.itemView.setVisibility(View.VISIBLE);
                }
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
