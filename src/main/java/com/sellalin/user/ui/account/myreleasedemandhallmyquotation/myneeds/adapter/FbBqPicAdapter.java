/*
 * Loads each string in the list as an image source into iv_bq_pic, cropped to the center with
 * rounded corners, after removing any double-quote characters from it.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.view.RoundedCornerCenterCrop;

import java.util.List;

public class FbBqPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FbBqPicAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_bq_pic);
        // The character class matches only the double-quote character, so a value stored with
        // surrounding quotes, such as "\"a.jpg\"", loads as a.jpg. A null item throws
        // NullPointerException at replaceAll.
        Glide.with(imageView).load(item.replaceAll("[\"\"]", "")).apply(RequestOptions.bitmapTransform(new RoundedCornerCenterCrop(8))).into(imageView);
    }
}
