/*
 * Shows the user's messages in a pull-to-refresh list and opens a doctor web page when a message
 * is tapped. Each onResume asks the presenter to load messages and sends a status-update request.
 * The presenter answers through showMessages, which refills the shared messages list that the
 * adapter draws from and switches between the list and the empty-state view. Of the many
 * MedicalContract.View2 callbacks, only showMessages has a body here. messages and adapter are
 * created in initViews, so showMessages relies on initViews having run first.
 */
package com.sellalin.user.ui.reminder.mymessage;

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
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.MessageAdapter;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMessageActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {

    @BindView(R.id.rv_my_message)
    RecyclerView rvMyMessage;
    @BindView(R.id.rf_layout)
    SwipeRefreshLayout rfLayout;
    @BindView(R.id.title_name_tv)
    TextView tvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private MessageAdapter adapter;
    /**
     * This is the same list object handed to MessageAdapter, so it is changed in place and then
     * notified. Assigning a new list here would leave the adapter drawing the old one.
     */
    private ArrayList<MessageBean> messages;

    /**
     * 一进页面调用此接口
     */
    private void setMessage() {
        // Sends updateMessageStatus without waiting for it. The response has no body (Void), and
        // neither the success nor the failure path changes the screen, so the message list never
        // depends on this call.
        ApiClient.getService().updateMessageStatus().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                response.toString();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    @Override
    public void showMessages(Result<List<MessageBean>> value) {
        value.toString();
        // Stops the refresh spinner on every result, whether or not data came back, so a pull
        // gesture always ends.
        rfLayout.setRefreshing(false);
        // Clearing first makes each load replace the list rather than append to it. For example,
        // five old rows followed by a response of three leaves exactly three rows.
        messages.clear();
        if (value.data != null && value.data.size() > 0) {
            rvMyMessage.setVisibility(View.VISIBLE);
            messages.addAll(value.data);
            llNoData.setVisibility(View.GONE);
            // Notifying in both branches matters. In the empty branch it makes the adapter drop
            // the rows that were just cleared, even though nothing new was added.
            adapter.notifyDataSetChanged();
        } else {
            rvMyMessage.setVisibility(View.GONE);
            // A null or zero-size data list ends up here and shows the no-data view in place of
            // the list.
            llNoData.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.back_bt)
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("消息");
        // Sets up a vertical linear list.
        rvMyMessage.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvMyMessage.setHasFixedSize(true);
        rvMyMessage.setNestedScrollingEnabled(false);
        messages = new ArrayList<>();
        adapter = new MessageAdapter(R.layout.item_my_message, messages);
        rvMyMessage.setAdapter(adapter);
        rfLayout.setOnRefreshListener(refreshListener);
        rfLayout.setColorSchemeResources(R.color.color_code);
        // position indexes messages directly, which lines up with the adapter rows because both
        // use the same list. The doctor's nickname becomes the page title, and doctorid is passed
        // both as an extra and as a query parameter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", messages.get(position).doctoridnickname);
                intent.putExtra("doctorId", messages.get(position).doctorid);
                // The userid query value is the stored user_id preference, with "" as the default
                // when none is stored. It is AES-encrypted through CryptoUtil and then
                // lower-cased.
                intent.putExtra("WEB_URL", ApiEndpoints.patientHashUrl + "instanthbuild/2970?uid=272" + "&doctorid=" + messages.get(position).doctorid + "&userid=" + CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "REPLACE_WITH_KEY").toLowerCase());
                startActivity(intent);
            }
        });
        rvMyMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //第一个子项顶部未滑出时才允许下拉刷新
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                rfLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    public void showReminder(CurrentReminderBean reminderBean, String medicineName) {
    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showYyDetail(YyDetailBean yyDetailBean) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> approvalBeans) {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String doctorApplyId, String approve, int position) {

    }

    @Override
    public void showMedications(List<MedicationList> medicationsBeans) {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showMessagesLoading() {

    }

    /**
     * A pull gesture reloads through the presenter. The spinner is only turned off when the result
     * arrives in showMessages.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadMessages(false);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, so returning from the web page shows a
        // fresh list. It also sends the status update again.
        presenter.loadMessages(false);
        setMessage();
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_message);
    }

    @Override
    public void showHistoryResultFull(Result<Object> value) {

    }

    @Override
    public void showHistoryResult(Object value) {

    }


    @Override
    public void showProfile(Object value) {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showRecordStatus(Object value) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object value, String doctorId) {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> value) {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> value) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> value) {

    }

    @Override
    public void showAddResult(Object value) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showExchangeResult(Object value) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq value, int is) {

    }

    @Override
    public void showTxConfigSaved(Object value) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> result) {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showConfirmResult(Result<Object> value) {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> value) {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> value) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showDoctorSaved(Object v, String selectDoctorInfoId, int isFamilyMember) {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> medicalList) {

    }
}
