/*
 * Shows drug categories in one list and, in a second list, the drugs of the chosen category or the
 * user's commonly used drugs, 20 per page. initViews attaches a second presenter for the cart
 * badge, registers with EventBus and requests the categories. showDrugTypes then loads page 1 of
 * the first category. Page results arrive in showSearchResults or showDrugList, which replace or
 * extend the shared drugs list according to refresh. Row buttons call DrugSearchPresenter: add to
 * cart, toggle commonly used (the reply reads selectedPosition), and buy now, which first fetches
 * an order version and then reads pendingIndex in onOrderVersion.
 */
package com.sellalin.user.ui.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.bean.DrugManualBean;
import com.sellalin.user.bean.DrugReq;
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
import com.sellalin.user.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements MedicalContract.View2 so cartPresenter can report back. Of its callbacks only
 * showConfirmResult, the cart count, does anything here.
 */
public class DrugSearchTwoActivity extends BasePresenterActivity<DrugSearchPresenter>
        implements DrugSearchContract.DrugSearchView, MedicalContract.View2, View.OnTouchListener {
    /**
     * Backing list of typeAdapter. showDrugTypes clears and refills it in place, so the adapter's
     * reference stays valid.
     */
    private List<DrugTypeListBean> typeList;
    private List<DrugListInfo> drugCache;
    private DrugTypeAdapter typeAdapter;
    private DrugListAdapter2 searchAdapter;
    @BindView(R.id.fl_shopcar)
    View fl_shopcar;
    /**
     * Read once, after the first layout pass, by the global layout listener in initViews.
     */
    private int shopCarWidth, shopCarHeight;
    /**
     * Right and bottom limits that onTouch uses when it clamps the dragged cart button.
     */
    private int maxRight, maxBottom;
    /**
     * Raw screen coordinates of the previous touch event. Each ACTION_MOVE offset is measured from
     * them and then stored back.
     */
    private int lastTouchX, lastTouchY;
    /**
     * ACTION_UP compares these two times to tell a tap from a drag.
     */
    private long touchDownTime = 0;
    private long touchUpTime = 0;
    /**
     * Holds the single selected category id. It is kept so that load-more can request later pages
     * of the same category.
     */
    private List<String> typeIds;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.rv_drug_type)
    RecyclerView rcDrugType;
    @BindView(R.id.rv_drug_search)
    RecyclerView rcDrugSearch;
    @BindView(R.id.tv_add_drug)
    TextView tvAddDrug;
    @BindView(R.id.num)
    TextView num;
    /**
     * page starts at 1. pageSize is both the request size and the row count below which paging is
     * treated as finished.
     */
    private int page = 1, pageSize = 20;
    private int flag = 1;
    /**
     * true means the next result replaces drugs and starts paging again. false means it is
     * appended as a further page.
     */
    private boolean refresh = true;
    /**
     * Passed to every DrugListAdapter2 that initDrugList creates. Row callbacks index into it by
     * adapter position, so it must stay in step with what is shown.
     */
    private List<DrugListInfo> drugs = new ArrayList<>();
    /**
     * Row whose commonly-used toggle is waiting for a reply. onCommonlyAdded and onRemoved apply
     * the result to this index.
     */
    private int selectedPosition;
    /**
     * Either "commonlyDrug" (commonly used list) or "commonlyTypeDrug" (category list). It selects
     * the loader for load-more and the toggle behaviour, and it is handed to each new adapter.
     */
    private String searchMode = "commonlyTypeDrug";
    private MedicalPresenter cartPresenter;
    /**
     * Row index of the last buy-now tap. onOrderVersion reads it once the server replies.
     */
    private int pendingIndex;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_drug_search);
    }

    /**
     * cartPresenter is attached before any cart count is requested. onResume and onCartAdded rely
     * on it, and onDestroy detaches it.
     */
    @Override
    protected void initViews() {
        // A second presenter drives the cart badge through loadCartCount and showConfirmResult.
        cartPresenter = new MedicalPresenter();
        cartPresenter.attachView(this);
        tvTitle.setText("云药房");
        EventBus.getDefault().register(this);
        drugCache = new ArrayList<>();
        typeList = new ArrayList<>();
        // The category request starts before the adapters exist. showDrugTypes later uses
        // typeAdapter and, through the loaded page, searchAdapter.
        presenter.loadDrugTypes();
        initTypeList();
        initDrugList();
        // The listener removes itself on its first call, so the cart button's size is read once,
        // after it has been measured.
        fl_shopcar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                fl_shopcar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                shopCarHeight = fl_shopcar.getMeasuredHeight();
                shopCarWidth = fl_shopcar.getMeasuredWidth();
            }
        });
    }

    /**
     * Builds the vertical category list. A tap marks the row selected, resets paging to page 1 and
     * loads the matching drugs.
     */
    private void initTypeList() {
        typeAdapter = new DrugTypeAdapter(R.layout.item_drug_type, typeList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDrugType.setLayoutManager(manager);
        rcDrugType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter,
                                    View view, int position) {
                typeAdapter.setSelectedPosition(position);
                // The entry whose id is "-10" switches to the commonly used list. Any other entry
                // searches by that one category id.
                if ("-10".equals(typeList.get(position).id)) {
                    searchMode = "commonlyDrug";
                    refresh = true;
                    page = 1;
                    loadCommonlyDrugs();
                } else {
                    searchMode = "commonlyTypeDrug";
                    refresh = true;
                    page = 1;
                    typeIds = new ArrayList<>();
                    typeIds.clear();
                    typeIds.add(typeList.get(position).id);
                    loadDrugsByType();
                }
                // The adapter is rebuilt so it receives the new searchMode. Load-more stays off
                // until the first page arrives, and a refresh result turns it back on.
                initDrugList();
                searchAdapter.setEnableLoadMore(false);
            }
        });
    }

    /**
     * Each call creates a new adapter and new listeners over the same drugs list. Both the
     * category taps and the "isClick" event call it again.
     */
    private void initDrugList() {
        searchAdapter = new DrugListAdapter2(R.layout.item_search_drug_two, drugs, searchMode);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDrugSearch.setLayoutManager(manager);
        rcDrugSearch.setAdapter(searchAdapter);
        searchAdapter.setOnLoadMoreListener(() -> {
            // Load-more decides from the total number of rows held. With 20 rows after page 1,
            // page becomes 2 and is requested. With 13 rows, paging ends with no request.
            if (drugs.size() < pageSize) {
                searchAdapter.loadMoreEnd();
            } else {
                refresh = false;
                page++;
                if ("commonlyDrug".equals(searchMode)) {
                    loadCommonlyDrugs();
                } else {
                    loadDrugsByType();
                }
            }
        }, rcDrugSearch);
        // A row tap opens DrugManualActivity with the drug object and its name.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(context, DrugManualActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("drugInfo", drugs.get(position));
                bundle.putString("drugName", drugs.get(position).name);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        searchAdapter.setOnDrugClickListener(new DrugListAdapter2.OnDrugClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posts the tapped drug on EventBus and closes the screen.
                EventBus.getDefault().post(drugs.get(position));
                finish();
            }

            @Override
            public void onAddToCartClick(View view, int position) {
                presenter.submitCartItem(String.valueOf(drugs.get(position).id));
            }

            @Override
            public void onBuyNowClick(View view, int position) {
                // Buy now takes two requests. The row is remembered here, and onOrderVersion
                // places the order once the version arrives.
                pendingIndex = position;
                presenter.loadOrderVersion("");
            }

            @Override
            public void onCommonlyUsedClick(View view, int position) {
                // The reply comes back asynchronously, so the row index is saved for
                // onCommonlyAdded or onRemoved.
                selectedPosition = position;
                // In the commonly used list every toggle goes to deleteCommonlyUsedDrug. In type mode the
                // row's isCommonlyUsedDrug flag chooses between deleteCommonlyUsedDrug and
                // saveCommonlyUsedDrug.
                if ("commonlyDrug".equals(searchMode)) {
                    presenter.deleteCommonlyUsedDrug("" + drugs.get(position).id);
                } else {
                    if (drugs.get(position).isCommonlyUsedDrug) {
                        presenter.deleteCommonlyUsedDrug("" + drugs.get(position).id);
                    } else {
                        presenter.saveCommonlyUsedDrug("" + drugs.get(position).id);
                    }
                }
            }
        });
    }

    /**
     * Starts with the first category and the current page. Its only shown caller, showDrugTypes,
     * calls it only when typeList is non-empty.
     */
    private void loadDrugsByFirstType() {
        typeIds = new ArrayList<>();
        typeIds.clear();
        typeIds.add(typeList.get(0).id);
        presenter.searchDrugs(new DrugReq(page, pageSize, typeIds));
    }

    /**
     * Requests the commonly used drugs for the current page and pageSize.
     */
    private void loadCommonlyDrugs() {
        presenter.loadDrugList(page, pageSize);
    }

    /**
     * Reuses typeIds from the last category tap, so load-more continues in the same category.
     */
    private void loadDrugsByType() {
        presenter.searchDrugs(new DrugReq(page, pageSize, typeIds));
    }

    @OnClick(R.id.tv_add_drug)
    void btAddDrug() {
        finish();
    }

    @OnClick({R.id.ll_back})
    void btBack() {
        finish();
    }

    @Override
    public void onAddToCartFinished() {
    }

    @Override
    public void onSearchFinished() {
    }

    /**
     * The placeholder shows only when a refresh returns no rows. An empty appended page keeps the
     * list visible. Example: page 3 returns 7 rows with refresh false, so the list stays visible,
     * loadMoreEnd(false) stops paging, and the 7 rows are appended.
     */
    @Override
    public void showSearchResults(List<DrugListInfo> result) {
        result.toString();
        // An empty first page hides the list and shows the llTz placeholder instead.
        if (!refresh || result.size() > 0) {
            rcDrugSearch.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);
        } else {
            rcDrugSearch.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);
        }
        if (refresh) {
            searchAdapter.setEnableLoadMore(true);
            drugs.clear();
        } else if (result.size() < pageSize) {
            searchAdapter.loadMoreEnd(false);
        } else {
            searchAdapter.loadMoreComplete();
        }
        drugs.addAll(result);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Clears AppConstants.orderPayFlag, then opens OrderPayActivity with the order as the
     * "orderBean" extra.
     */
    @Override
    public void openOrderPay(OrderBean order) {
        AppConstants.orderPayFlag = "";
        Intent intent = new Intent();
        intent.setClass(this, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", order);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onOrderVersionFinished() {

    }

    @Override
    public void onSaveCommonlyFinished() {

    }

    @Override
    public void onDrugTypesFinished() {

    }

    @Override
    public void onDrugManualFinished() {

    }

    @OnClick(R.id.ed_search)
    void btSearchDrug() {
        startActivity(new Intent(context, DrugSearchNewActivity.class));
    }

    /**
     * Any non-null DrugListInfo posted on EventBus closes this screen, including the one this
     * screen posts from a row tap.
     */
    @Subscribe
    public void getDrugList(DrugListInfo drugListInfo) {
        if (drugListInfo != null) {
            finish();
        }
    }

    /**
     * The string event "isClick" clears the category selection (position -1) and loads page 1 of
     * the commonly used list, as tapping the "-10" entry does.
     */
    @Subscribe
    public void getIsClick(String isClick) {
        if ("isClick".equals(isClick)) {
            typeAdapter.setSelectedPosition(-1);
            searchMode = "commonlyDrug";
            refresh = true;
            page = 1;
            loadCommonlyDrugs();
            initDrugList();
            searchAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * An empty category list leaves the previous categories in place and loads no drugs.
     */
    @Override
    public void showDrugTypes(List<DrugTypeListBean> types) {
        if (types.size() > 0) {
            typeList.clear();
            typeList.addAll(types);
            typeAdapter.notifyDataSetChanged();
            loadDrugsByFirstType();
        }
    }

    /**
     * Uses the same visibility and paging rules as showSearchResults: refresh clears drugs first,
     * and a short appended page ends load-more.
     */
    @Override
    public void showDrugList(List<DrugListInfo> drugLists) {
        if (!refresh || drugLists.size() > 0) {
            rcDrugSearch.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);
        } else {
            rcDrugSearch.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);
        }
        if (refresh) {
            searchAdapter.setEnableLoadMore(true);
            drugs.clear();
        } else if (drugLists.size() < pageSize) {
            searchAdapter.loadMoreEnd(false);
        } else {
            searchAdapter.loadMoreComplete();
        }
        drugs.addAll(drugLists);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommonlyDrugsFinished() {

    }

    /**
     * Marks the saved row as commonly used and redraws only that row.
     */
    @Override
    public void onCommonlyAdded(Object obj) {
        showToast("添加成功");
        drugs.get(selectedPosition).isCommonlyUsedDrug = true;
        searchAdapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Asks cartPresenter for the new count. showConfirmResult then updates the badge.
     */
    @Override
    public void onCartAdded(Object obj) {
        ToastUtil.show("添加成功");
        cartPresenter.loadCartCount();
    }

    /**
     * Result code 2003 opens the address manager. This method ignores every other code.
     */
    @Override
    public void handleOrderResult(Result<OrderBean> result) {
        if (result.code == 2003) {
            startActivity(new Intent(this, AddressManagerActivity.class));
        }
    }

    /**
     * In the commonly used list the row is removed. In category mode only its flag is cleared. The
     * placeholder then follows the remaining row count, so removing the last commonly used drug
     * shows llTz.
     */
    @Override
    public void onRemoved(Object obj) {
        showToast("移除成功");
        if ("commonlyDrug".equals(searchMode)) {
            drugs.remove(selectedPosition);
            searchAdapter.notifyDataSetChanged();
        } else {
            drugs.get(selectedPosition).isCommonlyUsedDrug = false;
            searchAdapter.notifyItemChanged(selectedPosition);
        }
        if (drugs.size() > 0) {
            rcDrugSearch.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);
        } else {
            rcDrugSearch.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.fl_shopcar)
    void toShopCar() {
        startActivity(new Intent(context, BuyMedicalListActivity.class));
    }

    /**
     * Detaches cartPresenter and unregisters from EventBus, undoing the setup done in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cartPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes the cart badge each time the screen returns to the foreground, for example after
     * coming back from the cart screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cartPresenter.loadCartCount();
    }

    /**
     * Lets the user drag the cart button. Only events on fl_shopcar are handled, and every event
     * is consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.fl_shopcar) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = System.currentTimeMillis();
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    int dX = x - lastTouchX;//x轴方向移动的相对距离
                    int dY = y - lastTouchY;//y轴方向移动的相对距离
                    //移动控件
                    int l = fl_shopcar.getLeft();
                    int r = fl_shopcar.getRight();
                    int t = fl_shopcar.getTop();
                    int b = fl_shopcar.getBottom();
                    // The edge checks are tested in order. Example: l=10 and dX=-30 give l+dX=-20,
                    // and Math.max(-20,0)=0, so the left edge is pinned at 0. If the top edge goes
                    // above 0 instead, top is pinned at 0 and the right edge is limited to
                    // maxRight.
                    if (Math.max((l + dX), 0) == 0) {
                        fl_shopcar.layout(0, t + dY, r + dX, b + dY);
                    } else if (Math.max((t + dY), 0) == 0) {
                        fl_shopcar.layout(l + dX, 0, Math.min((r + dX), maxRight), b + dY);
                    } else if (Math.max((r + dX), maxRight) >= maxRight) {
                        fl_shopcar.layout(l + dX, t + dY, maxRight - 150, b + dY);
                        String width = "width==" + fl_shopcar.getWidth();
                    } else if (Math.max((b + dY), maxBottom) >= maxBottom) {
                        fl_shopcar.layout(l + dX, t + dY, r + dX, maxBottom - 200);
                        String height = "height==" + fl_shopcar.getHeight();
                    } else {
                        fl_shopcar.layout(l + dX, t + dY, r + dX, b + dY);
                    }
                    // Stores this position, so the next move is measured from here rather than
                    // from ACTION_DOWN.
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A press shorter than 100 ms counts as a tap and opens the cart. Longer
                    // presses are treated as drags only.
                    touchUpTime = System.currentTimeMillis();
                    if ((touchUpTime - touchDownTime) < 100) {//开始到结束的时间小于100则允许点击
                        //点击事件
                        startActivity(new Intent(context, BuyMedicalListActivity.class));
                    }
                    break;
            }
        }
        return true;
    }

    @Override
    public void showProfile(Object response) {

    }

    @Override
    public void showTxConfig(TxConfigReq txConfigReq, int pageFlag) {

    }

    @Override
    public void onDeleteCommonlyFinished() {

    }

    @Override
    public void showAddResult(Object result) {

    }

    /**
     * Finishes buy now. The version from result.data is sent along with the id of the drug at
     * pendingIndex.
     */
    @Override
    public void onOrderVersion(Result<Object> result, String tip) {
        // result.data is passed as the order version together with the drug at pendingIndex.
        String version = result.data.toString();
        presenter.buyNow(String.valueOf(drugs.get(pendingIndex).id), version);
    }

    @Override
    public void showConfirmLoading() {
    }

    /**
     * Updates the cart badge from the count in result.data. "#" formats without decimals, so "3.0"
     * shows as "3". A count of 0 or less hides the badge. A null result or null or empty data
     * leaves it as it was.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void showConfirmResult(Result<Object> result) {
        if (result != null && result.data != null && !TextUtils.isEmpty(result.data.toString())) {
            DecimalFormat df = new DecimalFormat("#");
            if (Double.parseDouble(result.data.toString()) > 0) {
                num.setVisibility(View.VISIBLE);
                num.setText(df.format(Double.parseDouble(result.data.toString())));
            } else {
                num.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTxConfigSaved(Object result) {
    }

    @Override
    public void showExchangeResult(Object result) {

    }

    @Override
    public void showRecordStatus(Object result) {

    }

    @Override
    public void showRecordsResult(Result<Object> result) {

    }

    @Override
    public void showDoctorSaved(Object result, String tip, int i) {

    }

    @Override
    public void showHistoryResult(Object object) {

    }

    @Override
    public void showAddShopResult(Result<Object> result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showMedications(List<MedicationList> medicationList) {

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
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object result, String tip) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> result) {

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
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean result, String tip) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> doctorListInfos) {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctorApplyBeans) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalListV3Beans) {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> list) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> medicalNewListV3Beans) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String message, String userId, int selected) {

    }

    @Override
    public void showDrugManual(List<DrugManualBean> drugList) {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showYyDetail(YyDetailBean yyDetailBean) {

    }
}
