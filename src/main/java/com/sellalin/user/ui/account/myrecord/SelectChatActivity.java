/*
 * Lets the user choose a doctor to share a medical record with over chat. On start, and on every
 * edit of the search box, it asks the MedicalPresenter for a doctor list and shows the results in
 * a RecyclerView through showDoctorList. Tapping a row sends a custom "share" message to that
 * doctor through the Hyphenate chat SDK, posts "ShareSuccess" on EventBus, shows a toast and also
 * reports the share to the server, then closes the screen. It implements the wide
 * MedicalContract.View2 interface, but showDoctorList is the only callback here with a body.
 */
package com.sellalin.user.ui.account.myrecord;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorReq;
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
import com.sellalin.user.ui.adapter.DoctorListAdapter;
import com.sellalin.user.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectChatActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.rv_my_doctor)
    RecyclerView rcMyDoctor;
    /**
     * Read once from the "doctorId" extra, with 0 if the extra is absent. It is embedded in every
     * share link built on this screen.
     */
    private int doctorId;
    /**
     * Makes sure the search box gets a single TextWatcher, even though searchDoctors runs again on
     * each keystroke.
     */
    private boolean searchWatcherAdded;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private void searchDoctors(String str, boolean isShowLoadingDialog) {
        // Sends the query text, the fixed numbers 1 and 1000, and the stored user_id (empty string
        // if none is stored).
        DoctorReq doctorReq = new DoctorReq(str, 1, 1000, (String) SpUtil.get("user_id", ""));
        presenter.loadDoctorList(doctorReq, isShowLoadingDialog);
        // The search watcher only needs to be registered once
        if (searchWatcherAdded) {
            return;
        }
        searchWatcherAdded = true;
        // The watcher calls searchDoctors itself; the flag set just above makes those calls return
        // before this point, so no second watcher is added.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches send a new query; clearing the box sends "" and brings back the
                // same unfiltered list as on start. Keystroke searches pass false, unlike the
                // first load.
                if (!TextUtils.isEmpty(s)) {
                    searchDoctors(edSearch.getText().toString(), false);
                } else {
                    searchDoctors("", false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The adapter holds doctorList itself, so showDoctorList changes that list in place instead of
     * replacing it.
     */
    private DoctorListAdapter doctorAdapter;
    private ArrayList<DoctorListInfo> doctorList;

    @OnClick(R.id.iv_back)
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择一个聊天");
        doctorId = getIntent().getIntExtra("doctorId", 0);
        rcMyDoctor.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setSmoothScrollbarEnabled(true);
        rcMyDoctor.setHasFixedSize(true);
        rcMyDoctor.setNestedScrollingEnabled(false);
        // The first query runs before doctorList exists, but the result arrives later through
        // showDoctorList, and by then the list and adapter below have been set.
        searchDoctors("", true);
        doctorList = new ArrayList<>();
        doctorAdapter = new DoctorListAdapter(R.layout.item_my_doctor, doctorList);
        rcMyDoctor.setAdapter(doctorAdapter);
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The click position i indexes doctorList, which matches what the adapter shows
                // because both use the same list.
                EMMessage eMMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                EMCustomMessageBody body = new EMCustomMessageBody("share");
                Map map = new HashMap();
                // The share link is built from the doctor-side base URL, the stored token (empty
                // if none), this screen's doctorId and fixed query parameters.
                map.put("shareUrl", ApiEndpoints.doctorHashUrl + "patientmedical?token=" + (String) SpUtil.get("token", "") + "&doctorid=" + doctorId + "&uid=dsa&isapp=1");
                body.setParams(map);

                eMMessage.addBody(body);
                // The chat message goes to the doctor's hx_username, while the server report below
                // uses doctorid.
                eMMessage.setTo(doctorList.get(i).hx_username);
                eMMessage.setChatType(EMMessage.ChatType.Chat);
                // sendMessage hands the message to the chat SDK; this code does not wait for the
                // delivery result before going on.
                EMClient.getInstance().chatManager().sendMessage(eMMessage);

                // Other subscribers are told about the share as soon as the message is queued,
                // before any send result is known.
                EventBus.getDefault().post("ShareSuccess");

                showShareSuccessToast();

                // Gson's default HTML escaping would write characters such as & and = in the URL
                // as unicode escapes; turning it off keeps the link in customExts readable.
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();  //设置用于输出时支持html标签
                Map<String,Object> params = new HashMap<>();
                params.put("content", "我在“示例健康”分享了一个病历给你");
                params.put("toUser", doctorList.get(i).doctorid);
                params.put("customEvent", "share");
                params.put("type", "7");
                // The same map that went into the chat body is sent again as JSON, so both
                // channels carry the same shareUrl.
                params.put("customExts", gson.toJson(map));

                // The server report runs asynchronously, and its response and failure are both
                // ignored.
                ApiClient.getService1().sendMessage(params)
                        .enqueue(new Callback<Object>() {
                            @Override
                            public void onResponse(Call<Object> call, Response<Object> response) {
                                response.toString();
                            }

                            @Override
                            public void onFailure(Call<Object> call, Throwable t) {

                            }
                        });
                // The screen closes right after the report is queued, without waiting for either
                // send to finish.
                finish();
            }
        });
    }

    /**
     * Uses a custom layout inflated with no parent, so the toast has its own view instead of the
     * default text toast.
     */
    private void showShareSuccessToast() {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout_add_shop, null);
        TextView toastTv = (TextView) layout.findViewById(R.id.toast_tv);
        toastTv.setText("分享成功");
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_select_chat);
    }

    /**
     * The View2 callbacks from here to the end, apart from showDoctorList, have empty bodies and
     * do nothing on this screen.
     */
    @Override
    public void showDoctorInfoResult(Object o, String s) {

    }

    @Override
    public void showDoctorSaved(Object o, String s, int i) {

    }

    @Override
    public void showMedications(List<MedicationList> medicationLists) {

    }

    @Override
    public void showReminder(CurrentReminderBean currentReminderBean, String s) {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> bwh) {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> list) {

    }

    @Override
    public void showTxConfigSaved(Object o) {

    }

    @Override
    public void showTxConfig(TxConfigReq txConfigReq, int i) {

    }

    @Override
    public void showRecordStatus(Object o) {

    }

    @Override
    public void showYyDetail(YyDetailBean yyDetailBean) {

    }

    @Override
    public void showRecordsResult(Result<Object> addRecordResult) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> addRecordResult) {

    }

    @Override
    public void showHistoryResult(Object addRecordResult) {

    }

    @Override
    public void showAddShopResult(Result<Object> result) {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> onlineS) {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> doctorLists) {
        // Clearing first makes each search replace the shown rows rather than add to them. An
        // empty result leaves the list empty.
        doctorList.clear();
        if (doctorLists.size() > 0) {
            doctorList.addAll(doctorLists);
        }
        // A full refresh is needed because the whole list may have changed.
        doctorAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctorApplyBeans) {

    }

    @Override
    public void showExchangeResult(Object o) {

    }

    @Override
    public void showAddResult(Object o) {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalList) {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> medicalList) {

    }

    @Override
    public void showConfirmResult(Result<Object> confirmResult) {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showProfile(Object o) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String s, String s1, int i) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showConfirmLoading() {

    }

}
