/*
 * Shows a swipeable gallery of image URLs passed in the launching intent, starting at a given
 * index. A page label of the form current/total tracks the shown image. The intent's flag picks
 * one of three titles, position picks the start page, and images supplies the URL list that feeds
 * ImagePagerAdapter. Tapping an image or the back row closes the screen with an exit animation.
 */
package com.sellalin.user.ui.account.drugorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.account.drugorder.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public class ImagePreViewActivity extends BasePresenterActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vpager)
    ViewPager vpager;
    @BindView(R.id.tv_page)
    TextView tvPage;
    private ImagePagerAdapter imageAdapter;
    private int position = 0;
    private String flag;

    @Override
    protected void initViews() {
        // 获取数据
        flag = getIntent().getStringExtra("flag");
        // Calling equals on the literal means a missing flag raises no exception and falls through
        // to the last title, like any other unmatched value.
        if ("bc".equals(flag)) {
            tvTitle.setText("查看病程图片");
        } else if ("look".equals(flag)) {
            tvTitle.setText("查看图片");
        } else {
            tvTitle.setText("查看处方笺");
        }

        position = getIntent().getIntExtra("position", 0);
        imageUrls = getIntent().getStringArrayListExtra("images");
        // Labels are one-based: a start position of 2 with 5 URLs shows 3/5.
        tvPage.setText((position + 1) + "/" + imageUrls.size());

        initPager();

    }

    private ArrayList<String> imageUrls;
    private void initPager() {
        imageAdapter = new ImagePagerAdapter(this, imageUrls);
        vpager.setAdapter(imageAdapter);
        vpager.setCurrentItem(position);
        vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener's position parameter shadows the field, so the field keeps the
                // start index while the label follows the selected page.
                tvPage.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(View view) {
                finish();
                // The first argument 0 gives no enter animation to the screen coming back into
                // view; R.anim.a3 animates this one leaving.
                overridePendingTransition(0, R.anim.a3);
            }
        });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_imagepreview);

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
        overridePendingTransition(0, R.anim.a3);
    }
}
