package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.b.a.b;
import com.chad.library.b.a.e_2;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.bean.ImageBean;
import com.sellalin.user.view.RoundedCornersTransform;

import java.util.List;

/**
 * Read-only image list. Items of type 101 show a picture with the delete icon hidden. Type 102 is
 * the extra tile from suggest_item and has no click handling here.
 */
public class ImageAdapter extends b<ImageBean, e_2> {
    private ImageAdapterListener listener;

    public ImageAdapter(List<ImageBean> data) {
        super(data);
        // 101 and 102 are the type values that the switch in A tests for.
        H1(101, R.layout.item_image_view);
        H1(102, R.layout.suggest_item);

    }

    @Override
    protected void A(@NonNull e_2 helper, ImageBean item) {
        switch (helper.getItemViewType()) {
            case 101:
                ImageView ivDel = (ImageView) helper.l(R.id.iv_del);
                ivDel.setVisibility(View.GONE);
                ImageView ivImage = (ImageView) helper.l(R.id.iv_image);
                Glide
                        .with(ivImage)
                        .load(item.getPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(8)))
                        .into(ivImage);
                break;
            case 102:
                // The 102 tile hides once N() has more than 9 entries. With 10 it is hidden, with
                // 9 it still shows.
                if (N().size() > 9)
                    helper.itemView.setVisibility(View.GONE);
                else
                    helper.itemView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    public void setListener(ImageAdapterListener listener) {
        this.listener = listener;
    }

    public interface ImageAdapterListener {
        void onAddClick();

        void onDeleteClick(ImageBean item);
    }
}
