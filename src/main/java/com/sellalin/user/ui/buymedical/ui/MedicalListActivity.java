/*
 * Shows the medical-advice entries whose ids arrive in the "medicalIds" extra, and lets the user
 * add them to the cart or buy one entry at once. onResume loads the list through the base
 * presenter, which fills the shared medicalList through showMedicalList, and refreshes the cart
 * badge through the MedicalPresenter held in cartPresenter. Adding to the cart builds a
 * ShopInfoBean in btAddCar and sends it with addShop; showAddShopResult then reports the count and
 * reloads. Buying goes from onBuyClick to loadOrderVersion on the CartPresenter in orderPresenter,
 * then onOrderVersionLoaded, createOrder and submitBuyShop; showOrderDetail opens
 * OrderPayActivity, and onSubmitResult with code 2003 opens AddAddressActivity instead. Both extra
 * presenters are detached in onDestroy.
 */
package com.sellalin.user.ui.buymedical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.sellalin.user.bean.MyYwMoreReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.buymedical.order.CartContract;
import com.sellalin.user.buymedical.order.CartPresenter;
import com.sellalin.user.buymedical.order.MedicalListContract;
import com.sellalin.user.buymedical.order.MedicalListPresenter;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.AddAddressActivity;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.MedicalAdviceAdapter;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.CarsInfoBean;
import com.sellalin.user.ui.buymedical.bean.GoodsListBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements three view contracts so one screen can receive callbacks from three presenters; many
 * of these callbacks have empty bodies, so those results cause no change on this screen.
 */
public class MedicalListActivity extends BasePresenterActivity<MedicalListPresenter> implements MedicalListContract.MedicalListView, MedicalContract.View2, CartContract.CartView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_medical_shop)
    RecyclerView rcMedicalShop;
    @BindView(R.id.fl_shopcar)
    FrameLayout flShopCAr;
    @BindView(R.id.tv_num)
    TextView tvNum;


    /**
     * Holds a CartPresenter, attached in initViews; on this screen it is only used to request the
     * order version for the buy-now path.
     */
    private CartPresenter orderPresenter;
    /**
     * Holds a MedicalPresenter, created on the first onResume; it sends addShop requests and loads
     * the cart count for the badge.
     */
    private MedicalPresenter cartPresenter;
    /**
     * Read once in initViews and sent in every MyYwMoreReq, on resume and after each add to the
     * cart.
     */
    private ArrayList<String> medicalIds;
    /**
     * The adapter holds this same list instance, so showMedicalList clears and refills it in place
     * rather than assigning a new list; replacing the reference would leave the adapter showing
     * stale rows.
     */
    private List<MedicalListV3Bean> medicalList;
    private MedicalAdviceAdapter medicalAdapter;
    // "All" when every item went to the cart, "section" when only some did
    private String cartMode;


    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_medical_list);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("医嘱详情");

        orderPresenter = new CartPresenter();
        orderPresenter.attachView(this);

        selectedDrugs = new ArrayList<>();

        medicalIds = getIntent().getStringArrayListExtra("medicalIds");
        medicalList = new ArrayList<>();

        rcMedicalShop.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over the still-empty medicalList; rows appear only after
        // showMedicalList fills it and calls notifyDataSetChanged.
        medicalAdapter = new MedicalAdviceAdapter(R.layout.item_drug_yw_list, medicalList, "bugShop");

        // The footer is inflated without a parent and added before setAdapter, so it shows below
        // the rows from the first layout.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_foot_yz, null);
        medicalAdapter.addFooterView(view);
        rcMedicalShop.setAdapter(medicalAdapter);

        medicalAdapter.setOnMedicalAdviceClickListener(new MedicalAdviceAdapter.OnMedicalAdviceClickListener() {
            @Override
            public void onTyClick(View view, int position) {
            }

            @Override
            public void onBuyClick(View view, int position) {

                // Buy now. Any type other than chinese_granule or chinese_herbal is treated as
                // "west". Both branches load the order version. onOrderVersionLoaded then leads to createOrder,
                // which reads selectedMedical and drugType, so both are set whenever the version is loaded.
                if (medicalList.get(position).doctorInfo == null) {
                    ToastUtil.showAppToast("该医嘱信息不存在!");
                    return;
                }
                // Only the two chinese types count as "china"; any other value, including null,
                // takes the west branch, which later makes createOrder read drugList.get(0).
                if (!"chinese_granule".equals(medicalList.get(position).medicineType)
                        && !"chinese_herbal".equals(medicalList.get(position).medicineType)) {
                    drugType = "west";
                    orderPresenter.loadOrderVersion();
                    selectedMedical = medicalList.get(position);

                } else {
                    orderPresenter.loadOrderVersion();
                    selectedMedical = medicalList.get(position);
                    drugType = "china";
                }
            }

            @Override
            public void onUpdateClick(View view, int position) {

            }

            @Override
            public void onDeleteClick(View view, int position) {

            }

            @Override
            public void onAddMedicalClick(View view, int position) {

            }
        });

        // Hides the floating cart button while the list moves down, and shows it again when it
        // moves up or comes to rest.
        rcMedicalShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    flShopCAr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // For example, dy = 15 (content moving up as the user scrolls down) hides the
                // button, while dy = -8 or dy = 0 shows it.
                if (dy > 0) {

                    flShopCAr.setVisibility(View.GONE);
                } else {
                    flShopCAr.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalList) {

        // The argument must not be null, because size() is called on it; an empty result still
        // clears the old rows, so the screen ends up empty.
        this.medicalList.clear();

        if (medicalList.size() > 0) {
            this.medicalList.addAll(medicalList);
        }
        medicalAdapter.notifyDataSetChanged();
    }

    /**
     * Filled by the west path of btAddCar with the entries not yet in the cart; showAddShopResult
     * reads its size for the partial-add message.
     */
    private ArrayList<MedicalListV3Bean> selectedDrugs;

    @OnClick(R.id.tv_next)
    void btAddShop() {

    }

    /**
     * 添加到购物车
     */
    @OnClick(R.id.tv_next)
    void btAddCar() {
        // An empty list sends nothing and shows nothing, which also keeps the get(0) calls below
        // from throwing.
        if (medicalList.isEmpty()) {
            return;
        }
        // The type of the first entry picks the path for the whole list. On the chinese path the
        // list is added as one unit, so only the first entry's buyered flag is checked to block a
        // second add.
        if ("chinese_granule".equals(medicalList.get(0).medicineType)
                || "chinese_herbal".equals(medicalList.get(0).medicineType)) {
            if (medicalList.get(0).buyered == 1) {
                showTipToast("已加入购物车,请勿重复添加");
                return;
            }

            ShopInfoBean shopInfoBean = new ShopInfoBean();

            if (!(medicalList == null || medicalList.size() <= 0)) {
                for (int j = 0; j < medicalList.size(); j++) {

                    // One entry without doctorInfo aborts the whole add: the cart items built so
                    // far are dropped and no addShop request is sent.
                    if (medicalList.get(j).doctorInfo == null) {
                        ToastUtil.showAppToast("该医嘱信息不存在!");
                        return;
                    }
                    CarsInfoBean carsInfoBean = new CarsInfoBean();

                    carsInfoBean.setBusinessId(medicalList.get(j).doctorInfo.doctorid);
                    carsInfoBean.setBusinessName(medicalList.get(j).doctorInfo.docname);

                    carsInfoBean.setGoodsId(medicalList.get(j).id);
                    // Chinese cart items carry only the doctor as business and the advice id as
                    // goods, with no quantity or sub goods id.
                    shopInfoBean.carInfos.add(carsInfoBean);
                }
                cartPresenter.addShop(shopInfoBean);
            }
            cartMode = "All";

        } else {

            selectedDrugs.clear();

            for (int i = 0; i < medicalList.size(); i++) {
                // Only the first drug of each entry is checked, so every entry on this path needs
                // a non-empty drugList. An entry counts as pending when that drug's buyered is 0.
                if (medicalList.get(i).drugList.get(0).buyered == 0) {
                    selectedDrugs.add(medicalList.get(i));
                }
            }

            ShopInfoBean shopInfoBean = new ShopInfoBean();

            // Three outcomes: nothing pending shows the duplicate tip and sends no request; all
            // pending sends every entry with mode "All"; some pending sends only those. For
            // example, with 3 entries of which 1 is already bought, selectedDrugs has 2 items and
            // the mode is "section".
            if (selectedDrugs.size() == 0) {
                showTipToast("已加入购物车,请勿重复添加");
            } else if (medicalList.size() == selectedDrugs.size()) {
                if (!(medicalList == null || medicalList.size() <= 0)) {
                    for (int j = 0; j < medicalList.size(); j++) {

                        if (medicalList.get(j).doctorInfo == null) {
                            ToastUtil.showAppToast("该医嘱信息不存在!");
                            return;
                        }
                        CarsInfoBean carsInfoBean = new CarsInfoBean();

                        carsInfoBean.setBusinessId(medicalList.get(j).doctorInfo.doctorid);
                        carsInfoBean.setBusinessName(medicalList.get(j).doctorInfo.docname);

                        carsInfoBean.setGoodsId(medicalList.get(j).id);
                        // The quantity comes from the first drug's total string; text that does
                        // not parse as a number throws NumberFormatException before addShop is
                        // called.
                        carsInfoBean.setQuantity(Double.parseDouble(medicalList.get(j).drugList.get(0).total));
                        carsInfoBean.setSubGoodsId(medicalList.get(j).drugList.get(0).drugid);
                        shopInfoBean.carInfos.add(carsInfoBean);
                    }
                    cartPresenter.addShop(shopInfoBean);
                }
                cartMode = "All";

            } else {
                // Same item layout as the all-pending branch, but built from selectedDrugs, so
                // entries already in the cart are not sent again.
                if (!(selectedDrugs == null || selectedDrugs.size() <= 0)) {
                    for (int j = 0; j < selectedDrugs.size(); j++) {

                        if (selectedDrugs.get(j).doctorInfo == null) {
                            ToastUtil.showAppToast("该医嘱信息不存在!");
                            return;
                        }
                        CarsInfoBean carsInfoBean = new CarsInfoBean();

                        carsInfoBean.setBusinessId(selectedDrugs.get(j).doctorInfo.doctorid);
                        carsInfoBean.setBusinessName(selectedDrugs.get(j).doctorInfo.docname);

                        carsInfoBean.setGoodsId(selectedDrugs.get(j).id);
                        carsInfoBean.setQuantity(Double.parseDouble(selectedDrugs.get(j).drugList.get(0).total));
                        carsInfoBean.setSubGoodsId(selectedDrugs.get(j).drugList.get(0).drugid);
                        shopInfoBean.carInfos.add(carsInfoBean);
                    }
                    cartPresenter.addShop(shopInfoBean);
                }
                cartMode = "section";
            }
        }
    }

    /**
     * Shows the fixed add-to-cart layout, used when the mode is "All"; it has no text to set.
     */
    private void showAddCartToast() {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout_add_shop, null);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Puts the given message into the toast_tv view of a custom layout, so every tip on this
     * screen looks the same.
     */
    private void showTipToast(String text) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout_add_tip, null);
        TextView tv_text = layout.findViewById(R.id.toast_tv);
        tv_text.setText(text);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showExchangeResult(Object objectResult) {

    }

    @Override
    public void showListLoading() {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showMedications(List<MedicationList> medications) {

    }

    @Override
    public void showRemoveLoading() {

    }

    @Override
    public void showRecordStatus(Object objectResult) {

    }

    @Override
    public void showUpdateLoading() {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showDeleteLoading() {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showHistoryResultFull(Result<Object> result) {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> medicalList) {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> medicalList) {

    }

    @Override
    public void showDoctorInfoResult(Object info, String message) {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showHistoryResult(Object result) {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showYyDetail(YyDetailBean mYyDetailBean) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> result) {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> patients) {

    }

    @Override
    public void showApprovalResult(Result<Object> result, String firstText, String secondText, int value) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showProfile(Object currentUserEntity) {

    }

    @Override
    public void showDoctorSaved(Object result, String message, int value) {

    }

    @Override
    public void showTxConfig(TxConfigReq configReq, int hospitalityId) {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> doctors) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> result) {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showTxConfigSaved(Object result) {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> messageListBeanResponseResult) {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> list) {

    }

    @Override
    public void showReminder(CurrentReminderBean currentReminder, String message) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showAddShopLoading() {
    }

    @Override
    public void showAddShopResult(Result<Object> data) {

        // After a successful add, the badge count is refreshed through loadCartCount. The list is
        // reloaded with false, where onResume passes true, so the buyered flags reflect the new
        // cart.
        if ("All".equals(cartMode))
            showAddCartToast();
        else
            showTipToast("已添加" + selectedDrugs.size() + "件药品到购物车");
        cartPresenter.loadCartCount();
        presenter.loadMedicalList(new MyYwMoreReq(medicalIds), false);
    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showConfirmResult(Result<Object> data) {
        // The badge changes only when the result carries non-empty data. The text is parsed as a
        // double and formatted with "#" to a whole number, so "3.0" shows "3"; zero or a negative
        // value hides the badge, and text that is not a number throws.
        if (data != null && data.data != null && !TextUtils.isEmpty(data.data.toString())) {
            DecimalFormat formatType = new DecimalFormat("#");
            if (Double.parseDouble(data.data.toString()) > 0) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(formatType.format(Double.parseDouble(data.data.toString())));
            } else {
                tvNum.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void showOrderVersionLoading() {

    }

    @Override
    public void showCartList(List<ShopCarBean> data) {

    }

    @Override
    public void onRemoveSuccess() {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onOrderVersionLoaded(Result<Object> data) {
        // The version result's data is kept as the order id passed to submitBuyShop. createOrder is
        // skipped when ClickUtils.isFastClick(2000) returns true.
        orderId = data.data.toString();

        if (!ClickUtils.isFastClick(2000))
            createOrder();
    }

    /**
     * Set from the order-version result and passed unchanged to submitBuyShop.
     */
    private String orderId;
    /**
     * Kept after createOrder so onSubmitResult can forward the same order request to the address
     * screen.
     */
    private BuyShopBean buyShop;
    /**
     * The entry chosen in onBuyClick; createOrder reads it.
     */
    private MedicalListV3Bean selectedMedical;
    // "west" for western drugs, "china" for chinese medicine
    private String drugType;

    /**
     * Builds a single-item order. The advice id is always included; drugId is added only for west
     * drugs, and the patient's phone is used as the mobile number. doctorInfo and patientInfo must
     * be non-null. If selectedMedical is null, an empty BuyShopBean is still submitted.
     */
    private void createOrder() {
        buyShop = new BuyShopBean();
        if (selectedMedical != null) {
            GoodsListBean goodsListBean = new GoodsListBean();
            goodsListBean.businessId = "" + selectedMedical.doctorInfo.doctorid;
            goodsListBean.adviceId = "" + selectedMedical.id;
            goodsListBean.doctorName = selectedMedical.doctorInfo.docname;
            goodsListBean.goodsType = "drug";
            if ("west".equals(drugType))
                goodsListBean.drugId = "" + selectedMedical.drugList.get(0).drugid;

            buyShop.goodsList.add(goodsListBean);
            buyShop.setGoodsType("drug");

            buyShop.setMobile(selectedMedical.patientInfo.phone);
        }

        // Submits through the base presenter, not orderPresenter. The outcome comes back as
        // showOrderDetail or onSubmitResult.
        presenter.submitBuyShop(orderId, buyShop);
    }

    @Override
    public void showOrderDetail(OrderBean bean) {
        // Clears the shared pending order id before the payment screen opens.
        AppConstants.pendingOrderId = "";
        Intent intent = new Intent();
        intent.setClass(this, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        // The OrderBean goes into the bundle as a Serializable under "orderBean".
        bundle.putSerializable("orderBean", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onOrderLoaded(OrderBean data) {

    }

    @Override
    public void onSubmitResult(Result<OrderBean> result) {
        // Only code 2003 is handled here. The order request goes to AddAddressActivity as
        // "goodsBuy", with the shared retryCount set to 1; any other code causes no action in this
        // method.
        if (result.code == 2003) {
            AppConstants.retryCount = 1;
            Intent intent = new Intent(this, AddAddressActivity.class);
            intent.putExtra("goodsBuy", buyShop);
            startActivity(intent);
        }
    }

    @Override
    public void onOrderCreated(Result<OrderBean> result) {

    }

    @OnClick(R.id.fl_shopcar)
    void toShopCar() {
        // Opens the cart list. Coming back here triggers onResume, which refreshes the badge and
        // the bought flags.
        Intent intent = new Intent(context, BuyMedicalListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The MedicalPresenter is created and attached on the first resume. The badge count and list
        // are refreshed each time the screen returns to the foreground, for example from
        // the cart.
        if (cartPresenter == null) {
            cartPresenter = new MedicalPresenter();
            cartPresenter.attachView(this);
        }
        cartPresenter.loadCartCount();

        // Passes true here, while the reload after an add passes false.
        presenter.loadMedicalList(new MyYwMoreReq(medicalIds), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cartPresenter stays null if the activity never reached onResume, hence the check before
        // detaching.
        if (cartPresenter != null) {
            cartPresenter.detachView();
        }

        if(orderPresenter!=null){
            orderPresenter.detachView();
        }
    }
}
