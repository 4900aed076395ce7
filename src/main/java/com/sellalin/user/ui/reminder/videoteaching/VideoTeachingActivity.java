/*
 * Shows three video tiles, each opening WebViewActivity with the same title and a different
 * routerType query value: 1, 2 or 3. Tiles one and two and the back button are wired through
 * @OnClick. Tile three is a bound ImageView that gets clickListener in initViews, so its click
 * goes through the plain listener rather than the debounced binding.
 */
package com.sellalin.user.ui.reminder.videoteaching;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.ui.web.WebViewActivity;

public class VideoTeachingActivity extends BasePresenterActivity {

    @BindView(R.id.title_name_tv)
    TextView tvTitle;
    @BindView(R.id.iv_video_three)
    ImageView ivThree;

    @OnClick(R.id.back_bt)
    void btBack() {
        finish();
    }

    @OnClick(R.id.iv_video_one)
    void btVideoOne() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_TILENAME", "视频教学");
        intent.putExtra("WEB_URL","https://apps.clinic.example/#/video?routerType=1");
        startActivity(intent);
    }

    @OnClick(R.id.iv_video_two)
    void btVideoTwo() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_TILENAME", "视频教学");
        intent.putExtra("WEB_URL","https://apps.clinic.example/#/video?routerType=2");
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("视频教学");
        // ivThree must already be bound here, otherwise setOnClickListener would be called on
        // null.
        bindClickListeners();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_video_teaching);
    }

    /**
     * Compares the clicked view with ivThree by identity. It is attached only to ivThree, so the
     * check always matches, but any other view given this listener would do nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view == ivThree) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "视频教学");
                intent.putExtra("WEB_URL","https://apps.clinic.example/#/video?routerType=3");
                startActivity(intent);
            }
        }
    };

    private void bindClickListeners() {
        ivThree.setOnClickListener(clickListener);
    }
}
