/*
 * Shows the user's medication history for the current month as a list grouped by date. initViews
 * sets the title and yesterday's date, asks the MedicalPresenter for the history, and attaches a
 * HistorySectionAdapter over the sections list. The presenter then answers through
 * showHistoryResultFull, which flattens the date-keyed response into historyItems, builds headers
 * plus entries in sections and refreshes the adapter. The activity implements
 * MedicalContract.View2, but only that callback does work and the others have empty bodies; the
 * back button finishes the screen.
 */
package com.sellalin.user.ui.reminder.mymedicine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.HistoryDrugSection;
import com.sellalin.user.bean.HistoryList;
import com.sellalin.user.bean.HistoryReq;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TimeBean;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.HistorySectionAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicineHistoryActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_medicine_list)
    RecyclerView rcMedicine;
    /**
     * Every HistoryList parsed from every key of the response, in the order read; it is created in
     * initViews and only appended to, so it must exist before a result arrives.
     */
    private List<HistoryList> historyItems;
    private HistorySectionAdapter adapter;
    /**
     * Adapter rows: for each date a header section followed by that date's entries; filled in
     * showHistoryResultFull.
     */
    private List<HistoryDrugSection> sections = new ArrayList<>();
    @BindView(R.id.ll_no_drug)
    LinearLayout llNoDrug;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_medicine_history);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("历史用药");
        historyItems = new ArrayList<>();
        Calendar ct = Calendar.getInstance(); //获取当前系统时间
        // Calendar.MONTH counts from zero, hence the +1; the month is not zero-padded, so March is
        // sent as the year followed by "-3".
        int month1 = ct.get(Calendar.MONTH) + 1; //获取当前月
        int year = ct.get(Calendar.YEAR); //获取当前年
        // The user id is read through SpUtil with an empty-string default, so the request is sent
        // even when no id is stored.
        presenter.loadMedicationHistory(new HistoryReq(year + "-" + month1, 1, 50, (String) SpUtil.get("user_id", "")),true);
        rcMedicine.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setSmoothScrollbarEnabled(true);
        rcMedicine.setHasFixedSize(true);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        // Setting HOUR_OF_DAY to -24 on the lenient default Calendar moves 24 hours back from
        // today's midnight, so the label shows the previous day's date as yyyy-MM-dd.
        date.set(Calendar.HOUR_OF_DAY, -24);
        String time = df.format(date.getTime());
        tvTime.setText(time);

        // The adapter starts from the sections list, which is still empty here;
        // showHistoryResultFull fills it and then calls notifyDataSetChanged.
        adapter = new HistorySectionAdapter(R.layout.item_medicine_history, R.layout.activity_druglist_item_title, sections);
        rcMedicine.setAdapter(adapter);
    }

    /**
     * Apart from showHistoryResultFull, this and the View2 callbacks below have empty bodies, so
     * those presenter results have no effect on this screen.
     */
    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showMedications(List<MedicationList> bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showHistoryResult(Object results) {

    }

    /**
     * Holds the list parsed from the latest key only; each loop pass overwrites it after its items
     * are copied into historyItems.
     */
    private List<HistoryList> lastParsedHistory;

    @Override
    public void showHistoryResultFull(Result<Object> result) {
        // result.data is serialised again with Gson and read back as a JSONObject so its keys can
        // be walked; each key becomes a TimeBean time, and each value, read as a string, is parsed
        // into a List<HistoryList>.
        if (result.data != null) {
            List<TimeBean> timeBeanList = new ArrayList<>();
            Gson gson = new Gson();
            // A JSONException ends the loop early, but entries already added from earlier keys
            // stay and are still shown below.
            try {
                JSONObject jsonObject = new JSONObject(gson.toJson(result.data));
                gson = new Gson();
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    String value = jsonObject.getString(key);
                    System.out.println("[key=" + key + " val=" + value + "]");
                    TimeBean timeBean = new TimeBean();
                    timeBean.setTime(key);
                    timeBeanList.add(timeBean);
                    lastParsedHistory = gson.fromJson(value, new TypeToken<List<HistoryList>>() {
                    }.getType());
                    historyItems.addAll(lastParsedHistory);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An object with no entries shows the placeholder rather than an empty list.
            rcMedicine.setVisibility(historyItems.isEmpty() ? View.GONE : View.VISIBLE);
            llNoDrug.setVisibility(historyItems.isEmpty() ? View.VISIBLE : View.GONE);
            List<String> dates = new ArrayList<>();
            for (int k = 0; k < historyItems.size(); k++) {
                dates.add(historyItems.get(k).date);
            }

            List<String> newList = StringUtils.distinct(dates);
            // one header per distinct date, followed by that date's entries
            for (int j = 0; j < newList.size(); j++) {
                HistoryDrugSection historyDrugSection = new HistoryDrugSection(true, newList.get(j));
                sections.add(historyDrugSection);
                // Each header scans all of historyItems, so entries dated A, B, A with distinct
                // dates [A, B] give header A, entry 1, entry 3, header B, entry 2.
                for (int r = 0; r < historyItems.size(); r++) {
                    if (newList.get(j).equals(historyItems.get(r).date)) {
                        sections.add(new HistoryDrugSection(historyItems.get(r)));
                    }
                }
            }
            // sections and historyItems are appended to, not replaced, on each call, so a later
            // result adds its headers after those already present.
            adapter.notifyDataSetChanged();
        } else {
            // A null data field shows the empty placeholder without touching sections or the
            // adapter.
            rcMedicine.setVisibility(View.GONE);
            llNoDrug.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean currentReminderBean, String flag) {

    }

    @Override
    public void showRecordsResult(Result<Object> r) {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showRecordStatus(Object status) {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showConfirmResult(Result<Object> results) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> result) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String status, String cancelReason, int pos) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> resultsBeans) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq bean, int type) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfigSaved(Object o) {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showExchangeResult(Object objectResult) {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> userList) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctorApplies) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> result) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> drugList) {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorSaved(Object regResponse, String str, int position) {

    }

    @Override
    public void showProfile(Object o) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> userList) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object results, String signPic) {

    }

    @Override
    public void showAddResult(Object results) {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showYyDetail(YyDetailBean bean) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> allowances) {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> r) {

    }

    @Override
    public void showStatusLoading() {

    }

    /**
     * Click target for bt_back, wired by MedicineHistoryActivity_ViewBinding's debouncing
     * listener.
     */
    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

}
