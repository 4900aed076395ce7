/*
 * Shows a pull-to-refresh list of the user's medicines for the ids passed in the launching intent.
 * Each row can be added to the shopping cart, or its remaining amount and unit can be edited in a
 * dialog, and the cart icon carries a count badge. initViews wires the list and the dialog
 * handlers and starts the first unit and medicine loads, and onResume reloads the cart count and
 * the list whenever the screen is shown. The presenter answers through the show* callbacks:
 * showMedicalList refills medicalList and showAllowances refills allowanceList, each in place, and
 * add-to-cart and update results start a fresh medicine load. The dialog's chosen unit lives in
 * the shared AppConstants.selectedIndex, not in this class.
 */
package com.sellalin.user.ui.reminder.mymedicine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.MyYwMoreReq;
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
import com.sellalin.user.ui.adapter.MedicalAdviceAdapter;
import com.sellalin.user.ui.buymedical.bean.CarsInfoBean;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements every MedicalContract.View2 callback, but only the medicine list, add-to-cart, cart
 * count, allowance, update-allowance and showLoading callbacks change the screen; the rest have
 * empty bodies.
 */
public class MyMedicalMoreListActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {

    @BindView(R.id.sw_medical_more)
    SwipeRefreshLayout swMedicalMore;
    @BindView(R.id.rc_medical_more)
    RecyclerView rcMedicalMore;
    @BindView(R.id.fl_shopcar)
    FrameLayout fl_shopcar;
    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Handed to the adapter in initViews and refilled in place by showMedicalList, so the adapter
     * sees new rows without being replaced; row positions from the click callbacks index into it.
     */
    private List<MedicalListV3Bean> medicalList;

    private MedicalAdviceAdapter adapter;

    /**
     * Read from the launching intent's "medicalIds" extra; every medicine load wraps this same
     * list in a MyYwMoreReq.
     */
    private ArrayList medicalIds;
    private AllowanceAdapter ylAdapter;
    /**
     * The same list is passed to each new AllowanceAdapter, so units that arrive after a dialog
     * opens still reach that dialog's grid.
     */
    private List<AllowanceBasicBean> allowanceList;
    /**
     * Holds the most recent update dialog; showUpdateAllowanceResult dismisses it and only then
     * reloads the list.
     */
    private CustomDialog dialog;

    /**
     * The pull-to-refresh reload passes false where the other loads pass true; the spinner is
     * stopped by showMedicalList or showLoading.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {

        presenter.loadMedicalRecordsV3(new MyYwMoreReq(medicalIds),false);

    };

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @OnClick(R.id.fl_shopcar)
    void toShopCar() {
        Intent intent = new Intent(context, BuyMedicalListActivity.class);
        startActivity(intent);
    }

    /**
     * Requests the units first, then the medicines only when at least one id was passed, then
     * wires the list, the row callbacks, refresh and the cart button's scroll behaviour.
     */
    @Override
    protected void initViews() {
        tvTitle.setText("我的药物");
        allowanceList = new ArrayList<>();
        medicalIds = getIntent().getStringArrayListExtra("medicalIds");

        presenter.loadAllowances(new CodeReq(1), false);
        if (medicalIds.size() > 0) {
            medicalIds.toString();
            presenter.loadMedicalRecordsV3(new MyYwMoreReq(medicalIds), true);
        }
        medicalList = new ArrayList<>();
        rcMedicalMore.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MedicalAdviceAdapter(R.layout.item_drug_yw_list, medicalList);
        View footView = LayoutInflater.from(context).inflate(R.layout.activity_foot_yz, null);
        adapter.addFooterView(footView);
        rcMedicalMore.setAdapter(adapter);
        adapter.setOnMedicalAdviceClickListener(new MedicalAdviceAdapter.OnMedicalAdviceClickListener() {
            @Override
            public void onTyClick(View view, int position) {

            }

            @Override
            public void onBuyClick(View view, int position) {

            }

            // Builds a one-item cart request from the clicked row: the business comes from the
            // prescribing doctor, the goods from the record id, and the sub-goods and quantity
            // from the first drug only. A row without doctor info sends nothing. Example: a first
            // drug whose total is "2" adds quantity 2.0.
            @Override
            public void onAddMedicalClick(View view, int position) {

                ShopInfoBean shopInfoBean = new ShopInfoBean();


                CarsInfoBean carsInfoBean = new CarsInfoBean();
                if (adapter != null) {
                    if (adapter.getData().size() > 0) {
                        MedicalListV3Bean mi = (MedicalListV3Bean) adapter.getData().get(position);
                        if (mi != null) {
                            DoctorYzInfo doctorYzInfo = mi.doctorInfo;
                            if (doctorYzInfo != null) {
                                carsInfoBean.businessId = doctorYzInfo.doctorid;
                                carsInfoBean.businessName = doctorYzInfo.docname;
                                carsInfoBean.goodsId = mi.id;
                                // The total is parsed as a double, so a total that is not a number
                                // throws NumberFormatException here.
                                carsInfoBean.quantity = Double.parseDouble(mi.drugList.get(0).total);
                                carsInfoBean.subGoodsId = mi.drugList.get(0).drugid;
                                shopInfoBean.carInfos.add(carsInfoBean);

                                presenter.addShop(shopInfoBean);
                            }
                        }


                    }
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {

            }

            // Builds a new dialog on every click. It has a three-column grid of units that shares
            // allowanceList and an amount field prefilled with the first drug's margin.
            @Override
            public void onUpdateClick(View view, int position) {
                dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_update_yl, "yl");
                RecyclerView rcYl = dialog.findViewById(R.id.rc_yl);

                GridLayoutManager manager = new GridLayoutManager(context, 3);
                manager.setOrientation(GridLayoutManager.VERTICAL);
                rcYl.setLayoutManager(manager);
                ylAdapter = new AllowanceAdapter(R.layout.yl_item, allowanceList);
                rcYl.setAdapter(ylAdapter);

                // Preselects the unit matching the drug's dosage unit, and a later duplicate name
                // wins. If nothing matches, no unit is selected.
                String unit = medicalList.get(position).drugList.get(0).dosageUnit;
                // Reset before the search so a choice left from an earlier dialog does not carry
                // into this one.
                AppConstants.selectedIndex = -1;
                for (int i = 0; i < allowanceList.size(); i++) {
                    if (unit.equals(allowanceList.get(i).name)) {
                        AppConstants.selectedIndex = i;
                    }
                }
                EditText ylNum = dialog.findViewById(R.id.ed_yl);
                String amount = medicalList.get(position).drugList.get(0).margin;
                ylNum.setText(amount);
                ylNum.setFocusable(true);
                ylNum.setFocusableInTouchMode(true);
                ylNum.requestFocus();
                //延时获取焦点并弹出软键盘
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ylNum.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager)
                                context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(ylNum, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 100);
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the keyboard before dismissing so it does not stay open over the
                        // list; cancel sends nothing.
                        hideKeyboard(context, ylNum);
                        dialog.dismiss();
                    }
                });
                ylAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        ylAdapter.setSelectedPosition(position);
                        AppConstants.selectedIndex = position;
                    }
                });
                //确定
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No unit chosen or an empty amount is rejected before any request is sent.
                        if (AppConstants.selectedIndex < 0) {
                            showToast("请选择单位");
                        } else if (!TextUtils.isEmpty(ylNum.getText().toString())) {

                            // Sends the chosen unit's id, the amount text exactly as typed and the
                            // row's record id; the dialog stays open until
                            // showUpdateAllowanceResult dismisses it.
                            presenter.updateAllowance(new UpdateAllowanceReq(allowanceList.get(AppConstants.selectedIndex).id,ylNum.getText().toString(), medicalList.get(position).id));
                        } else {
                            showToast("请输入余量");
                        }

                    }
                });

                dialog.show();
            }
        });


        swMedicalMore.setOnRefreshListener(refreshListener);
        swMedicalMore.setColorSchemeResources(
                R.color.color_code);


        // Hides the cart button while the list scrolls down and shows it again on an upward scroll
        // or when scrolling stops.
        rcMedicalMore.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fl_shopcar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Refresh is enabled only while the first laid-out child's top is at or below the
                // list's top, so a drag in mid-list scrolls instead of refreshing. An empty list
                // counts as top 0 and keeps refresh enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                swMedicalMore.setEnabled(topRowVerticalPosition >= 0);

                if (dy > 0) {
                    //下滑隐藏
                    fl_shopcar.setVisibility(View.GONE);
                } else {
                    fl_shopcar.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Also runs on first start, right after initViews, so it issues a further medicine load; on
     * return from the cart it refreshes both the badge and the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadCartCount();

        presenter.loadMedicalRecordsV3(new MyYwMoreReq(medicalIds),true);

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_medical_more_list);
    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> result) {
        result.toString();
        swMedicalMore.setRefreshing(false);
        medicalList.clear();
        if (result.size() > 0) {
            medicalList.addAll(result);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Ignores the result's content: it refreshes the cart badge and, when ids exist, the medicine
     * list.
     */
    @Override
    public void showAddShopResult(Result<Object> result) {
        presenter.loadCartCount();
        if (medicalIds != null && medicalIds.size() > 0) {
            medicalIds.toString();

            presenter.loadMedicalRecordsV3(new MyYwMoreReq(medicalIds), true);
        }
    }

    /**
     * Treats result.data as the cart count. DecimalFormat("#") formats it as a whole number, so
     * "3.0" shows as 3. Zero or a negative count hides the badge, and null or empty data leaves
     * the badge unchanged.
     */
    @Override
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

    /**
     * Reloads only when a dialog exists, but always posts the "RefreshMyYw" string on the default
     * EventBus for any subscriber.
     */
    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {
        if (dialog != null) {
            dialog.dismiss();
            presenter.loadMedicalRecordsV3(new MyYwMoreReq(medicalIds), true);
        }

        EventBus.getDefault().post("RefreshMyYw");
    }

    /**
     * Replaces the units in place; the grid adapter is notified only once an update dialog has
     * been opened.
     */
    @Override
    public void showAllowances(List<AllowanceBasicBean> result) {
        allowanceList.clear();
        allowanceList.addAll(result);
        if (ylAdapter != null) {
            ylAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stops the refresh spinner; no loading indicator is shown.
     */
    @Override
    public void showLoading() {

        swMedicalMore.setRefreshing(false);
    }

    @Override
    public void showYyDetail(YyDetailBean bean) {
    }

    @Override
    public void showMedicationsLoading() {
    }

    @Override
    public void showMessagesLoading() {
    }

    @Override
    public void showAddResult(Object o) {
    }

    @Override
    public void showMedicalListLoading() {
    }

    @Override
    public void showNewMedicalLoading() {
    }

    @Override
    public void showHistoryResult(Object o) {
    }

    @Override
    public void showMessages(Result<List<MessageBean>> result) {
    }

    @Override
    public void showDoctorApplyLoading() {
    }

    @Override
    public void showTxConfigLoading() {
    }

    @Override
    public void showDoctorListLoading() {
    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> list) {
    }

    @Override
    public void showYyDetailLoading() {
    }

    @Override
    public void showMedicalList2(List<MedicalListBean> list) {
    }

    @Override
    public void showApprovalResult(Result<Object> result, String s1, String s2, int i) {
    }

    @Override
    public void showReminderLoading() {
    }

    @Override
    public void showAllowancesLoading() {
    }

    @Override
    public void showAddShopLoading() {
    }

    @Override
    public void showRecordStatusLoading() {
    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> list) {
    }

    @Override
    public void showTxConfig(TxConfigReq req, int i) {
    }

    @Override
    public void showExchangeResult(Object o) {
    }

    @Override
    public void showDoctorInfoResult(Object o, String s1) {
    }

    @Override
    public void showDoctorList(List<DoctorListInfo> list) {
    }

    @Override
    public void showUpdateAllowanceLoading() {
    }

    @Override
    public void showExchangeLoading() {
    }

    @Override
    public void showStatusLoading() {
    }

    @Override
    public void showConfirmLoading() {
    }

    @Override
    public void showRecordsResult(Result<Object> result) {
    }

    @Override
    public void showMedications(List<MedicationList> list) {
    }

    @Override
    public void showReminder(CurrentReminderBean bean, String s1) {
    }

    @Override
    public void showDoctorInfoLoading() {
    }

    @Override
    public void showRecordStatus(Object o) {
    }

    @Override
    public void showDoctorSaveLoading() {
    }

    @Override
    public void showTxConfigSaveLoading() {
    }

    @Override
    public void showProfile(Object o) {
    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {
    }

    @Override
    public void showDoctorSaved(Object o, String s1, int i) {
    }

    @Override
    public void showRecordsLoading() {
    }

    @Override
    public void showApprovalLoading() {
    }

    @Override
    public void showTxConfigSaved(Object o) {
    }
}
