/*
 * Drives an editable image grid for a refund appeal. Each type-101 cell loads getPath() into a
 * rounded, centre-cropped image, and its delete icon reports that ImageBean through onDeleteImage.
 * The type-102 cell reports taps through onAddImage and is hidden once the data holds more than
 * nine entries. The adapter never changes its own list: adding or removing images is left to
 * whoever registers the OnItemClickListener, and a null listener makes both taps do nothing.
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

public class AppealImageAdapter extends BaseMultiItemQuickAdapter<ImageBean, BaseViewHolder> {

    public AppealImageAdapter(List<ImageBean> data) {
        super(data);

        // The item type of each ImageBean selects the layout, so the add cell must carry type 102
        // to get image_suggest_item.
        addItemType(101, R.layout.item_image_view);
        addItemType(102, R.layout.image_suggest_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                ImageView ivDel = helper.getView(R.id.iv_del);
                // A new listener is set on each bind so that a recycled delete icon reports the
                // item now shown, not the one it held before.
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read when the tap happens, so a listener set after binding
                        // still receives it.
                        if (mItemListener != null) {
                            mItemListener.onDeleteImage(item);
                        }
                    }
                });
                ImageView iv_image = helper.getView(R.id.iv_image);
                Glide.with(iv_image)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8)))
                        .into(iv_image);
                break;
            case 102:
                // With nine images plus this cell the size is 10, which hides the add cell;
                // removing one image brings it back on the next bind.
                if (getData().size() > 9) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    helper.itemView.setVisibility(View.VISIBLE);
                }
                ((BaseViewHolder) helper).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemListener != null) {
                            mItemListener.onAddImage();
                        }
                    }
                });
                break;
        }

    }

    public void setOnItemClickListener(OnItemClickListener item) {
        mItemListener = item;
    }

    /**
     * Stays null until setOnItemClickListener is called; the click handlers check for that.
     */
    private OnItemClickListener mItemListener;


    public interface OnItemClickListener {
        void onDeleteImage(ImageBean item);

        void onAddImage();
    }

}
