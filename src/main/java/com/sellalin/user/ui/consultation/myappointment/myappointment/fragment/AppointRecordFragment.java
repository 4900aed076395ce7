/*
 * Lists the user's appointment records for one status in a swipe-to-refresh RecyclerView, grouped
 * under year headers. The status index comes from the fragment's "arg" argument, and
 * loadAppointments turns it into a request for the presenter. The presenter answers through
 * showSchedules, which rebuilds the shared sections list in place and notifies the adapter. Loads
 * run on every onResume, on pull-to-refresh, and after any adapter countdown finishes. Tapping a
 * record opens its detail screen, and the adapter's pay action opens the payment screen with that
 * record's order data.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.adapter2.AppointAdapter;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointSection;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointListBean;
import com.sellalin.user.ui.consultation.myappointment.myappointment.AppointContract;
import com.sellalin.user.ui.consultation.myappointment.myappointment.AppointmentListPresenter;
import com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail.AppointmentDetailActivity;
import com.sellalin.user.ui.consultation.payment.PaymentMethodActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppointRecordFragment extends BasePresenterFragment<AppointmentListPresenter> implements AppointContract.AppointView {


    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView rcRecord;

    @BindView(R.id.sw_layout)
    SwipeRefreshLayout swLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoDate;

    private AppointAdapter adapter;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so the
     * reload runs on that thread.
     */
    private final Handler countdownHandler = new Handler();
    /**
     * Kept as a single instance so that onDestroy can remove exactly the reload that
     * onCountdownFinished posted.
     */
    private final Runnable countdownReload = () -> loadAppointments(true);

    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, never reassigned,
     * so the adapter always sees the current rows.
     */
    private List<AppointSection> sections = new ArrayList<>();
    /**
     * Holds the distinct four-character scheduleDate prefixes of the last non-empty result, sorted
     * ascending.
     */
    private List<String> years = new ArrayList<>();
    /**
     * Status index read from the "arg" argument; loadAppointments shows how it maps to a request.
     */
    private int appointStatus;

    /**
     * This method is a no-op, as are showLoading and hideLoading; rendering happens only in
     * showSchedules.
     */
    @Override
    public void showAppointments(MyAppointListBean data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_all;
    }

    @Override
    protected void initViews() {
        // getInt returns 0 when "arg" is absent, which selects the first status. The arguments
        // bundle itself must have been set, or getArguments returns null and this line throws.
        appointStatus = getArguments().getInt("arg");
        // The adapter receives the sections list itself, which showSchedules mutates before
        // calling notifyDataSetChanged.
        adapter = new AppointAdapter(R.layout.item_my_appointment_topay, R.layout.activity_appoint_head, sections);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecord.setLayoutManager(layoutManager);
        // The footer is inflated with no parent, so its root's layout parameters are not resolved
        // against a container.
        View foot = LayoutInflater.from(context).inflate(R.layout.activity_foot_apppoint, null);
        adapter.addFooterView(foot);
        rcRecord.setAdapter(adapter);

        // 设置适配器的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose t is null have no scheduleId to pass, so taps on them are ignored.
                if (sections.get(position).t == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("scheduleId", sections.get(position).t.id);
                intent.setClass(context, AppointmentDetailActivity.class);
                startActivity(intent);
            }
        });

        // 支付点击事件
        adapter.setOnItemClickListener(new AppointAdapter.OnAppointClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("scheduleType", sections.get(position).t.scheduleType);
                intent.putExtra("startTime", sections.get(position).t.scheduleTimeStart);
                intent.putExtra("endTime", sections.get(position).t.scheduleTimeEnd);
                intent.putExtra("scheduleDate", sections.get(position).t.scheduleDate);
                intent.putExtra("reason", sections.get(position).t.reason);
                intent.putExtra("doctorId", sections.get(position).t.doctorId);
                intent.putExtra("flagType", "appointment");
                intent.putExtra("price", CommonUtils.toIntString(sections.get(position).t.price));
                intent.putExtra("flag", "resetPay");
                intent.putExtra("orderNo", sections.get(position).t.orderNo);
                intent.setClass(context, PaymentMethodActivity.class);
                startActivity(intent);
                // The order number is also kept in the static AppConstants.titleText, which
                // outlives this screen.
                AppConstants.titleText = sections.get(position).t.orderNo;
            }
        });

        // 倒计时完成回调
        adapter.setOnCountdownFinishListener(new AppointAdapter.OnCountdownFinishListener() {
            @Override
            public void onCountdownFinished() {
                // Reloads 800 ms later with the loading indicator shown; onDestroy removes a
                // pending reload.
                countdownHandler.postDelayed(countdownReload, 800);
            }
        });

        // 下拉刷新配置
        swLayout.setColorSchemeResources(R.color.color_code);
        // refreshListener is a field initializer, so it is already set when initViews runs, even
        // though it is declared below.
        swLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Pull-to-refresh passes false because the swipe spinner already shows progress; showSchedules
     * stops that spinner when results arrive.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadAppointments(false);
        }
    };

    /**
     * Nothing loads here; the first load comes from onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * appointStatus 0, 1, 2 and 3 map to a third request argument of 0, 10, 20 and 30. Every other
     * value, negatives included, gives 40. The first two arguments are always 1 and 100. For
     * example, appointStatus 2 sends AppointRecordReq(1, 100, 20).
     */
    public void loadAppointments(boolean loadingShow) {
        if (appointStatus == 0) {
            presenter.loadAppointments(new AppointRecordReq(1, 100, 0), loadingShow);
        } else if (appointStatus == 1) {
            presenter.loadAppointments(new AppointRecordReq(1, 100, 10), loadingShow);
        } else if (appointStatus == 2) {
            presenter.loadAppointments(new AppointRecordReq(1, 100, 20), loadingShow);
        } else if (appointStatus == 3) {
            presenter.loadAppointments(new AppointRecordReq(1, 100, 30), loadingShow);
        } else {
            presenter.loadAppointments(new AppointRecordReq(1, 100, 40), loadingShow);
        }
    }

    /**
     * Groups records by the first four characters of scheduleDate. The distinct prefixes are
     * sorted as strings, and each prefix gets a header row followed by its records in input order.
     * For three records with prefixes X, Y, X, where X sorts first, sections becomes header X,
     * record 1, record 3, header Y, record 2. Every scheduleDate must be non-null and at least
     * four characters long, or substring throws.
     */
    @Override
    public void showSchedules(List<MyAppointList> data) {
        swLayout.setRefreshing(false);  // 停止刷新动画

        if (adapter != null) {
            // The adapter's elapsedSeconds counter is zeroed before the new rows are bound.
            adapter.elapsedSeconds = 0;
        }

        // On an empty list, sections is not cleared; only the visibility of the list and of the
        // no-data view changes.
        if (data.size() > 0) {
            rcRecord.setVisibility(View.VISIBLE);
            llNoDate.setVisibility(View.GONE);
            // The list is cleared only once a non-empty result is known.
            sections.clear();

            if (data.size() > 0) {
                List<String> allYears = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    allYears.add(data.get(i).scheduleDate.substring(0, 4));  // 获取年份
                }
                years = StringUtils.distinct(allYears);  // 去重
                Collections.sort(years);  // 排序

                // 生成 sections 数据
                for (int i = 0; i < years.size(); i++) {
                    sections.add(new AppointSection(true, years.get(i)));

                    for (int j = 0; j < data.size(); j++) {
                        if (years.get(i).equals(data.get(j).scheduleDate.substring(0, 4))) {
                            sections.add(new AppointSection(data.get(j)));
                        }
                    }
                }
            }

        } else {
            rcRecord.setVisibility(View.GONE);
            llNoDate.setVisibility(View.VISIBLE);
        }

        // Runs on both branches, after sections has reached its final contents.
        adapter.notifyDataSetChanged();  // 通知适配器数据更新
    }

    /**
     * Stops the adapter's timers and drops a pending countdown reload, so no load is triggered
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
        countdownHandler.removeCallbacks(countdownReload);
    }

    /**
     * Reloads with the loading indicator each time the fragment resumes, including on return from
     * the detail or payment screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAppointments(true);  // 刷新数据
    }
}
