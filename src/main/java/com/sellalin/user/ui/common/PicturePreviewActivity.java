/*
 * Full-screen image viewer. It reads a JSON array of image paths from the "datas" extra and a
 * start position from "index", and shows them in a swipeable pager with a "page / total" counter.
 * A tap on any photo or the back key closes it. The adapter builds one zoomable PhotoView per
 * page, loads it with Glide, and shows the shared progress bar while an http image loads.
 */
package com.sellalin.user.ui.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sellalin.user.R;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.imageload.GlideApp;
import com.sellalin.user.view.photoview.HackyViewPager;
import com.sellalin.user.view.photoview.PhotoView;
import com.sellalin.user.view.photoview.PhotoViewAttacher;

import org.json.JSONArray;

/**
 * 查看大图
 */
public class PicturePreviewActivity extends BaseActivity {

    @BindView(R.id.photo_view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.photo_count_txt)
    TextView countTxt;
    @BindView(R.id.photo_progress)
    ProgressBar photoPro;

    /**
     * Starts empty, so a missing or unparseable extra gives a pager with no pages instead of a
     * null array.
     */
    private JSONArray datas = new JSONArray();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_pager);
        ButterKnife.bind(this);
        systemBarUtil.applyTransparent(this, false);
        // When parseArray returns null, datas keeps its empty default.
        JSONArray arr = ModelUtil.parseArray(getIntent().getStringExtra("datas"));
        int index = getIntent().getIntExtra("index", 0);
        if (arr != null) {
            datas = arr;
        }
        // The label starts at page 1; for a non-zero start index, onPageSelected corrects it when
        // setCurrentItem runs below.
        countTxt.setText(String.format("1 / %s", datas.length()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so position 2 of 5 images shows "3 / 5".
                countTxt.setText(String.format("%s / %s", position + 1, datas.length()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter gets the same array the counter reads, so both use the same total.
        mViewPager.setAdapter(new SamplePagerAdapter(this, datas, new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
                overridePendingTransition(0, 0);
            }
        }));
        // This runs after the listener is attached, so jumping fires onPageSelected; with 5 images
        // and index 3 the label becomes "4 / 5". ViewPager clamps an index outside 0..count-1.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
            // Back closes without animation and is consumed, so the default back handling does not
            // run.
            return true;
        }
        // 对焦键与相机键
        else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class SamplePagerAdapter extends PagerAdapter {
        private JSONArray datas;
        private Context context;
        private PhotoViewAttacher.OnPhotoTapListener tapListener;

        private SamplePagerAdapter(Context context, JSONArray models, PhotoViewAttacher.OnPhotoTapListener tapListener) {
            this.datas = models;
            this.tapListener = tapListener;
            this.context = context;
        }

        @Override
        public int getCount() {
            return datas.length();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so a page is matched to its view by
            // identity.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page once it falls outside the pager's kept range.
            container.removeView((View) object);
        }

        public View createPage(ViewGroup container, int position) {
            String str = ModelUtil.getStringAt(datas, position);
            PhotoView photoView;
            photoView = new PhotoView(container.getContext());
            // Only strings starting with "http" show the progress bar; other paths load through
            // plain Glide with no spinner.
            if (str.startsWith("http")) {
                photoPro.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(str).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        photoPro.setVisibility(View.GONE);
                        // Returning false lets Glide still apply the error or the image to the
                        // view; the listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                Target<Drawable> target, DataSource dataSource,
                                                boolean isFirstResource) {
                        photoPro.setVisibility(View.GONE);
                        return false;
                    }
                }).into(photoView);
            } else {
                Glide.with(context).load(str).into(photoView);
            }
            // Any tap on a page runs the listener given in onCreate, which closes the viewer.
            photoView.setOnPhotoTapListener(tapListener);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }
    }
}
