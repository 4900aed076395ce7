/*
 * Shows the user's overdue needs in an auto-playing banner, with a search box that filters them.
 * onResume and every edit of the search text request needs with status "overdue" from the
 * presenter. The presenter returns the list through showNeeds, which refills the adapter's list
 * and rebuilds the banner. The screen shares its layout with the normal-needs screen, and an
 * "expire" flag hides the entry that would open this screen again and changes the tv_gq label.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.adapter2.ExpiredServiceAdapter;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.MySpecialBean;
import com.sellalin.user.bean.MySpecialReq;
import com.sellalin.user.view.banner.BannerConfig;
import com.sellalin.user.view.banner.BannerSnapHelper;
import com.sellalin.user.view.banner.BannerView;
import com.sellalin.user.view.banner.ScaleBannerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 过期需求
 */
public class MyExpireNeedsActivity extends BasePresenterActivity<MySpecialNeedsPresenter> implements NeedsContract.NeedsView {

    /**
     * Null when no "flag" extra was sent; only "expire" changes the views.
     */
    private String flag;
    private ExpiredServiceAdapter adapter;
    private List<MySpecialBean> data;
    private BannerView bannerView;

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.ll_no_date)
    LinearLayout llNoDate;
    @BindView(R.id.rl_ygq)
    RelativeLayout rlYgq;
    @BindView(R.id.tv_gq)
    TextView tvGq;

    /**
     * finish() only schedules the close, so edSearch is still attached when the keyboard is hidden
     * afterwards.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
        hideKeyboard(context, edSearch);
    }


    /**
     * Starts another copy of this activity with the "expire" flag. In that copy rl_ygq is
     * invisible, so it takes no clicks.
     */
    @OnClick(R.id.rl_ygq)
    void btYgq() {
        Intent intent = new Intent();
        intent.putExtra("flag", "expire");
        intent.setClass(context, MyExpireNeedsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_specia_needs);
    }

    @Override
    protected void initViews() {
        flag = getIntent().getStringExtra("flag");
        if ("expire".equals(flag)) {
            rlYgq.setVisibility(View.INVISIBLE);
            tvGq.setText("期");
        }
        data = new ArrayList<>();
        // The adapter wraps the data list, which showNeeds refills in place.
        adapter = new ExpiredServiceAdapter(data, this);
        bannerView = findViewById(R.id.banner_view);


        edSearch.addTextChangedListener(new TextWatcher() {

            // Sends a request on every change, without the loading indicator. An empty box sends
            // "", the same unfiltered query that onResume uses.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    requestOverdueNeeds(edSearch.getText().toString(), false);
                } else {
                    requestOverdueNeeds("", false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void requestOverdueNeeds(String neededName, boolean show) {
        presenter.requestSpecialNeeds(new MySpecialReq(neededName, "overdue"), show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always queries with "", so any text left in edSearch does not filter the list shown
        // after resuming.
        requestOverdueNeeds("", true);
    }

    /**
     * Replaces data, then builds a fresh layout manager, snap helper and config and sets up the
     * banner again on every result. An empty list leaves data empty and shows the no-data view
     * instead of the banner.
     */
    @Override
    public void showNeeds(List<MySpecialBean> list) {
        data.clear();

        if (list.size() > 0) {
            data.addAll(list);
            bannerView.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        }

        BannerConfig config = new BannerConfig()
                .setStartIndex(0)
                .setShowIndicator(false)
                .setAutoPlay(true)
                .setInfinite(true)
                .setInterval(2000);
        bannerView.setLayoutManager(new ScaleBannerLayoutManager());
        bannerView.setSnapHelper(new BannerSnapHelper());
        bannerView.setup(config, adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Errors change nothing, so the last list shown stays on screen.
     */
    @Override
    public void onLoadError() {

    }
}
