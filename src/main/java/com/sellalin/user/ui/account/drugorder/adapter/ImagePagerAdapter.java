/*
 * Shows a list of image URL strings as swipeable pages, each a zoomable PhotoView that Glide loads
 * as a bitmap with full disk caching and a placeholder during loading and on error. The page view
 * itself is returned as the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same view. A tap on any image goes to the OnImageClickListener if one is set.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;
import com.sellalin.user.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private OnImageClickListener listener;
    private Context context;
    private ArrayList<String> images;
    private String unusedName;

    public ImagePagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching, because the view is added to the container explicitly
        // further down.
        View itemView = LayoutInflater.from(context).inflate(R.layout.image_preview, container, false);
        PhotoView photoView = itemView.findViewById(R.id.preview_image);
        //设置加载中和加载失败显示的图片
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder);

        // The character class holds only the double-quote character, so every quote is stripped
        // before loading; a stored value of a.jpg wrapped in quote characters loads as a.jpg.
        Glide.with(context).asBitmap().load(images.get(position).replaceAll("[\"\"]","")).apply(options).into(photoView);
        container.addView(itemView, 0);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onImageClick(v);
                }
            }
        });
        return itemView;
    }

    public interface OnImageClickListener {
        void onImageClick(View view);
    }

    public void setOnImageClickListener(OnImageClickListener listener){
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
