/*
 * Shows the user's medication records in a pull-to-refresh list that is filtered by three status
 * tabs, with a cart button that can be dragged around the screen. Every reload (on resume, on a
 * tab click, on a pull, on a "RefreshMyYw" event, after an update or an add to the cart) sends the
 * same HistoryReqV3 with the current statusFilter to the presenter. The presenter answers through
 * showNewMedicalRecords, which refills newMedicalList in place so that newMedicalAdapter sees the
 * new rows. Row actions either open a dialog for the remaining amount, which calls
 * presenter.updateAllowance, or build a ShopInfoBean for presenter.addShop. The dialog and the
 * unit grid share AppConstants.selectedIndex, and the lists are created in initViews, so the
 * callbacks that fill them rely on initViews having run first.
 */
package com.sellalin.user.ui.reminder.mymedicine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.HistoryReqV3;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.UpdateAllowanceReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.AllowanceAdapter;
import com.sellalin.user.ui.adapter.MedicalListAdapter2;
import com.sellalin.user.ui.adapter.MedicalOrderAdapter;
import com.sellalin.user.ui.buymedical.bean.CarsInfoBean;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view callbacks and also a touch handler for dragging the cart button.
 * Many of the callbacks have empty bodies; the ones with bodies drive the list, the cart badge,
 * the allowance units and the allowance update.
 */
public class MyMedicineActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2, View.OnTouchListener {
    @BindView(R.id.sw_my_yw)
    SwipeRefreshLayout swMyYw;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_being_executed)
    TextView tvBegin;
    @BindView(R.id.tv_stop)
    TextView tvStop;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.vw_all)
    View vwAll;
    @BindView(R.id.vw_being_executed)
    View vwBeginExecuted;
    @BindView(R.id.vw_stop)
    View vwStop;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRight;
    @BindView(R.id.rv_yw)
    RecyclerView rcYw;
    @BindView(R.id.ll_no_drug)
    LinearLayout llNoDrug;

    private MedicalOrderAdapter medicalOrderAdapter;

    /**
     * Selects which records the list shows: btAll sets 0, btBegin sets 1 and btStop sets 2. Every
     * reload reads it at call time, so a pull-to-refresh reloads whichever tab is current.
     */
    private int statusFilter = 1;

    private List<MedicalListBean> medicalList;
    /**
     * This is the same list object that is handed to newMedicalAdapter, so it must be changed with
     * clear and addAll rather than replaced; a new list would leave the adapter showing the old
     * rows.
     */
    private List<MedicalNewListV3Bean> newMedicalList;

    private MedicalListAdapter2 newMedicalAdapter;

    private String currentStatus = "Loading";

    /**
     * Holds the dialog most recently opened by onUpdate. showUpdateAllowanceResult treats a
     * non-null value as the sign that there is a dialog to close.
     */
    private CustomDialog updateDialog;
    private AllowanceAdapter allowanceAdapter;
    /**
     * Filled by showAllowances and shared with each AllowanceAdapter built in onUpdate.
     * AppConstants.selectedIndex stores positions into this list.
     */
    private List<AllowanceBasicBean> allowanceList;

    /**
     * Receives every String posted on the event bus between registration in initViews and
     * unregistration in onDestroy. Only "RefreshMyYw" triggers a reload, and it passes false as
     * the second argument, whereas the tab handlers and onResume pass true.
     */
    @Subscribe
    public void DrugStatus(String str) {
        if ("RefreshMyYw".equals(str)) {
            presenter.loadNewMedicalRecords(new HistoryReqV3(1, 1000, 0, statusFilter), false);
        }
    }

    /**
     * The lambda reads presenter and statusFilter only when a pull happens, so presenter only
     * needs to exist by the time the user swipes.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        presenter.loadNewMedicalRecords(new HistoryReqV3(1, 1000, 0, statusFilter), false);
    };

    /**
     * 余量单位列表
     *
     * @param list
     */
    @Override
    public void showAllowances(List<AllowanceBasicBean> list) {
        list.toString();
        // The list is cleared and refilled in place because each AllowanceAdapter created in
        // onUpdate holds this same list.
        allowanceList.clear();
        allowanceList.addAll(list);
        // The adapter is only created when the first update dialog opens. Before that, the units
        // are stored but nothing is redrawn.
        if (allowanceAdapter != null) {
            allowanceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示数量角标
     *
     * @param result
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void showRecordsResult(Result<Object> result) {
        // Leaves the badge as it is when there is no result or the data is empty. Data that is not
        // numeric makes Double.parseDouble throw.
        if (result == null || result.data == null || TextUtils.isEmpty(result.data.toString()))
            return;
        // Formats the count with the "#" pattern, which drops decimals and rounds. For example,
        // data "3.0" shows "3" and "2.6" shows "3"; data of "0" or a negative value hides the
        // badge instead.
        DecimalFormat df = new DecimalFormat("#");
        if (Double.parseDouble(result.data.toString()) > 0) {
            num.setVisibility(View.VISIBLE);
            num.setText(df.format(Double.parseDouble(result.data.toString())));
        } else {
            num.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewMedicalLoading() {
    }

    /**
     * 新的用药列表信息
     *
     * @param list 用药信息
     */
    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> list) {
        // A null list throws here before any state changes, so the rows already on screen stay.
        list.toString();
        // The spinner is stopped on every response, whether or not it has rows.
        swMyYw.setRefreshing(false);
        newMedicalList.clear();
        // With rows, the adapter is notified and the list is shown. With none, the empty
        // placeholder replaces the whole swipe layout, so the adapter does not need redrawing.
        if (list.size() > 0) {
            newMedicalList.addAll(list);
            newMedicalAdapter.notifyDataSetChanged();
            llNoDrug.setVisibility(View.GONE);
            swMyYw.setVisibility(View.VISIBLE);
        } else {
            llNoDrug.setVisibility(View.VISIBLE);
            swMyYw.setVisibility(View.GONE);
        }

    }

    /**
     * 展示用药列表信息
     *
     * @param list 用药信息
     */
    @Override
    public void showMedicalList2(List<MedicalListBean> list) {
        // Follows the same clear, refill and empty-placeholder steps as showNewMedicalRecords, but
        // for medicalList and medicalOrderAdapter.
        list.toString();
        swMyYw.setRefreshing(false);
        medicalList.clear();
        if (list.size() > 0) {
            medicalList.addAll(list);
            medicalOrderAdapter.notifyDataSetChanged();
            llNoDrug.setVisibility(View.GONE);
            swMyYw.setVisibility(View.VISIBLE);
        } else {
            llNoDrug.setVisibility(View.VISIBLE);
            swMyYw.setVisibility(View.GONE);
        }

    }

    /**
     * 停止刷新
     */
    @Override
    public void showMedicalListLoading() {
        swMyYw.setRefreshing(false);
    }


    /**
     * 添加到购物车成功
     *
     * @param result
     */
    @Override
    public void showAddShopResult(Result<Object> result) {
        // Uses the same loadCartCount and reload pair as onResume, so the list and the count are
        // re-requested after adding to the cart.
        presenter.loadCartCount();
        presenter.loadNewMedicalRecords(new HistoryReqV3(1, 1000, 0, statusFilter), true);

    }

    /**
     * 全部
     */
    @OnClick(R.id.tv_all)
    void btAll() {
        // Each tab handler sets its filter, colours its own label, shows only its own underline
        // view and hides the other two, then reloads the list with the new filter.
        currentStatus = "All";
        statusFilter = 0;
        tvAll.setTextColor(context.getResources().getColor(R.color.color_apply));
        vwAll.setVisibility(View.VISIBLE);
        tvBegin.setTextColor(context.getResources().getColor(R.color.color_black));
        vwBeginExecuted.setVisibility(View.INVISIBLE);
        tvStop.setTextColor(context.getResources().getColor(R.color.color_black));
        vwStop.setVisibility(View.INVISIBLE);
        presenter.loadNewMedicalRecords(new HistoryReqV3(1, 1000, 0, statusFilter), true);
    }

    /**
     * 返回
     */
    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    /**
     * 进行中
     */
    @OnClick(R.id.tv_being_executed)
    void btBegin() {
        // The "being executed" tab, filter 1, which matches the initial value of statusFilter.
        currentStatus = "Loading";
        statusFilter = 1;
        tvAll.setTextColor(context.getResources().getColor(R.color.color_black));
        vwAll.setVisibility(View.INVISIBLE);
        tvBegin.setTextColor(context.getResources().getColor(R.color.color_apply));
        vwBeginExecuted.setVisibility(View.VISIBLE);
        tvStop.setTextColor(context.getResources().getColor(R.color.color_black));
        vwStop.setVisibility(View.INVISIBLE);
        presenter.loadNewMedicalRecords(new HistoryReqV3(1, 1000, 0, statusFilter), true);
    }

    /**
     * 设置
     */
    @OnClick(R.id.iv_wd_yw)
    void btSetting() {
        // After returning from settings, onResume reloads the list and the cart count.
        startActivity(new Intent(context, RemindSettingActivity.class));

    }

    /**
     * 已停用
     */
    @OnClick(R.id.tv_stop)
    void btStop() {
        // The "stopped" tab, filter 2. It leaves currentStatus as it was.
        statusFilter = 2;
        tvAll.setTextColor(context.getResources().getColor(R.color.color_black));
        vwAll.setVisibility(View.INVISIBLE);
        tvBegin.setTextColor(context.getResources().getColor(R.color.color_black));
        vwBeginExecuted.setVisibility(View.INVISIBLE);
        tvStop.setTextColor(context.getResources().getColor(R.color.color_apply));
        vwStop.setVisibility(View.VISIBLE);
        presenter.loadNewMedicalRecords(new HistoryReqV3(1, 1000, 0, statusFilter), true);
    }

    @Override
    public void showTxConfigLoading() {
    }

    @Override
    public void showTxConfigSaved(Object res) {
    }

    @Override
    public void showRecordStatusLoading() {
    }

    @Override
    public void showRecordStatus(Object res) {
    }

    @Override
    public void showHistoryResult(Object res) {
    }


    @Override
    public void showProfile(Object res) {
    }
    @Override
    public void showMessagesLoading() {
    }
    @Override
    public void showApprovalLoading() {
    }
    @Override
    public void showApprovalResult(Result<Object> result, String actionType, String id, int rid) {
    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {
    }

    // 更新余量的结果
    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {
        // The result is not inspected. Any response closes the open dialog and reloads the current
        // tab; without a dialog, nothing happens.
        if (updateDialog != null) {
            updateDialog.dismiss();
            presenter.loadNewMedicalRecords(new HistoryReqV3(1, 1000, 0, statusFilter), true);

        }
    }

    @Override
    public void showAllowancesLoading() { }
    @Override
    public void showTxConfigSaveLoading() { }
    @Override
    public void showUpdateAllowanceLoading() { }
    @Override
    public void showLoading() { }

    @Override
    public void showYyDetail(YyDetailBean bean) { }
    @Override
    public void showMessages(Result<List<MessageBean>> result) { }
    @Override
    public void showDoctorApplies(List<DoctorApplyBean> list) { }
    @Override
    public void showTxConfig(TxConfigReq req, int type) { }
    @Override
    public void showDoctorInfoResult(Object res, String type) { }
    @Override
    public void showDoctorList(List<DoctorListInfo> list) { }
    @Override
    public void showMedications(List<MedicationList> list) { }
    @Override
    public void showReminder(CurrentReminderBean bean, String type) { }
    @Override
    public void showAddResult(Object res) { }
    @Override
    public void showMedicalList(List<MedicalListV3Bean> list) { }
    /**
     * A confirm result is passed to the badge logic, so its data is read as a count.
     */
    @Override
    public void showConfirmResult(Result<Object> result) { showRecordsResult(result); }
    @Override
    public void showDoctorSaved(Object res, String type, int position) { }
    @Override
    public void showExchangeResult(Object res) { }

    @Override
    public void showYyDetailLoading() { }
    @Override
    public void showDoctorListLoading() { }
    @Override
    public void showDoctorSaveLoading() { }
    @Override
    public void showMedicationsLoading() { }
    @Override
    public void showReminderLoading() { }
    @Override
    public void showConfirmLoading() { }
    @Override
    public void showAddShopLoading() { }
    @Override
    public void showRecordsLoading() { }
    @Override
    public void showStatusLoading() { }
    @Override
    public void showDoctorInfoLoading() { }
    @Override
    public void showExchangeLoading() { }
    @Override
    public void showDoctorApplyLoading() { }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // intentFlagKey is a process-wide static. It is set while this screen exists and onDestroy
        // sets it back to "IS_INTENT".
        AppConstants.intentFlagKey = "IS_MY_MEDICINE";
        // Registered here and unregistered in onDestroy, so DrugStatus receives events only while
        // the screen is alive.
        EventBusUtils.registerEventBus(this);
        tvTitle.setText("我的药物");
        medicalList = new ArrayList<>();
        newMedicalList = new ArrayList<>();
        allowanceList = new ArrayList<>();
        rlRight.setVisibility(View.VISIBLE);
        ivWdYw.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);

        // The screen size is the boundary that onTouch uses to keep the dragged cart button on
        // screen.
        screenWidth = ClickUtils.getScreenWidth(this);
        screenHeight = ClickUtils.getScreenHeight(this);

        // Clears any unit index that earlier use left in the shared static, so no unit starts out
        // selected.
        AppConstants.selectedIndex = -1;

        // 获取余量单位
        presenter.loadAllowances(new CodeReq(1), false);

        // The cart button has no size until layout has run. The listener removes itself on its
        // first call, so the size is captured only once.
        fl_shopcar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_shopcar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                shopCarHeight = fl_shopcar.getMeasuredHeight();
                shopCarWidth = fl_shopcar.getMeasuredWidth();
            }
        });
        rcYw.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager mshoplayoutManager = new LinearLayoutManager(context);
        mshoplayoutManager.setSmoothScrollbarEnabled(true);
        // Fixed size and disabled nested scrolling let the RecyclerView scroll by itself inside
        // the swipe layout.
        rcYw.setHasFixedSize(true);
        rcYw.setNestedScrollingEnabled(false);
        //用药列表
        newMedicalAdapter = new MedicalListAdapter2(R.layout.item_drug_yw_list, newMedicalList);
        newMedicalAdapter.setActionListener(new MedicalListAdapter2.OnMedicalActionListener() {
            @Override
            public void onStop(View view, int position) {
            }

            @Override
            public void onDelete(View view, int position) {
            }

            @Override
            public void onUpdate(View view, int position) {
                // Every update tap builds a new dialog and a new AllowanceAdapter and stores both
                // in fields, so later callbacks act on the most recent ones.
                updateDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_update_yl, "yl");
                RecyclerView rcYl = updateDialog.findViewById(R.id.rc_yl);
                // Shows the units in a vertical grid of three columns.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rcYl.setLayoutManager(layoutManager);
                allowanceAdapter = new AllowanceAdapter(R.layout.yl_item, allowanceList);
                rcYl.setAdapter(allowanceAdapter);
                // Reads the first order of the row and its first drug, so both lists must be
                // non-empty for this row. If several unit names match dosageUnit, the last
                // matching index is kept; if none does, no unit is selected.
                String unit = newMedicalList.get(position).data.get(0).drugList.get(0).dosageUnit;
                AppConstants.selectedIndex = -1;
                for (int i = 0; i < allowanceList.size(); i++) {
                    if (unit.equals(allowanceList.get(i).name)) {
                        AppConstants.selectedIndex = i;
                    }
                }
                EditText edYl = updateDialog.findViewById(R.id.ed_yl);
                edYl.setText(newMedicalList.get(position).data.get(0).drugList.get(0).margin);
                edYl.setFocusable(true);
                edYl.setFocusableInTouchMode(true);
                edYl.requestFocus();
                // The first requestFocus happens before updateDialog.show() further down. This
                // Handler posts to the main thread's queue, so the runnable runs after the dialog
                // is shown, refocuses the field and opens the keyboard 100 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        edYl.requestFocus();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edYl, InputMethodManager.SHOW_IMPLICIT);
                    }

                }, 100);

                updateDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The keyboard is hidden before the dialog closes, so it does not stay
                        // open over the list.
                        hideKeyboard(context, edYl);
                        updateDialog.dismiss();
                    }
                });

                allowanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int cPosition) {
                        // The adapter's highlight and the shared index are updated together, and
                        // the confirm handler reads only the index.
                        allowanceAdapter.setSelectedPosition(cPosition);
                        AppConstants.selectedIndex = cPosition;
                    }
                });
                updateDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No unit chosen or an empty margin shows a toast and sends nothing.
                        // Otherwise the request carries the selected unit id, the typed text
                        // unchanged, and the id of the row's first order.
                        if (AppConstants.selectedIndex < 0) {
                            showToast("请选择单位");
                        } else if (!TextUtils.isEmpty(edYl.getText().toString())) {
                            // The position is the one captured when the dialog opened, and it is
                            // looked up in newMedicalList when the user confirms. A reload in
                            // between therefore changes which row it refers to.
                            presenter.updateAllowance(new UpdateAllowanceReq(allowanceList.get(AppConstants.selectedIndex)
                                    .id, edYl.getText().toString(), newMedicalList.get(position).data.get(0).id));

                        } else {
                            showToast("请输入余量");
                        }

                    }
                });
                updateDialog.show();
            }

            /**
             * 全部加入购物车
             * @param view
             * @param postion
             */
            @Override
            public void onAddAllMedical(View view, int postion) {
                // Builds one cart request with one entry per order in the row, each taking its
                // quantity and sub-goods id from that order's first drug. If any order lacks
                // doctorInfo, a toast is shown and nothing is sent. For example, two orders with
                // totals "2" and "1.5" give entries of 2.0 and 1.5 in a single addShop call.
                ShopInfoBean shopInfoBean = new ShopInfoBean();
                if (newMedicalAdapter != null && newMedicalAdapter.getData().size() > 0) {
                    MedicalNewListV3Bean medicalNewListBean = (MedicalNewListV3Bean)
                            newMedicalAdapter.getData().get(postion);
                    if (medicalNewListBean != null
                            && medicalNewListBean.data != null
                            && medicalNewListBean.data.size() > 0) {
                        for (int i = 0; i < medicalNewListBean.data.size(); i++) {
                            if (medicalNewListBean.data.get(i).doctorInfo == null) {
                                ToastUtil.showAppToast("该医嘱信息不存在!");
                                return;
                            }
                            CarsInfoBean carsInfoBean = new CarsInfoBean();
                            carsInfoBean.setBusinessId(medicalNewListBean.data.get(i).doctorInfo.doctorid);
                            carsInfoBean.setBusinessName(medicalNewListBean.data.get(i).doctorInfo.docname);
                            carsInfoBean.setGoodsId(medicalNewListBean.data.get(i).id);
                            // total must be a numeric string, otherwise parseDouble throws and no
                            // request is sent.
                            carsInfoBean.setQuantity(Double.parseDouble(medicalNewListBean.data.get(i).drugList.get(0).total));
                            carsInfoBean.setSubGoodsId(medicalNewListBean.data.get(i).drugList.get(0).drugid);
                            shopInfoBean.carInfos.add(carsInfoBean);
                        }
                        presenter.addShop(shopInfoBean);
                    }
                }
            }


            /**
             * 开药列表中的加入购物车
             *
             * @param view
             * @param postion
             */
            @Override
            public void onAddMedical(View view, int postion) {
                ShopInfoBean shopInfoBean = new ShopInfoBean();
                CarsInfoBean carsInfoBean = new CarsInfoBean();
                // Uses only the first order of the row. The two Chinese-medicine types take the
                // branch below, which sets no quantity and no sub-goods id; all other types take
                // theirs from the first drug.
                if (!"chinese_granule".equals(newMedicalList.get(postion).data.get(0).medicineType) &&
                        !"chinese_herbal".equals(newMedicalList.get(postion).data.get(0).medicineType)) {
                    if (newMedicalAdapter != null && newMedicalAdapter.getData().size() > 0) {
                        MedicalNewListV3Bean medicalNewListBean = (MedicalNewListV3Bean) newMedicalAdapter.getData().get(postion);
                        if (medicalNewListBean != null && medicalNewListBean.data != null && medicalNewListBean.data.get(0) != null) {

                            // A missing doctorInfo shows a toast and stops, because the entry's
                            // business id and name come from it.
                            if (medicalNewListBean.data.get(0).doctorInfo == null) {
                                ToastUtil.showAppToast("该医嘱信息不存在!");
                                return;
                            }

                            carsInfoBean.setBusinessId(medicalNewListBean.data.get(0).doctorInfo.doctorid);

                            carsInfoBean.setBusinessName(medicalNewListBean.data.get(0).doctorInfo.docname);
                            carsInfoBean.setGoodsId(medicalNewListBean.data.get(0).id);
                            carsInfoBean.setQuantity(Double.parseDouble(medicalNewListBean.data.get(0).drugList.get(0).total));
                            carsInfoBean.setSubGoodsId(medicalNewListBean.data.get(0).drugList.get(0).drugid);
                            shopInfoBean.carInfos.add(carsInfoBean);
                            presenter.addShop(shopInfoBean);
                        }
                    }
                } else {
                    // Same checks as the other branch, but only the business id, business name and
                    // goods id are set.
                    if (newMedicalAdapter != null && newMedicalAdapter.getData().size() > 0) {
                        MedicalNewListV3Bean medicalNewListBean = (MedicalNewListV3Bean)
                                newMedicalAdapter.getData().get(postion);
                        if (medicalNewListBean != null
                                && medicalNewListBean.data != null
                                && medicalNewListBean.data.get(0) != null) {

                            if (medicalNewListBean.data.get(0).doctorInfo == null) {
                                ToastUtil.showAppToast("该医嘱信息不存在!");
                                return;
                            }

                            carsInfoBean.setBusinessId(medicalNewListBean.data.get(0).doctorInfo.doctorid);

                            carsInfoBean.setBusinessName(medicalNewListBean.data.get(0).doctorInfo.docname);
                            carsInfoBean.setGoodsId(medicalNewListBean.data.get(0).id);
                            shopInfoBean.carInfos.add(carsInfoBean);
                            presenter.addShop(shopInfoBean);
                        }
                    }

                }
            }
        });
        // Inflated with no parent and added as a footer, so it stays below the last row and the
        // row positions are unchanged.
        View foot = LayoutInflater.from(context).inflate(R.layout.activity_foot_yz, null);
        newMedicalAdapter.addFooterView(foot);
        rcYw.setAdapter(newMedicalAdapter);

        swMyYw.setOnRefreshListener(refreshListener);
        swMyYw.setColorSchemeResources(R.color.color_code);
        //滑动时隐藏购物车
        rcYw.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // When scrolling stops, the cart is shown again, including after a fling that hid it
            // in onScrolled.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fl_shopcar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Takes the top of the first attached child, which after scrolling can be any row.
                // Pull-to-refresh is enabled only when that top is 0 or more; for example, a first
                // row cut off at -40 disables it, so a downward drag scrolls the list instead of
                // refreshing.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swMyYw.setEnabled(topRowVerticalPosition >= 0);
                // 向下滑动购物车隐藏
                if (dy > 0) {
                    // dy of 0 or less falls to the else branch and keeps the cart visible.
                    fl_shopcar.setVisibility(View.GONE);
                } else {
                    fl_shopcar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_medicine);
    }

    @OnClick(R.id.fl_shopcar)
    void toShopCar() {
        // Opens the cart list, the same screen that a short tap in onTouch opens.
        startActivity(new Intent(context, BuyMedicalListActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initViews, and the shared flag is then
        // restored.
        EventBusUtils.unregisterEventBus(this);
        AppConstants.intentFlagKey = "IS_INTENT";
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes to the foreground, including after the cart or the
        // settings screen, so the badge and the current tab are re-requested.
        super.onResume();
        //每次进来刷新用药列表
        presenter.loadCartCount();
        presenter.loadNewMedicalRecords(new HistoryReqV3(1, 1000, 0, statusFilter), true);
    }


    /**
     * The floating cart button. It is measured in initViews, hidden or shown by the scroll
     * listener and moved by onTouch.
     */
    @BindView(R.id.fl_shopcar)
    View fl_shopcar;

    private int lastTouchX;//上次触摸的位置,X坐标
    /**
     * Raw screen Y of the previous touch event. Like lastTouchX, it is updated after every move,
     * so each offset is the change since the last event and not since the press.
     */
    private int lastTouchY;

    private int screenWidth;
    private int screenHeight;

    private int shopCarWidth;

    private int shopCarHeight;

    /**
     * The press and release times used in ACTION_UP to tell a tap from a drag.
     */
    private long downTime = 0;
    private long upTime = 0;

    /**
     * Disables pull-to-refresh on every event so that dragging the button does not trigger a
     * refresh. Only the cart button's ACTION_UP turns it back on, and the method consumes every
     * event it gets.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        swMyYw.setEnabled(false);
        if (v.getId() == R.id.fl_shopcar) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();

                    break;
                case MotionEvent.ACTION_MOVE:
                    int touchX = (int) event.getRawX();
                    int touchY = (int) event.getRawY();
                    int left_offset = touchX - lastTouchX; //水平偏移量
                    int top_offset = touchY - lastTouchY; //垂直偏移量
                    int currentLeft = fl_shopcar.getLeft();
                    int currentRight = fl_shopcar.getRight();
                    int currentTop = fl_shopcar.getTop();
                    int currentBottom = fl_shopcar.getBottom();
                    // Math.max(x, 0) == 0 is the same as x <= 0. The checks run in the order left,
                    // top, right, bottom, and only the first matching edge is clamped on each
                    // move.
                    if (Math.max((currentLeft + left_offset), 0) == 0) {
                        fl_shopcar.layout(0, currentTop + top_offset, currentRight + left_offset, currentBottom + top_offset);
                    } else if (Math.max((currentTop + top_offset), 0) == 0) {
                        fl_shopcar.layout(currentLeft + left_offset, 0, Math.min(currentRight + left_offset, screenWidth), currentBottom + top_offset);
                    } else if (currentRight + left_offset >= screenWidth) {
                        fl_shopcar.layout(screenWidth - (currentRight - currentLeft), currentTop + top_offset, screenWidth, currentBottom + top_offset);
                    } else if (currentBottom + top_offset >= screenHeight) {
                        fl_shopcar.layout(currentLeft + left_offset, screenHeight - (currentBottom - currentTop), currentRight + left_offset, screenHeight);
                    } else {
                        fl_shopcar.layout(currentLeft + left_offset, currentTop + top_offset, currentRight + left_offset, currentBottom + top_offset);
                    }
                    //重新设置初始坐标
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();

                    break;

                case MotionEvent.ACTION_UP:
                    upTime = System.currentTimeMillis();
                    swMyYw.setEnabled(true);
                    // A press shorter than 100 ms counts as a tap and opens the cart; a longer
                    // press only ends the drag.
                    if (upTime - downTime < 100) {
                        //点击事件
                        startActivity(new Intent(context, BuyMedicalListActivity.class));
                    }
            }
        }

        return true;
    }

}
