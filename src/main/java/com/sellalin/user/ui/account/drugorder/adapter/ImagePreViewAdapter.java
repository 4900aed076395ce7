/*
 * Feeds a ViewPager with zoomable PhotoView pages, one for each image address string in the list
 * given at construction. instantiateItem builds each page when it is needed and returns the page
 * view itself as the key object. Because of that, isViewFromObject is a plain identity check, and
 * destroyItem can cast the key back to a View and remove it. Taps on an image go to an optional
 * OnItemClickListener set through setOnItemClickListener.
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

public class ImagePreViewAdapter extends PagerAdapter {

    private Context context;
    private String flag;
    private ArrayList<String> imagesList;


    public ImagePreViewAdapter(Context context, ArrayList<String> mImagesList) {
        this.context = context;
        this.imagesList = mImagesList;
    }

    /**
     * Callback for a tap on a page's image; it receives the tapped PhotoView.
     */
    public interface OnItemClickListener {
        void onItemFinishClick(View v);
    }

    private ImagePreViewAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(ImagePreViewAdapter.OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so after it changes the pager needs notifyDataSetChanged
        // before the count is read again.
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_preview, container, false);
        PhotoView imageView = view.findViewById(R.id.preview_image);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder);
        Glide.with(context)
                .asBitmap()
                .load(imagesList.get(position).replaceAll("[\"\"]", ""))
                .apply(options)
                .into(imageView);
        // PagerAdapter leaves attaching the page to the adapter, so the view must be added here
        // before it is returned.
        container.addView(view, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been registered.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemFinishClick(v);
                }
            }
        });
        return view;
    }
}
