/*
 * Shows the user's cart of medicines grouped under shop header rows, and lets the user select
 * items, change quantities, delete items and check out. The presenter delivers the cart to
 * showCartList, which flattens each ShopCarBean and its notes into displayItems (headers type 1,
 * medicines type 2) and medicalItems. refreshSummary then recomputes totals and button states from
 * the adapter after every selection or quantity change. Checkout takes two presenter calls:
 * loadOrderVersion, then createOrder with the returned data in onOrderVersionLoaded. Quantity
 * changes and requests from other screens arrive through EventBus subscribers, which are
 * registered in initViews and unregistered in onDestroy.
 */
package com.sellalin.user.ui.buymedical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ocnyang.cartlayout.RecyclerViewWithContextMenu;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.buymedical.order.CartContract;
import com.sellalin.user.buymedical.order.CartPresenter;
import com.sellalin.user.adapter.ShopCartAdapter;
import com.sellalin.user.shopcart.select.AbstractShopCartSelector;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.AddAddressActivity;
import com.sellalin.user.ui.buymedical.bean.BaseShopBean;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsDetailReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.MedicalBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;
import com.sellalin.user.util.ActivityUtils;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.EventMessage;
import com.sellalin.user.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyMedicalListActivity extends BasePresenterActivity<CartPresenter> implements CartContract.CartView, View.OnClickListener {

    private RecyclerView recyclerView;
    private CheckBox checkAllBox;
    private TextView totalPriceView;
    private Button payButton;
    private TextView cartTitleView;
    private View emptyView;
    private NestedScrollView scrollLayout;
    private ShopCartAdapter adapter;
    /**
     * Sum of quantity times price over checked medicine rows, rebuilt from zero in refreshSummary.
     */
    private double totalAmount;
    /**
     * Number of checked medicine rows; together with the header count it decides the select-all
     * box state.
     */
    private double selectedCount;
    /**
     * Sum of quantities of checked rows; zero disables both action buttons and makes submitPay
     * refuse.
     */
    private int totalQuantity;
    /**
     * Same list instance the adapter holds, so showCartList must mutate it in place and then
     * notify; assigning a new list would leave the adapter showing the old one.
     */
    private List<BaseShopBean> displayItems = new ArrayList<>();
    /**
     * Medicine rows only; source for order lines and bulk deletion ids.
     */
    private List<MedicalBean> medicalItems = new ArrayList<>();
    /**
     * Built in submitPay and also handed to AddAddressActivity when order creation returns code
     * 2003.
     */
    private GoodsReq goodsReq;
    /**
     * Adapter position of the row picked from the context menu; -1 until one is picked.
     */
    private int deletePosition = -1;
    /**
     * True shows the pay button and total, false shows the bulk delete button; flipped by
     * btDelete().
     */
    private boolean normalMode = true;
    /**
     * String form of the loadOrderVersion result, sent along with createOrder.
     */
    private String payData;
    /**
     * When true, the pay button label uses delete_X instead of go_settle_X.
     */
    private boolean settling;
    /**
     * Row last changed through getMedicineNum; showUpdateLoading reads it, so it must be set
     * first.
     */
    private MedicalBean currentMedical;
    /**
     * Row picked from the context menu; onRemoveSuccess matches medicalItems against its goodsId.
     */
    private MedicalBean deleteItem;

    /**
     * These fields are filled by BuyMedicalListActivity_ViewBinding, looked up by resource id.
     */
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.btn_go_to_delete)
    Button btDelete;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_shopcar);
    }

    @Override
    protected void initViews() {
        // The save slot in the top bar is reused for the delete-mode toggle: save text hidden,
        // delete text shown.
        rlSave.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.GONE);
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setText("删除药品");
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        checkAllBox = (CheckBox) findViewById(R.id.checkbox_all);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        payButton = (Button) findViewById(R.id.btn_go_to_pay);
        cartTitleView = findViewById(R.id.title_cart);
        emptyView = findViewById(R.id.empty_shopcar);
        scrollLayout = findViewById(R.id.scroll_layout);
        checkAllBox.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // Starts at a zero total with both action buttons disabled until refreshSummary sees a
        // checked item.
        totalPriceView.setText(getString(R.string.rmb_X,0.00));
        payButton.setText("结算");
        payButton.setEnabled(false);
        btDelete.setText("删除");
        btDelete.setEnabled(false);
        cartTitleView.setText(R.string.cart);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCartAdapter(this, displayItems);
        // Every onItemClick from the selector recomputes totals and button states.
        adapter.setListener(new AbstractShopCartSelector(recyclerView, adapter) {
            @Override
            public void onItemClick(BaseShopBean shopCart) {
                refreshSummary();
            }
        });
        // Subscribers in this class receive events from here until onDestroy unregisters them.
        EventBusUtils.registerEventBus(this);
        recyclerView.setAdapter(adapter);
        // Enables the long-press menu inflated in onCreateContextMenu and handled in
        // onContextItemSelected.
        registerForContextMenu(recyclerView);
        // First load; rows arrive through showCartList.
        presenter.loadCartList(true);
    }

    /**
     * Reads adapter.getItems() rather than medicalItems, so it sees the current check state.
     * Example: two checked medicines, quantity 2 at 10.5 and quantity 1 at 3, give totalQuantity
     * 3, selectedCount 2 and totalAmount 24.0.
     */
    private void refreshSummary() {
        totalAmount = 0;
        totalQuantity = 0;
        selectedCount = 0;
        // rows that are not medicines (shop headers)
        int headerCount = 0;
        if (adapter.getItems() != null) {
            for (BaseShopBean cart : adapter.getItems()) {
                // Type 2 rows are medicines; every other row is counted as a header.
                if (cart.getItemType() == 2) {
                    if (cart.isChecked()) {
                        MedicalBean item = (MedicalBean) cart;
                        totalQuantity += item.quantity;
                        selectedCount += 1;
                        totalAmount += item.quantity * item.price;
                    }
                } else {
                    headerCount += 1;
                }
            }

        }
        if (totalQuantity == 0) {
            payButton.setBackground(context.getDrawable(R.drawable.shape_background_no_concer));
            payButton.setEnabled(false);
            payButton.setText("结算");
        } else {
            payButton.setBackground(context.getDrawable(R.drawable.shape_background_concer));
            payButton.setEnabled(true);
            // The label includes the selected quantity, e.g. 3 items give go_settle_X formatted
            // with 3.
            payButton.setText(getString((settling ? R.string.delete_X : R.string.go_settle_X), totalQuantity));
        }
        if (totalQuantity == 0) {
            btDelete.setBackground(context.getDrawable(R.drawable.shape_background_no_concer));
            btDelete.setEnabled(false);
            btDelete.setText("删除");
        } else {
            btDelete.setBackground(context.getDrawable(R.drawable.shape_background_concer));
            btDelete.setEnabled(true);
            btDelete.setText(getString(R.string.delete_X, totalQuantity));
        }
        totalPriceView.setText(getString(R.string.rmb_X, totalAmount));
        // A checked select-all box stays on only if every non-header row is checked. Example: 1
        // header and 2 medicines with 1 checked gives 1 + 1 = 2, not 3, so the box is cleared.
        if (checkAllBox.isChecked()) {
            if (selectedCount !=0 && (selectedCount + headerCount) == adapter.getItems().size()) {
            } else {
                checkAllBox.setChecked(false);
            }
        }
        // The reverse case: checking every medicine by hand turns the box on.
        if ((selectedCount != 0) && !checkAllBox.isChecked()) {
            if ((selectedCount + headerCount) == adapter.getItems().size()) {
                checkAllBox.setChecked(true);
            }
        }
    }

    /**
     * Turns the checked medicalItems into one GoodsDetailReq each, using doctorId as businessId,
     * and sends them with payData. It relies on onOrderVersionLoaded having set payData.
     */
    private void submitPay() {
        if (totalQuantity == 0) {
            ToastUtil.showDelayedToast("至少选择一件商品!", 500);
        } else {
            // A fresh request each time, so earlier selections don't accumulate; the field keeps
            // it for onOrderCreated.
            goodsReq = new GoodsReq();
            if (medicalItems != null && medicalItems.size() > 0) {
                for (MedicalBean item : medicalItems) {
                    if (item != null && item.isChecked) {
                        // This local shadows the field; this.goodsReq below is the field.
                        GoodsDetailReq goodsReq = new GoodsDetailReq();
                        goodsReq.businessId = item.doctorId;
                        goodsReq.goodsId = item.goodsId;
                        goodsReq.quantity = item.quantity;
                        this.goodsReq.listReqs.add(goodsReq);
                    }
                }
            }
            presenter.createOrder(payData, this.goodsReq);
        }
    }

    @Override
    public void showListLoading() {
    }

    @Override
    public void showRemoveLoading() {
    }

    /**
     * Moves currentMedical's quantity by one, up when its status is 0 and down otherwise, then
     * redraws the list.
     */
    @Override
    public void showUpdateLoading() {
        if (currentMedical.status == 0) {
            currentMedical.quantity += 1;
        } else {
            currentMedical.quantity -= 1;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteLoading() {
    }

    @Override
    public void showOrderVersionLoading() {
    }

    /**
     * Example: shop A with two notes and shop B with none give displayItems [A, a1, a2, B] and
     * medicalItems [a1, a2].
     */
    @Override
    public void showCartList(List<ShopCarBean> data) {
        // Both lists are cleared first, so a reload replaces the rows instead of appending to
        // them.
        displayItems.clear();
        medicalItems.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Any non-empty response hides the empty view and shows the list.
                emptyView.setVisibility(View.GONE);
                scrollLayout.setVisibility(View.VISIBLE);
                ShopCarBean shopCar = data.get(i);
                shopCar.itemType = 1;
                displayItems.add(shopCar);
                if (data.get(i).notes != null && data.get(i).notes.size() > 0) {
                    int size = data.get(i).notes.size();
                    for (int j = 0; j < size; j++) {
                        MedicalBean medicalBean = data.get(i).notes.get(j);
                        medicalBean.itemType = 2;
                        medicalItems.add(medicalBean);
                        displayItems.add(medicalBean);
                    }
                }
            }
        } else {
            // medicalItems was just cleared, so null or empty data always shows the empty view.
            if (medicalItems.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                scrollLayout.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    /**
     * Collects the buyercartListId of each checked row before the dialog opens. The confirm
     * listener uses that captured list, so check changes made while the dialog is open are not
     * sent.
     */
    @OnClick(R.id.btn_go_to_delete)
    void btDeleteShop() {
        final List<Integer> mListReqs = new ArrayList<>();
        mListReqs.clear();
        if (medicalItems != null && medicalItems.size() > 0) {
            for (MedicalBean item : medicalItems) {
                if (item != null && item.isChecked) {
                    mListReqs.add(item.buyercartListId);
                }
            }
        }
        final CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_cancel.setText("取消");
        tv_confirm.setText("删除");
        // The count in the message is totalQuantity, the sum of quantities, not the number of
        // rows.
        tv_content.setText("确定要删除" + totalQuantity + "件药品吗？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteCart(new DeleteShopCarReq(mListReqs, 0, 0));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Switches between pay mode and delete mode by visibility alone; selections and totals are
     * kept.
     */
    @OnClick(R.id.tv_delete)
    void btDelete() {
        if (normalMode) {
            tvDelete.setText("完成");
            normalMode = false;
            payButton.setVisibility(View.GONE);
            btDelete.setVisibility(View.VISIBLE);
            tvHj.setVisibility(View.INVISIBLE);
            tvTotalPrice.setVisibility(View.INVISIBLE);
        } else {
            tvDelete.setText("删除药品");
            normalMode = true;
            payButton.setVisibility(View.VISIBLE);
            btDelete.setVisibility(View.GONE);
            tvHj.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(EventMessage em) {
        // A "BACKPAY" event resets select-all and both buttons to the zero state and reloads the
        // cart.
        if ((em != null) && em.type.equals("BACKPAY")) {
            totalQuantity = 0;
            checkAllBox.setChecked(false);
            presenter.loadCartList(true);
            totalPriceView.setText(getString(R.string.rmb_X, 0.00));
            payButton.setText("结算");
            btDelete.setText("删除");
            payButton.setBackground(context.getDrawable(R.drawable.shape_background_no_concer));
            btDelete.setBackground(context.getDrawable(R.drawable.shape_background_no_concer));
            payButton.setEnabled(false);
            btDelete.setEnabled(false);
        }
    }

    /**
     * Second step of checkout: the pay button calls loadOrderVersion first, and its result data is passed
     * to createOrder. Calls within 2000 ms of the previous one are dropped so a double tap creates
     * one order.
     */
    @Override
    public void onOrderVersionLoaded(Result<Object> result) {
        this.payData = result.data.toString();
        if (!ClickUtils.isFastClick(2000L)) {
            submitPay();
        }
    }

    @Override
    public void onOrderLoaded(OrderBean result) {
        // Clears the pending order number, then opens OrderPayActivity with the order as the
        // serializable extra "orderBean".
        AppConstants.pendingOrderNo = "";
        Intent intent = new Intent();
        intent.setClass(this, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", result);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onOrderCreated(Result<OrderBean> result) {
        // Only code 2003 is acted on here: it sets retryCount to 2 and sends the request just
        // built to AddAddressActivity, so checkout can go on there.
        if (result.code == 2003) {
            AppConstants.retryCount = 2;
            Intent intent = new Intent(BuyMedicalListActivity.this, AddAddressActivity.class);
            intent.putExtra("goodsBean", goodsReq);
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Resets the summary to the zero state like close(), then posts "updateNum" so subscribers
        // elsewhere refresh their cart count.
        presenter.loadCartList(true);
        totalQuantity = 0;
        checkAllBox.setChecked(false);
        presenter.loadCartList(true);
        totalPriceView.setText(getString(R.string.rmb_X, 0.00));
        payButton.setText("结算");
        btDelete.setText("删除");
        payButton.setBackground(context.getDrawable(R.drawable.shape_background_no_concer));
        btDelete.setBackground(context.getDrawable(R.drawable.shape_background_no_concer));
        payButton.setEnabled(false);
        btDelete.setEnabled(false);
        EventBusUtils.postEvent(new EventMessage("updateNum", null, null));
    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_all:
                // The select-all box passes its new state to every row through the adapter.
                adapter.setAllChecked(((CheckBox) v).isChecked());
                break;
            case R.id.btn_go_to_pay:
                // Pay starts with loadOrderVersion; the order itself is created in onOrderVersionLoaded.
                presenter.loadOrderVersion();
                break;
        }
    }

    /**
     * Handles an event carrying a changed row. The JSON is built from AppConstants.lastIndex
     * before the limit check, so a request carries that value. If the matching row's quantity
     * exceeds its total, it is clamped and no request is sent. Example: total 5 and quantity 6
     * become 5 with a toast, while quantity 4 sends an update with 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMedicineNum(BaseShopBean item) {
        if (item != null && medicalItems.size() > 0) {
            currentMedical = (MedicalBean) item;
            currentMedical.quantity = AppConstants.lastIndex;
            final JSONObject json = new JSONObject();
            try {
                json.put("buyercartListId", currentMedical.buyercartListId);
                json.put("quantity", currentMedical.quantity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (MedicalBean medicalBean : medicalItems) {
                // Rows are matched by buyercartListId, so only the changed cart line is checked
                // against its own limit.
                if (currentMedical.buyercartListId == medicalBean.buyercartListId) {
                    currentMedical.quantity = medicalBean.quantity;
                    if (currentMedical.quantity > medicalBean.total) {
                        currentMedical.quantity = medicalBean.total;
                        ToastUtil.showAppToast("不能超出医嘱开药量!");
                    } else {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                json.toString());
                        presenter.updateCartItems(requestBody);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshSummary();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isBack(EventMessage em) {
        // Closes this screen on an "isBACK" event unless the activity is already invalid; isFinish
        // does the same for "isFinish".
        if ((em != null) && em.type.equals("isBACK") && !ActivityUtils.isActivityInvalid(this)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(EventMessage em) {
        if ((em != null) && em.type.equals("isFinish") && !ActivityUtils.isActivityInvalid(this)) {
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info comes from RecyclerViewWithContextMenu; null or position -1 means no row
        // was pressed.
        RecyclerViewWithContextMenu.RecyclerViewContextInfo vh = (RecyclerViewWithContextMenu.RecyclerViewContextInfo) item.getMenuInfo();
        String message = "onCreateContextMenu position = " + ((vh == null) ? "-1" : vh.getPosition());
        // deletePosition and deleteItem are kept for onRemoveSuccess, which removes the row once the
        // request succeeds. The selected row must be a medicine row for the cast below.
        if (vh != null && vh.getPosition() != -1 && item.getItemId() == R.id.action_delete
                && adapter.getItems().get(vh.getPosition()).getItemType() == 2) {
            deletePosition = vh.getPosition();
            deleteItem = (MedicalBean) adapter.getItems().get(vh.getPosition());
            final JSONObject json = new JSONObject();
            try {
                json.put("buyercartListId", deleteItem.buyercartListId);
                json.put("quantity", deleteItem.quantity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The removal request carries the row's id and current quantity.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            presenter.removeCartItem(requestBody);
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.main_contextmenu, menu);
    }

    /**
     * Removes the row at deletePosition from the adapter. It then drops from medicalItems every
     * entry sharing deleteItem's goodsId, so a second cart line for the same goods under another
     * shop is dropped from that list too. If no medicines remain, the empty view is shown.
     */
    @Override
    public void onRemoveSuccess() {
        adapter.removeAt(deletePosition);
        Iterator<MedicalBean> it = medicalItems.iterator();
        while (it.hasNext()) {
            MedicalBean medicalBean = it.next();
            if (medicalBean.goodsId == deleteItem.goodsId) {
                it.remove();
            }
        }
        if (medicalItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            scrollLayout.setVisibility(View.GONE);
        }
        refreshSummary();
        EventBusUtils.postEvent(new EventMessage("updateNum", null, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so events stop reaching this activity once it
        // is destroyed.
        EventBusUtils.unregisterEventBus(this);
    }

}
