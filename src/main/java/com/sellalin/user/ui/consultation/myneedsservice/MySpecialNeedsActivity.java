/*
 * Shows the user's normal needs in an auto-playing banner with a search box, using the same layout
 * as the expired-needs screen. onResume and each search edit request needs with status "normal"
 * from the presenter, which answers through showNeeds. showNeeds refills the list the adapter
 * holds and rebuilds the banner. Tapping a need records doctor fields in static AppConstants and
 * opens the appointment-time screen with a flag chosen from its voice and video counts. rl_ygq
 * opens the expired-needs screen.
 */
package com.sellalin.user.ui.consultation.myneedsservice;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.adapter2.ServiceAdapter;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.MySpecialBean;
import com.sellalin.user.bean.MySpecialReq;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.consultation.myappointment.appointment.AppointmentOfTimeActivity;
import com.sellalin.user.view.banner.BannerConfig;
import com.sellalin.user.view.banner.BannerSnapHelper;
import com.sellalin.user.view.banner.BannerView;
import com.sellalin.user.view.banner.ScaleBannerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊需求
 */
public class MySpecialNeedsActivity extends BasePresenterActivity<MySpecialNeedsPresenter> implements NeedsContract.NeedsView {


    private ServiceAdapter adapter;
    private List<MySpecialBean> data;
    private BannerView bannerView;

    @BindView(R.id.ll_no_date)
    LinearLayout llNoDate;
    @BindView(R.id.ed_search)
    EditText edSearch;

    /**
     * finish() only schedules the close, so the keyboard can still be hidden from edSearch.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
        hideKeyboard(context, edSearch);
    }


    /**
     * The expired screen receives "expire", which hides its own rl_ygq entry.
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

        data = new ArrayList<>();
        // The adapter gets the data list itself; the click handler and showNeeds both index into
        // it.
        adapter = new ServiceAdapter(data, this);

        // The banner is looked up directly, not through the binding class.
        bannerView = findViewById(R.id.banner_view);

        adapter.setOnItemClickListener(new ServiceAdapter.OnServiceClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // These static fields are written before any branch, so they change even when no
                // screen opens.
                AppConstants.gender = data.get(position).headpic;
                AppConstants.avatarUrl = data.get(position).doctorid + "";
                AppConstants.cardNo = data.get(position).hxUsername;
                AppConstants.keyword = data.get(position).doctorName;

                // The counts choose the flag. Both positive gives "All", voiceNum 0 with videoNum
                // positive gives "singleVideo", and voiceNum positive with videoNum 0 gives
                // "singleVoice". Any other combination, such as both zero, opens nothing. For
                // example, voiceNum 2 and videoNum 0 opens the screen with "singleVoice".
                if (data.get(position).voiceNum > 0 && data.get(position).videoNum > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", "All");
                    intent.putExtra("doctorId", data.get(position).doctorid);
                    intent.setClass(context, AppointmentOfTimeActivity.class);
                    startActivity(intent);
                } else if (data.get(position).voiceNum == 0 && data.get(position).videoNum > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", "singleVideo");
                    intent.putExtra("doctorId", data.get(position).doctorid);
                    intent.setClass(context, AppointmentOfTimeActivity.class);
                    startActivity(intent);

                } else if (data.get(position).voiceNum > 0 && data.get(position).videoNum == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", "singleVoice");
                    intent.putExtra("doctorId", data.get(position).doctorid);
                    intent.setClass(context, AppointmentOfTimeActivity.class);
                    startActivity(intent);
                }
            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    requestNormalNeeds(edSearch.getText().toString(), false);
                } else {
                    requestNormalNeeds("", false);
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

    private void requestNormalNeeds(String neededName, boolean show) {
        presenter.requestSpecialNeeds(new MySpecialReq(neededName, "normal"), show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to an unfiltered query on every resume, whatever text edSearch still holds.
        requestNormalNeeds("", true);
    }

    /**
     * Clears, then refills data and rebuilds the banner with a new layout manager, snap helper and
     * config on each result. An empty result hides the banner and shows the no-data view.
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
     * A failed request leaves the previous list on screen.
     */
    @Override
    public void onLoadError() {

    }
}
