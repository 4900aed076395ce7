/*
 * Lets the user find drugs either by typing a keyword or by tapping a category, shows the matches
 * in one list backed by the drugs field, and lets each row open its manual, be sent back through
 * EventBus, go into the cart, be bought at once, or be marked or unmarked as commonly used.
 * Requests go through presenter, and replies come back through the view callbacks below.
 * clickedIndex and selectedIndex remember which row a pending reply belongs to. Buying is a chain:
 * loadOrderVersion, then onOrderVersion calls buyNow, then openOrderPay or handleOrderResult. A
 * second presenter, cartPresenter, refreshes the cart badge, while onTouch drags the floating cart
 * button.
 */
package com.sellalin.user.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for DrugSearchPresenter and, through MedicalContract.View2, for cartPresenter;
 * the many empty overrides further down only fill out these interfaces.
 */
public class DrugSearchNewActivity extends BasePresenterActivity<DrugSearchPresenter> implements DrugSearchContract.DrugSearchView, MedicalContract.View2, View.OnTouchListener {

    @BindView(R.id.fl_shopcar)
    View fl_shopcar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_drug_search)
    RecyclerView rcDrugSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_add_drug)
    TextView tvAddDrug;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.rv_drug_type)
    RecyclerView rcDrugType;


    private List<DrugListInfo> drugList;
    /**
     * Replaced by setupSearchList on every keystroke and every category tap; each instance wraps
     * the same drugs list, so callbacks always notify whichever adapter is current.
     */
    private DrugListAdapter searchAdapter;


    //搜索结果数据分页查询每页查询数量
    private int pageNum = 1;
    /**
     * Sent with every request alongside pageNum, which the shown code only ever sets to 1.
     */
    private int pageSize = 1000;
    /**
     * True makes the next showDrugList replace drugs instead of appending to it; each category tap
     * sets it back to true.
     */
    private boolean refresh = true;
    /**
     * Single backing list for every search adapter; row positions from the adapter callbacks index
     * into it, so it must not change between a tap and the reply that uses the stored index.
     */
    private List<DrugListInfo> drugs = new ArrayList<>();
    /**
     * Either "commonlyTypeDrug" (keyword or category results) or "commonlyDrug" (the commonly-used
     * list); it is handed to each new adapter and decides whether a removal deletes the row or
     * only clears its flag.
     */
    private String searchType = "commonlyTypeDrug";

    private int maxRight, maxBottom;// 控件允许拖动的最右边、最下面的位置
    private int lastRawX, lastRawY;// 手指触摸位置
    /**
     * Measured once, after the first layout pass, by the listener registered in initViews.
     */
    private int shopCarHeight, shopCarWidth;// 宽、高



    /**
     * Separate presenter for the cart badge: onResume and onCartAdded ask it for the count, and
     * onDestroy detaches it.
     */
    private MedicalPresenter cartPresenter;

    /**
     * Row whose buy-now request is in flight. onOrderVersion reads it when the reply arrives,
     * so it must still point at the same row then.
     */
    private int clickedIndex;
    /**
     * Row whose commonly-used save or delete is in flight; onRemoved and showAddResult update that
     * row when the reply arrives.
     */
    private int selectedIndex;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_drug_new_search);
    }

    @Override
    protected void initViews() {
        // Created and attached here so that the loadCartCount call in onResume has a view to
        // report to.
        cartPresenter = new MedicalPresenter();
        cartPresenter.attachView(this);
        tvTitle.setText("云药房");
        // Focus is requested now and again in the delayed task below, which then opens the
        // keyboard.
        edSearch.setFocusable(true);
        edSearch.setFocusableInTouchMode(true);
        edSearch.requestFocus();

        drugList = new ArrayList<>();
        //搜索框输入监听
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit: clearing the box hides the list, and any other text rebuilds the
            // adapter and sends a new search. Typing "ab" therefore sends one request for "a" and
            // one for "ab", and showSearchResults replaces drugs with each reply.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 搜索
                if (TextUtils.isEmpty(s.toString())) {
                    rcDrugSearch.setVisibility(View.GONE);
                } else {
                    rcDrugSearch.setVisibility(View.VISIBLE);
                    // Done before the request so that showSearchResults finds an adapter to
                    // notify.
                    setupSearchList();
                    //请求数据
                    presenter.searchDrugs(new DrugReq(s.toString(), pageNum, pageSize));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //show soft input after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                edSearch.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edSearch, 1);

            }
        }, 100);


        // Measured sizes are only known after layout, so they are read in a global-layout callback
        // that unregisters itself on its first run.
        fl_shopcar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_shopcar.getViewTreeObserver().removeOnGlobalLayoutListener(this); // 保证只调用一次
                shopCarHeight = fl_shopcar.getMeasuredHeight();
                shopCarWidth = fl_shopcar.getMeasuredWidth();
            }
        });

    }

    /**
     * Builds a fresh vertical list adapter over drugs and wires its row actions. A plain row tap
     * opens DrugManualActivity, passing the row's DrugListInfo as a Serializable extra together
     * with its name.
     */
    private void setupSearchList() {
        searchAdapter = new DrugListAdapter(R.layout.item_search_drug, drugs, searchType);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDrugSearch.setLayoutManager(manager);
        rcDrugSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(context, DrugManualActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("drugInfo", drugs.get(position));
            bundle.putString("drugName", drugs.get(position).name);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });


        searchAdapter.setListener(new DrugListAdapter.DrugListItemListener() {
            @Override
            public void onTipClick(View view, int position) {

                // Posts the chosen DrugListInfo object to EventBus subscribers, then closes this
                // screen.
                EventBus.getDefault().post(drugs.get(position));
                hideKeyboard(context, edSearch);
                finish();
            }

            @Override
            public void onAddCartClick(View view, int position) {
                // Only the drug id goes to the presenter, converted to a string.
                presenter.submitCartItem(String.valueOf(drugs.get(position).id));
            }

            @Override
            public void onBuyNowClick(View view, int position) {
                // The index is kept because the order is built later, in onOrderVersion.
                clickedIndex = position;
                presenter.loadOrderVersion("");
            }

            // Stores the row first so the reply can find it. In the commonly-used list every row
            // is already marked, so a tap always deletes; elsewhere it saves or deletes according
            // to the row's isCommonlyUsedDrug flag.
            @Override
            public void onCommonlyUsedClick(View view, int position) {
                selectedIndex = position;
                if ("commonlyDrug".equals(searchType)) {
                    presenter.deleteCommonlyUsedDrug("" + drugs.get(position).id);
                } else {
                    if (!drugs.get(position).isCommonlyUsedDrug) {
                        presenter.saveCommonlyUsedDrug("" + drugs.get(position).id);
                    } else {
                        presenter.deleteCommonlyUsedDrug("" + drugs.get(position).id);
                    }
                }
            }
        });

    }

    /**
     * Wires the category list. A tap highlights the row and resets paging so that showDrugList
     * replaces drugs rather than appending. It then loads either the commonly-used drugs or the
     * drugs of that one category, and gives the result list a new adapter with load-more off until
     * showDrugList turns it back on.
     */
    private void setupTypeList() {
        typeAdapter = new DrugTypeAdapter(R.layout.item_drug_type, typeList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDrugType.setLayoutManager(manager);
        rcDrugType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.setSelectedPosition(position);
            // "-10" 为常用药分类
            if ("-10".equals(typeList.get(position).id)) {
                searchType = "commonlyDrug";
                refresh = true;
                pageNum = 1;
                loadCommonlyDrugs();
            } else {
                searchType = "commonlyTypeDrug";
                refresh = true;
                pageNum = 1;
                // A new list holding just the tapped category id, which loadTypeDrugs sends.
                typeIds = new ArrayList<>();
                typeIds.clear();
                typeIds.add(typeList.get(position).id);
                loadTypeDrugs();
            }
            setupSearchList();
            searchAdapter.setEnableLoadMore(false);
        });
    }

    @OnClick(R.id.tv_add_drug)
    void btAddDrug() {
        finish();
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
        hideKeyboard(context, edSearch);
    }

    /**
     * 获取常用药列表
     */
    private void loadCommonlyDrugs() {
        presenter.loadDrugList(pageNum, pageSize);
    }

    /**
     * Same search call as the keyword search, but with the selected category ids in place of text.
     */
    private void loadTypeDrugs() {
        presenter.searchDrugs(new DrugReq(pageNum, pageSize, typeIds));
    }

    /**
     * A non-empty reply replaces drugs entirely; an empty one hides the list and shows the llTz
     * panel but leaves drugs untouched.
     */
    @Override
    public void showSearchResults(List<DrugListInfo> drugListInfoList) {
        drugListInfoList.toString();
        if (drugListInfoList.size() > 0) {
            rcDrugSearch.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);
            drugs.clear();
            drugs.addAll(drugListInfoList);
            searchAdapter.notifyDataSetChanged();
        } else {
            rcDrugSearch.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In the commonly-used list the row at selectedIndex is deleted; elsewhere only its flag is
     * cleared and that one row is redrawn. Visibility then follows what is left, so removing the
     * only row hides the list and shows llTz. The same "isClick" event is posted after an add in
     * showAddResult.
     */
    @Override
    public void onRemoved(Object data) {
        showToast("移除成功");
        if ("commonlyDrug".equals(searchType)) {
            drugs.remove(selectedIndex);
            searchAdapter.notifyDataSetChanged();
        } else {
            drugs.get(selectedIndex).isCommonlyUsedDrug = false;
            searchAdapter.notifyItemChanged(selectedIndex);
        }
        if (drugs.size() > 0) {
            rcDrugSearch.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);
        } else {
            rcDrugSearch.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);
        }


        EventBus.getDefault().post("isClick");
    }

    /**
     * An empty reply keeps the previous categories; otherwise the list is rebuilt with the
     * commonly-used entry first.
     */
    @Override
    public void showDrugTypes(List<DrugTypeListBean> listData) {
        if (listData.size() > 0) {
            typeList.clear();
            typeList.add(new DrugTypeListBean("常用药", "-10"));
            typeList.addAll(listData);
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These back the category list and hold the category filter sent by loadTypeDrugs.
     */
    private List<DrugTypeListBean> typeList;
    private DrugTypeAdapter typeAdapter;
    private List<String> typeIds;

    /**
     * With refresh set, load-more is re-enabled and drugs is cleared before the page is added.
     * Otherwise the page is appended, and a page under 20 rows ends load-more: for example, 12
     * rows call loadMoreEnd and are added after the existing ones. Visibility is judged from this
     * page alone, not from the whole list.
     */
    @Override
    public void showDrugList(List<DrugListInfo> drugInfoList) {
        if (drugInfoList.size() > 0) {
            rcDrugSearch.setVisibility(View.VISIBLE);
            llTz.setVisibility(View.GONE);
        } else {
            rcDrugSearch.setVisibility(View.GONE);
            llTz.setVisibility(View.VISIBLE);
        }

        if (refresh) {
            searchAdapter.setEnableLoadMore(true);
            drugs.clear();
        } else {
            if (drugInfoList.size() < 20) {
                //加载结束
                searchAdapter.loadMoreEnd(false);
            } else {
                //加载更多
                searchAdapter.loadMoreComplete();
            }
        }

        drugs.addAll(drugInfoList);

        searchAdapter.notifyDataSetChanged();

    }

    /**
     * The reply data is used as the order version string, and the order is placed for the row
     * saved in clickedIndex.
     */
    @Override
    public void onOrderVersion(Result<Object> result, String tip) {
        String version = result.data.toString();
        presenter.buyNow(String.valueOf(drugs.get(clickedIndex).id), version);
    }

    @Override
    public void openOrderPay(OrderBean orderBean) {
        // Clears the shared global order remark before the payment screen opens with this order.
        AppConstants.orderRemark = "";
        Intent intent = new Intent();
        intent.setClass(this, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", orderBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.fl_shopcar})
    void toShopCar() {
        startActivity(new Intent(context, BuyMedicalListActivity.class));
    }

    /**
     * Drags the cart button. DOWN stores the time and finger position. Each MOVE shifts the
     * button's edges by the finger's change since the last event and stores the new position. UP
     * within 100 ms of DOWN counts as a tap and opens the cart list. Returning true consumes every
     * event, so MOVE and UP keep arriving.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isIntercept = true;// 是否拦截该事件

        switch (v.getId()) {
            case R.id.fl_shopcar:
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:

                        int dx = rawX - lastRawX;
                        int dy = rawY - lastRawY;

                        // These are the edges before the move. The branches below are tried in
                        // order and only the first match applies: for example, l=10 with dx=-30
                        // gives -20, so the left edge is pinned at 0 while the other edges still
                        // move by the deltas.
                        int l = fl_shopcar.getLeft();
                        int r = fl_shopcar.getRight();
                        int t = fl_shopcar.getTop();
                        int b = fl_shopcar.getBottom();

                        // 下面判断移动是否超出屏幕
                        if (Math.max(l + dx, 0) == 0) {//左
                            fl_shopcar.layout(0, t + dy, r + dx, b + dy);
                        } else if (Math.max(t + dy, 0) == 0) {//上
                            fl_shopcar.layout(l + dx, 0, Math.min(r + dx, maxRight), b + dy);
                        } else if (Math.max(r + dx, maxRight) >= maxRight) {//右
                            fl_shopcar.layout(l + dx, t + dy, maxRight - 150, b + dy);

                            new StringBuilder("width==").append(fl_shopcar.getWidth()).toString();
                        } else if (Math.max(b + dy, maxBottom) >= maxBottom) {//下
                            fl_shopcar.layout(l + dx, t + dy, r + dx, maxBottom - 200);

                            new StringBuilder("height==").append(fl_shopcar.getHeight()).toString();
                        } else {// 一切正常
                            fl_shopcar.layout(l + dx, t + dy, r + dx, b + dy);
                        }

                        // 将当前的位置信息进行保存
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        // A press shorter than 100 ms opens the cart; a drag that ends later does
                        // not.
                        upTime = System.currentTimeMillis();
                        if (upTime - downTime < 100) {
                            startActivity(new Intent(context, BuyMedicalListActivity.class));
                        }
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }

        return isIntercept;
    }

    /**
     * Press and release times that onTouch uses to tell a tap from a drag.
     */
    private long downTime = 0;
    private long upTime = 0;


    /**
     * Refreshes the cart badge whenever the screen comes back to the front, for example after
     * returning from the cart or the payment screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cartPresenter.loadCartCount();
    }

    @Override
    protected void onDestroy() {
        if (cartPresenter != null) {
            cartPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Empty overrides like this one only satisfy the view interfaces; the screen shows nothing for
     * these events.
     */
    @Override
    public void showMedicationsLoading() {

    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void showConfirmResult(Result<Object> result) {
        // Null data or empty text leaves the badge unchanged. Otherwise the text is parsed as a
        // number, and a non-numeric value throws NumberFormatException. A value above zero is
        // shown with pattern "#", so "3.0" shows "3"; zero or below hides the badge.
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
    public void onCommonlyAdded(Object result) {
        // Adding a commonly-used drug is finished the same way as showAddResult.
        showAddResult(result);
    }

    @Override
    public void handleOrderResult(Result<OrderBean> result) {
        // 2003: 未设置收货地址
        if (result.code == 2003) {
            // Only this code gets a response here; any other code passes without effect.
            startActivity(new Intent(this, AddressManagerActivity.class));
        }
    }

    @Override
    public void showDrugManual(List<DrugManualBean> mList) {

    }

    @Override
    public void onCartAdded(Object data) {
        // After a successful add, the badge count is requested again so that it includes the new
        // item.
        ToastUtil.showAppToast("添加成功");
        cartPresenter.loadCartCount();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void onDrugManualFinished() {

    }

    @Override
    public void onDrugTypesFinished() {

    }

    @Override
    public void onOrderVersionFinished() {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showRecordStatus(Object data) {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> mList) {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> mList) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showApprovalResult(Result<Object> objectResult, String code, String message, int i) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void onSearchFinished() {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq mTxClass, int type) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfigSaved(Object data) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> data) {

    }
    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> result) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object o, String name) {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showHistoryResult(Object doctorCode) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void showDoctorSaved(Object data, String code, int type) {

    }

    @Override
    public void showMedications(List<MedicationList> data) {

    }

    @Override
    public void onAddToCartFinished() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> data) {

    }

    /**
     * Marks the row saved in selectedIndex as commonly used, redraws just that row, and posts the
     * same "isClick" event as onRemoved.
     */
    @Override
    public void showAddResult(Object data) {
        showToast("添加成功");
        drugs.get(selectedIndex).isCommonlyUsedDrug = true;
        searchAdapter.notifyItemChanged(selectedIndex);
        EventBus.getDefault().post("isClick");
    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void onSaveCommonlyFinished() {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> data) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> result) {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> listResult) {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> objectResult) {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean data, String code) {

    }

    @Override
    public void onCommonlyDrugsFinished() {

    }

    @Override
    public void showExchangeResult(Object data) {

    }

    @Override
    public void onDeleteCommonlyFinished() {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showProfile(Object data) {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showYyDetail(YyDetailBean yyDetailBean) {

    }
}
