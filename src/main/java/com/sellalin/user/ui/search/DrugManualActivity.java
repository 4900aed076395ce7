/*
 * Shows one drug's instruction leaflet as a sorted list of labelled sections and lets the user
 * open the cart, add the drug to it or buy it at once. initViews reads the "drugName" and
 * "drugInfo" extras, sends the manual request through the DrugSearchPresenter and binds the
 * adapter to displayedManuals, which showDrugManual later refills. A second presenter,
 * cartPresenter, reloads the cart count on every onResume and after each successful add, and
 * showConfirmResult puts a positive result into the num badge. Buying is a chain of calls: the tap
 * calls loadOrderVersion, onOrderVersion passes its data to buyNow, and openOrderPay or
 * handleOrderResult act on the order. Methods with empty bodies are overrides this screen does
 * nothing with.
 */
package com.sellalin.user.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.bean.DrugManualBean;
import com.sellalin.user.bean.DrugManualReq;
import com.sellalin.user.bean.DrugTypeListBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.ui.account.address.AddressManagerActivity;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明书
 */
public class DrugManualActivity extends BasePresenterActivity<DrugSearchPresenter> implements DrugSearchContract.DrugSearchView,
        MedicalContract.View2
{

    /**
     * Cart badge; shown only when showConfirmResult receives a number greater than zero, hidden
     * otherwise.
     */
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_drug_manual)
    RecyclerView rcDrugManual;
    /**
     * Shown in place of the list when the manual arrives with no entries.
     */
    @BindView(R.id.ll_tz)
    LinearLayout llTz;

    /**
     * Draws displayedManuals; showDrugManual refills that same list and then calls
     * notifyDataSetChanged.
     */
    private DrugManualAdapter manualAdapter;
    /**
     * Every section whose key showDrugManual recognises, with its order number, sorted before
     * display.
     */
    private List<DrugManualBean> allManuals;
    /**
     * Rows the adapter shows; at present always a full copy of allManuals.
     */
    private List<DrugManualBean> displayedManuals;
    /**
     * Separate presenter used only for the cart count and add-to-cart result; attached in
     * initViews and detached in onDestroy.
     */
    private MedicalPresenter cartPresenter;

    @BindView(R.id.tv_drug_name)
    TextView tvDrugName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_exclusive)
    ImageView ivExclusive;
    @BindView(R.id.tv_bq)
    TextView tvBq;
    @BindView(R.id.rl_bq)
    RelativeLayout rlBq;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_care_tip)
    ImageView ivCareTip;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_scan)
    RelativeLayout llScan;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_gwc)
    LinearLayout llGwc;
    @BindView(R.id.tv_add_gwc)
    TextView tvAddGwc;
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;

    /**
     * Drug passed in by the caller; while it is null no manual is requested and both the
     * add-to-cart and buy-now taps return early.
     */
    private DrugListInfo drugInfo;


    /**
     * Back button closes this screen.
     */
    @OnClick(R.id.ll_back)
    void btBack() {
        this.finish();
    }

    @Override
    protected void initViews() {
        // Created here rather than in onResume, which calls loadCartCount on it, so this must run
        // before the first onResume.
        cartPresenter = new MedicalPresenter();
        cartPresenter.attachView(this);

        tvTitle.setText("说明书");
        String name = getIntent().getStringExtra("drugName");
        tvDrugName.setText("药品名称：" + name);
        // The cast expects the caller to put a DrugListInfo under "drugInfo"; a missing extra
        // leaves drugInfo null.
        drugInfo = (DrugListInfo) getIntent().getSerializableExtra("drugInfo");
        if (drugInfo != null) {
            // The request carries the drug code, name, standard description and the numeric id
            // turned into a string.
            presenter.loadDrugManual(new DrugManualReq(drugInfo.drugcode, drugInfo.name, drugInfo.standarddesc, String.valueOf(drugInfo.id)));
        }


        allManuals = new ArrayList<>();
        displayedManuals = new ArrayList<>();

        manualAdapter = new DrugManualAdapter(R.layout.item_manual_list, displayedManuals);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDrugManual.setLayoutManager(layoutManager);
        // Inflated without a parent and added as a footer, so it sits below the last manual row.
        View footSmSView = LayoutInflater.from(context).inflate(R.layout.activity_foot_sms, null);
        manualAdapter.addFooterView(footSmSView);
        rcDrugManual.setAdapter(manualAdapter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this activity to the views in its
        // content layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a count changed elsewhere, such as in
        // BuyMedicalListActivity, is picked up again.
        cartPresenter.loadCartCount();
    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy so the presenter drops its reference to this activity.
        if (cartPresenter != null) {
            cartPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * ll_gwc opens the cart list, tv_add_gwc adds this drug to the cart and tv_now_buy starts the
     * buy-now chain.
     */
    @OnClick({R.id.ll_gwc, R.id.tv_add_gwc, R.id.tv_now_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gwc:
                Intent intent = new Intent(context, BuyMedicalListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_add_gwc:
                // A repeat tap caught by ClickUtils.isFastClick(1000L), or a missing drug, sends
                // no add request.
                if (ClickUtils.isFastClick(1000L) || drugInfo == null) {
                    return;
                }
                // The result of this request arrives in onCartAdded.
                presenter.submitCartItem(String.valueOf(drugInfo.id));
                break;
            case R.id.tv_now_buy:
                if (drugInfo == null) {
                    return;
                }
                // Asks for the order version with an empty argument; onOrderVersion then places
                // the buy-now order with the returned data.
                presenter.loadOrderVersion("");
                break;
        }
    }

    @Override
    public void showStatusLoading() {
    }

    @Override
    public void showRecordStatus(Object v) {

    }

    @Override
    public void showDoctorInfoResult(Object v, String id) {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> result) {

    }

    @Override
    public void onRemoved(Object v) {

    }

    @Override
    public void showMedications(List<MedicationList> list) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showProfile(Object v) {

    }

    @Override
    public void showAddResult(Object v) {

    }

    @Override
    public void onCommonlyDrugsFinished() {

    }

    @Override
    public void showHistoryResult(Object v) {

    }

    /**
     * Search results are not used on this screen.
     */
    @Override
    public void showSearchResults(List<DrugListInfo> list) {

    }


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_drug_manual);
    }


    /**
     * Turns the raw key/value pairs into beans with a fixed order number, from 1 for 通用名称 to 15
     * for 生产企业, dropping every other key. For example, the keys [规格, 其它, 通用名称] give two beans
     * numbered 5 and 1 and drop 其它. The beans are then sorted and copied into the displayed list.
     */
    @Override
    public void showDrugManual(List<DrugManualBean> drugManual) {

        // With no entries, the list is hidden and llTz shown; the old rows in both lists are left
        // untouched.
        if (drugManual.size() > 0) {
            rcDrugManual.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);

            // Cleared first so a second response replaces the rows instead of adding to them.
            allManuals.clear();
            displayedManuals.clear();
            for (int i = 0; i < drugManual.size(); i++) {
                // The constant is on the left, so a null key just fails every test and is dropped;
                // duplicate keys each give their own bean.
                if ("通用名称".equals(drugManual.get(i).key)) {
                    //通用名称
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 1));
                }else if ("汉语拼音".equals(drugManual.get(i).key)) {
                    //汉语拼音
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 2));
                } else if ("商品名称".equals(drugManual.get(i).key)) {
                    //商品名称
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 3));
                } else if ("成分".equals(drugManual.get(i).key)) {
                    //成分
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 4));
                } else if ("规格".equals(drugManual.get(i).key)) {
                    //规格
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 5));
                } else if ("有效期".equals(drugManual.get(i).key)) {
                    //有效期
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 6));
                } else if ("适应症".equals(drugManual.get(i).key)) {
                    //适应症
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 7));
                } else if ("用法用量".equals(drugManual.get(i).key)) {
                    //用法用量
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 8));
                } else if ("不良反应".equals(drugManual.get(i).key)) {
                    //不良反应
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 9));
                } else if ("注意事项".equals(drugManual.get(i).key)) {
                    //注意事项
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 10));
                } else if ("药物相互作用".equals(drugManual.get(i).key)) {
                    //药物相互作用
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 11));
                } else if ("禁忌".equals(drugManual.get(i).key)) {
                    //禁忌
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 12));
                } else if ("贮藏".equals(drugManual.get(i).key)) {
                    //贮藏
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 13));
                } else if ("批准文号".equals(drugManual.get(i).key)) {
                    //批准文号
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 14));
                } else if ("生产企业".equals(drugManual.get(i).key)) {
                    //生产企业
                    allManuals.add(new DrugManualBean(drugManual.get(i).value, drugManual.get(i).key, 15));
                }
            }

            // Uses DrugManualBean's natural ordering to put the sections in order.
            Collections.sort(allManuals);

            displayedManuals.addAll(allManuals); // 显示所有项目
            // A full refresh, as both lists were rebuilt from scratch.
            manualAdapter.notifyDataSetChanged();
        } else {
            // An empty manual leaves only the llTz notice on screen.
            rcDrugManual.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showYyDetail(YyDetailBean yyDetailBean) {

    }

    @Override
    public void onDeleteCommonlyFinished() {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> medicalListInfo) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> allowances) {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean currentReminderBean, String msg) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> medicalInfo) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalListInfo) {

    }

    @Override
    public void onSearchFinished() {

    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> applies) {

    }

    @Override
    public void showTxConfig(TxConfigReq config, int add) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfigSaved(Object v) {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showExchangeResult(Object v) {

    }

    @Override
    public void onCommonlyAdded(Object v) {

    }

    /**
     * A null result, null data or an empty data string leaves the badge as it was. Otherwise data
     * is read as a double and formatted with the "#" pattern, so no decimals show: "3.0" becomes
     * "3", and "2.5" becomes "2" under DecimalFormat's default half-even rounding.
     */
    @Override
    public void showConfirmResult(Result<Object> orderBean) {
        if (orderBean != null && orderBean.data != null && !TextUtils.isEmpty(orderBean.data.toString())) {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            if (Double.parseDouble(orderBean.data.toString()) > 0) {
                num.setVisibility(View.VISIBLE);
                num.setText(decimalFormat.format(Double.parseDouble(orderBean.data.toString())));

            } else {
                num.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Confirms the add, then reloads the count so the badge shows the new item.
     */
    @Override
    public void onCartAdded(Object v) {
        ToastUtil.showAppToast("添加成功");
        cartPresenter.loadCartCount();
    }

    /**
     * Any code other than 2003 does nothing here.
     */
    @Override
    public void handleOrderResult(Result<OrderBean> result) {
        // code 2003 sends the user to address management
        if (result.code == 2003) {
            startActivity(new Intent(this, AddressManagerActivity.class));
        }
    }

    /**
     * Resets AppConstants.orderPayMark to empty, then opens OrderPayActivity with the order as a
     * Serializable under "orderBean".
     */
    @Override
    public void openOrderPay(OrderBean data) {
        AppConstants.orderPayMark = "";
        Intent intent = new Intent();
        intent.setClass(this, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean",  data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onOrderVersion(Result<Object> v, String s) {
        // Needs drugInfo.id and v.data to be non-null. The returned data is passed as a string
        // together with the drug id to buy it now.
        presenter.buyNow(String.valueOf(drugInfo.id), v.data.toString());
    }

    @Override

    public void showApprovalResult(Result<Object> result, String action, String id, int index) {

    }

    @Override
    public void showDrugList(List<DrugListInfo> drugListInfo) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showAddShopLoading() {

    }


    @Override
    public void showMedicationsLoading() {

    }

    @Override

    public void showMessages(Result<List<MessageBean>> messageBeanResult) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> result) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorSaved(Object o, String type, int index) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> list) {

    }

    @Override
    public void showDrugTypes(List<DrugTypeListBean> list) {

    }

    @Override
    public void onOrderVersionFinished() {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void onSaveCommonlyFinished() {

    }

    /**
     * Nothing to do when adding ends; the toast and count refresh are done in onCartAdded.
     */
    @Override
    public void onAddToCartFinished() {

    }

    @Override
    public void onDrugTypesFinished() {

    }

    /**
     * Nothing to do when the manual request ends; list and notice visibility are set in
     * showDrugManual.
     */
    @Override
    public void onDrugManualFinished() {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    /**
     * Allowance updates are not used on this screen.
     */
    @Override
    public void showUpdateAllowanceLoading() {

    }

}
