/*
 * Lists account records for a chosen type and time range, with income and paid-out totals above
 * the list. initViews sets the defaults (type all, current month), registers on EventBus and
 * requests the first load. The type dialog, pull-to-refresh and the String events posted by
 * SelectTimeActivity each change the filter fields and call loadRecords again. loadRecords builds
 * a request from those fields, and the presenter answers through showList, which recomputes the
 * totals and refills the adapter's list.
 */
package com.sellalin.user.ui.account.accountrecord;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AccountRecordBean;
import com.sellalin.user.bean.AccountRecordReq;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.accountrecord.adapter.AccountRecordAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountRecordActivity extends BasePresenterActivity<AccountRecordPresenter> implements AccountRecordContract.AccountRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout swLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    private CustomDialog typeDialog;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
    private String type;//账户类型
    private String start;//开始时间
    private String end;//结束时间
    private String month;//月份
    /**
     * timeMode marks which fields are current: start and end for date, month for month, none for
     * all.
     */
    private String timeMode = "month";//时间类型 date,month,all
    private Date d;
    private AccountRecordAdapter adapter;
    private List<AccountRecordBean> records;

    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;

    @BindView(R.id.vw_total)
    View vwTotal;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_account_record);
    }

    @Override
    protected void initViews() {
        d = new Date(System.currentTimeMillis());
        type = "all";
        start = format.format(d);
        end = format.format(d);
        month = format2.format(d);
        timeMode = "month";
        tvTitle.setText("账户记录");
        tvSelectTime.setText(format2.format(d));
        // Pairs with unregister in onDestroy. While registered, any String posted to the default
        // bus reaches getSelectTime.
        EventBus.getDefault().register(this);
        // showList writes into records and adapter, which are created only below, so the answer to
        // this first request must not arrive before initViews returns.
        loadRecords(true);
        records = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountRecordAdapter(R.layout.item_account_record, records);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("voice".equals(records.get(position).orderType) || "video".equals(records.get(position).orderType)) {
                } else if ("specialBag".equals(records.get(position).orderType)) {

                }
            }
        });
        swLayout.setColorSchemeResources(R.color.color_code);
        // Refresh passes false where the other reloads pass true. The flag goes unchanged to
        // presenter.loadList.
        swLayout.setOnRefreshListener(() -> {
            loadRecords(false);
        });
    }

    @Override
    public void showList(List<AccountRecordBean> records) {
        swLayout.setRefreshing(false);
        if (records.size() > 0) {
            // Income adds every "in" record. Paid-out adds every "out" record except withdrawals,
            // which count only when withdrawalStatus is 1, and other paymodes count toward
            // neither. For example, in 10.00, out 3.00 and an out withdrawal of 5.00 with status 0
            // give income 10.00 and paid-out 3.00.
            BigDecimal income = new BigDecimal("0.00");
            BigDecimal pay = new BigDecimal("0.00");
            for (int i = 0; i < records.size(); i++) {
                if ("in".equals(records.get(i).paymode)) {
                    income = income.add(records.get(i).amount);
                } else if ("out".equals(records.get(i).paymode)) {
                    if ("withdrawal".equals(records.get(i).orderType)) {
                        if (records.get(i).withdrawalStatus == 1) {
                            pay = pay.add(records.get(i).amount);
                        }
                    } else {
                        pay = pay.add(records.get(i).amount);
                    }
                }
            }
            vwTotal.setVisibility(View.VISIBLE);
            tvTotal.setText("收入￥" + income + "    提款￥" + pay);
            // The adapter was built on this same list object, so the list is cleared and refilled
            // in place rather than replaced, and notifyDataSetChanged then redraws it.
            this.records.clear();
            this.records.addAll(records);
            swLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            // An empty result hides the list and totals and shows the no-data view. The previous
            // rows stay in records but are not visible.
            tvTotal.setText("");
            swLayout.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            vwTotal.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissListLoading() {

    }

    @Override
    public void showDetail(AccountRecordBean record) {

    }

    @Override
    public void dismissDetailLoading() {

    }

    @OnClick(R.id.ll_select_time)
    void btSelectTime() {
        startActivity(new Intent(this, SelectTimeActivity.class));
    }

    @OnClick(R.id.ll_type)
    void btType() {
        // A new dialog is built on every click. Each option sets type and tvType together, then
        // reloads and dismisses.
        typeDialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_recod_type, true);
        TextView allTypes = typeDialog.findViewById(R.id.tv_all);
        TextView reward = typeDialog.findViewById(R.id.tv_bj_jl);
        TextView cancel = typeDialog.findViewById(R.id.tv_cancel);
        reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "offerReward";
                tvType.setText("报价奖励");
                loadRecords(true);
                typeDialog.dismiss();
            }
        });
        allTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "all";
                tvType.setText("全部类型");
                loadRecords(true);
                typeDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });
        typeDialog.setCanceledOnTouchOutside(true);
        typeDialog.setCancelable(true);
        typeDialog.show();
    }

    @OnClick(R.id.iv_begin)
    void btBack() {
        finish();
    }

    @Subscribe
    public void getSelectTime(String time) {
        // "all" clears every field. A value containing 至, as in "yyyy-MM-dd 至 yyyy-MM-dd", is
        // split at that character and trimmed into start and end. A 10-character value is one day,
        // so start and end are equal, and anything else is taken as a month.
        if ("all".equals(time)) {
            tvSelectTime.setText("全部");
            month = "";
            start = "";
            end = "";
            timeMode = "all";
        } else {
            tvSelectTime.setText(time);
            // The date branches leave month at its old value, and the month branch leaves start
            // and end; timeMode says which set applies.
            if (time.contains("至")) {
                start = time.substring(0, time.indexOf("至")).trim();
                end = time.substring(time.indexOf("至") + 1).trim();
                timeMode = "date";
            } else if (time.length() == 10) {
                start = time;
                end = time;
                timeMode = "date";
            } else {
                month = time;
                timeMode = "month";
            }
        }
        loadRecords(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadRecords(boolean isNecessary) {
        // Every call builds a fresh request from the current fields, so each handler must update
        // the fields before calling this.
        AccountRecordReq mAccountRecordReq = new AccountRecordReq(end, month, 1, 1000, type, timeMode, "desc", start);
        presenter.loadList(mAccountRecordReq, isNecessary);
    }
}
