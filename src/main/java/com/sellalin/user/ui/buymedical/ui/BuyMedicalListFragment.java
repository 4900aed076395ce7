/*
 * Shows the shopping cart as a flat list of merchant header rows, each followed by its medicine
 * rows. It keeps the selection totals and button states in step with the checkboxes and hands
 * edits, deletions and checkout to CartPresenter. The presenter answers through the CartView
 * callbacks: showCartList rebuilds both the adapter list and the parallel medicalBeans list, and
 * the removal, delete and order callbacks then update those lists, the summary bar and other
 * screens. Checkout runs in order: the settle button calls loadOrderVersion, onOrderVersionLoaded
 * stores orderId, submitOrder builds a GoodsReq, and createOrder is called. Quantity changes and
 * close requests arrive as EventBus events, so the fragment registers in initViews and unregisters
 * in onDestroy.
 */
package com.sellalin.user.ui.buymedical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ocnyang.cartlayout.RecyclerViewWithContextMenu;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.bean.Result;
import com.sellalin.user.buymedical.order.CartContract;
import com.sellalin.user.buymedical.order.CartPresenter;
import com.sellalin.user.adapter.ShopCartAdapter;
import com.sellalin.user.shopcart.select.AbstractShopCartSelector;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.util.ActivityUtils;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.EventMessage;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.AddAddressActivity;
import com.sellalin.user.ui.buymedical.bean.BaseShopBean;
import com.sellalin.user.ui.buymedical.bean.DeleteShopCarReq;
import com.sellalin.user.ui.buymedical.bean.GoodsDetailReq;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.bean.MedicalBean;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyMedicalListFragment extends BasePresenterFragment<CartPresenter> implements CartContract.CartView, View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_price)
    TextView mTvTotal;

    @BindView(R.id.btn_go_to_pay)
    Button mBtnSubmit;
    @BindView(R.id.btn_go_to_delete)
    Button btDelete;
    @BindView(R.id.checkbox_all)
    CheckBox mCheckBoxAll;
    @BindView(R.id.empty_shopcar)
    View empty_shopcar;
    @BindView(R.id.scroll_layout)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_go_js)
    LinearLayout llGoJs;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * Chooses between the delete and settle labels for the submit button in updateSummary; its
     * default of false gives the settle label.
     */
    private boolean editMode;
    private ShopCartAdapter adapter;
    /**
     * Backing list passed to the ShopCartAdapter constructor: each ShopCarBean header (itemType 1)
     * followed by its MedicalBean rows (itemType 2), refilled in showCartList before
     * notifyDataSetChanged.
     */
    private List<BaseShopBean> items = new ArrayList<>();
    /**
     * Number of checked medicine rows; it is held as a double but updateSummary only adds one at a
     * time.
     */
    private double checkedCount;
    /**
     * Sum of the quantities of checked medicine rows; zero disables both action buttons and makes
     * submitOrder refuse to order.
     */
    private int totalQuantity;
    private double totalPrice;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Only the medicine rows of the current cart, in list order; used for deletion ids, order
     * building and quantity checks, while items also holds the headers.
     */
    private List<MedicalBean> medicalBeans = new ArrayList<>();
    /**
     * Medicine whose quantity was last changed through getMedicineNum; showUpdateLoading adjusts
     * it, so it must be set before that callback runs.
     */
    private MedicalBean currentBean;
    /**
     * Row sent for removal from the context menu; onRemoveSuccess uses its goodsId to drop
     * matching entries from medicalBeans.
     */
    private MedicalBean deletingBean;
    /**
     * Set only by the context-menu delete, together with deletingBean, and read back in
     * onRemoveSuccess.
     */
    private int selectedPosition = -1;
    /**
     * Order payload built by submitOrder and reused by onOrderCreated when it opens the address
     * screen.
     */
    private GoodsReq goodsReq;
    @BindView(R.id.tv_hj)
    TextView tvHj;

    /**
     * True shows the settle button and the total; false shows the delete button instead. Only
     * btDelete flips it.
     */
    private boolean isNormalMode = true;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcar;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.ll_back)
    void btBack() {
    }

    private String orderId;

    @Override
    protected void initViews() {
        ll_back.setVisibility(View.INVISIBLE);
        EventBus.getDefault().register(this);
        rlSave.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.GONE);
        tvDelete.setText("删除药品");
        mCheckBoxAll.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mTvTotal.setText(getString(R.string.rmb_X, 0.0));
        mBtnSubmit.setText("结算");
        mBtnSubmit.setEnabled(false);
        btDelete.setText("删除");
        btDelete.setEnabled(false);
        tv_title.setText(R.string.cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopCartAdapter(getContext(), items);
        adapter.setListener(new AbstractShopCartSelector(recyclerView, adapter) {
            @Override
            public void onItemClick(BaseShopBean bean) {
                updateSummary();
            }
        });
        recyclerView.setAdapter(adapter);
        // The context menu on the list feeds onCreateContextMenu and onContextItemSelected for
        // single-row removal.
        registerForContextMenu(recyclerView);
    }

    private void updateSummary() {
        // Rows of type 2 are medicines and add to the totals when checked; every other row counts
        // as a header. Example: one header plus two medicines, one checked with price 2.5 and
        // quantity 3, gives totalQuantity 3, totalPrice 7.5, checkedCount 1 and one header.
        int selectMerchantCount = 0;//选中商家数量
        totalQuantity = 0;
        checkedCount = 0;
        totalPrice = 0;
        if (adapter.getItems() != null) {
            for (BaseShopBean item : adapter.getItems()) {
                if (item.getItemType() == 2) {
                    if (item.isChecked()) {
                        totalQuantity += ((MedicalBean) item).quantity;
                        checkedCount++;
                        totalPrice += ((MedicalBean) item).price * ((MedicalBean) item).quantity;
                    }
                } else {
                    selectMerchantCount++;
                }
            }
        }
        // Both buttons depend only on totalQuantity: checked quantities of 3 and 2 give 5, which
        // enables them and formats their labels with 5.
        if (totalQuantity == 0) {
            mBtnSubmit.setBackground(getActivity().getDrawable(R.drawable.shape_background_no_concer));
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.setText("结算");
        } else {
            mBtnSubmit.setBackground(getActivity().getDrawable(R.drawable.shape_background_concer));
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.setText(getString(editMode ? R.string.delete_X : R.string.go_settle_X, totalQuantity));
        }
        if (totalQuantity == 0) {
            btDelete.setBackground(getActivity().getDrawable(R.drawable.shape_background_no_concer));
            btDelete.setEnabled(false);
            btDelete.setText("删除");
        } else {
            btDelete.setBackground(getActivity().getDrawable(R.drawable.shape_background_concer));
            btDelete.setEnabled(true);
            btDelete.setText(getString(R.string.delete_X, totalQuantity));
        }
        mTvTotal.setText(getString(R.string.rmb_X, totalPrice));
        // Select-all is cleared when nothing is checked or when checked rows plus headers fall
        // short of the list size, and it is set again when they match. With one header and two
        // medicines it ends up checked only when both medicines are.
        if (mCheckBoxAll.isChecked()) {
            if (checkedCount == 0 || checkedCount + selectMerchantCount != adapter.getItems().size()) {
                mCheckBoxAll.setChecked(false);
            }
        }

        if (checkedCount != 0 && !mCheckBoxAll.isChecked()) {
            if (checkedCount + selectMerchantCount == adapter.getItems().size()) {
                mCheckBoxAll.setChecked(true);
            }
        }


    }

    /**
     * Switches between normal mode and delete mode by swapping which button and labels are
     * visible; the row selection is left as it is.
     */
    @OnClick(R.id.tv_delete)
    void btDelete() {
        if (isNormalMode) {
            tvDelete.setText("完成");
            isNormalMode = false;
            mBtnSubmit.setVisibility(View.GONE);
            btDelete.setVisibility(View.VISIBLE);
            tvHj.setVisibility(View.INVISIBLE);
            mTvTotal.setVisibility(View.INVISIBLE);
        } else {
            tvDelete.setText("删除药品");
            isNormalMode = true;
            mBtnSubmit.setVisibility(View.VISIBLE);
            btDelete.setVisibility(View.GONE);
            tvHj.setVisibility(View.VISIBLE);
            mTvTotal.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_go_to_delete)
    void btDeleteShop() {
        // Collects the cart-row ids of checked medicines before the dialog opens; the confirm
        // handler sends this captured list.
        List<Integer> ids = new ArrayList<>();
        ids.clear();
        if (medicalBeans != null && medicalBeans.size() > 0) {
            for (MedicalBean bean : medicalBeans) {
                if (bean != null) {
                    if (bean.isChecked) {
                        GoodsDetailReq detailReq = new GoodsDetailReq();
                        ids.add(bean.buyercartListId);
                    }
                }
            }
        }
        CustomDialog dialog = new CustomDialog(getActivity(), R.style.DialogNoTitleStyleTranslucentBg,
                R.layout.dialog_ty);
        TextView tv_cancel = dialog
                .findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialog
                .findViewById(R.id.tv_confirm);
        TextView tv_content = dialog
                .findViewById(R.id.tv_content);
        tv_cancel.setText("取消");
        tv_confirm.setText("删除");


        // The count shown is totalQuantity, the sum of the checked quantities, not the number of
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

                // Success arrives in onDeleteSuccess, which reloads the cart and resets the
                // summary.
                DeleteShopCarReq deleteShopCarReq = new DeleteShopCarReq(ids, 0, 0);
                presenter.deleteCart(deleteShopCarReq);


                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void showCartList(List<ShopCarBean> bposition) {
        items.clear();
        medicalBeans.clear();

        if (bposition != null && bposition.size() > 0) {
            for (int i = 0; i < bposition.size(); i++) {
                empty_shopcar.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                llGoJs.setVisibility(View.VISIBLE);
                ShopCarBean bean = bposition.get(i);
                bean.itemType = 1;
                items.add(bean);
                if (bposition.get(i).notes != null && bposition.get(i).notes.size() > 0) {
                    int size = bposition.get(i).notes.size();
                    for (int k = 0; k < size; k++) {
                        MedicalBean shopMedicine = bposition.get(i).notes.get(k);
                        shopMedicine.itemType = 2;
                        medicalBeans.add(shopMedicine);
                        items.add(shopMedicine);
                    }
                }

            }
        } else {
            if(medicalBeans.size()==0) {
                empty_shopcar.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.GONE);
                llGoJs.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
        updateSummary();
    }

    @Override
    public void showRemoveLoading() {

    }

    @Override
    public void showUpdateLoading() {
        // Applies the step to currentBean locally: status 0 adds one, and any other status
        // subtracts one; the list is then redrawn.
        if (currentBean.status == 0) {
            currentBean.quantity = currentBean.quantity + 1;
        } else {
            currentBean.quantity = currentBean.quantity - 1;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteLoading() {

    }

    @Override
    public void showOrderVersionLoading() {

    }

    @Override
    public void showListLoading() {

    }

    @Override
    public void onRemoveSuccess() {

        // Removes the adapter row at selectedPosition, then drops every medicalBeans entry whose
        // goodsId equals deletingBean's, which can be more than one entry. The "updateNum" event
        // lets other subscribers refresh their cart count.
        adapter.removeAt(selectedPosition);
        Iterator<MedicalBean> iterator = medicalBeans.iterator();
        while (iterator.hasNext()) {
            MedicalBean item = iterator.next();
            if (item.goodsId == deletingBean.goodsId) {
                iterator.remove();
            }
        }
        if(medicalBeans.size()==0) {
            empty_shopcar.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
            llGoJs.setVisibility(View.GONE);
        }
        updateSummary();
        EventBusUtils.postEvent(new EventMessage("updateNum", null, null));

    }

    @Override
    public void onDeleteSuccess() {

        // Reloads the cart from the presenter and resets select-all, the total and both buttons to
        // their empty state, then posts "updateNum" so other screens refresh their cart count.
        presenter.loadCartList(true);


        totalQuantity = 0;
        mCheckBoxAll.setChecked(false);

        presenter.loadCartList(true);
        mTvTotal.setText(getString(R.string.rmb_X, 0.0));
        mBtnSubmit.setText("结算");
        btDelete.setText("删除");
        mBtnSubmit.setBackground(getActivity().getDrawable(R.drawable.shape_background_no_concer));
        btDelete.setBackground(getActivity().getDrawable(R.drawable.shape_background_no_concer));
        mBtnSubmit.setEnabled(false);
        btDelete.setEnabled(false);

        EventBusUtils.postEvent(new EventMessage("updateNum", null, null));

    }

    @Subscribe
    public void close(EventMessage messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.type.equals("BACKPAY")) {
                totalQuantity = 0;
                mCheckBoxAll.setChecked(false);

                presenter.loadCartList(true);
                mTvTotal.setText(getString(R.string.rmb_X, 0.0));
                mBtnSubmit.setText("结算");
                btDelete.setText("删除");
                mBtnSubmit.setBackground(getActivity().getDrawable(R.drawable.shape_background_no_concer));
                btDelete.setBackground(getActivity().getDrawable(R.drawable.shape_background_no_concer));
                mBtnSubmit.setEnabled(false);
                btDelete.setEnabled(false);
            }
        }
    }

    @Override
    public void onUpdateSuccess() {

    }

    /**
     * Second step of settling: the settle button calls loadOrderVersion, and its result's data becomes
     * the orderId for createOrder. Calls within the 2000 ms fast-click window do not submit.
     */
    @Override
    public void onOrderVersionLoaded(Result<Object> result) {
        // result.data must be non-null, because its string form becomes the orderId used by
        // createOrder.
        orderId = result.data.toString();
        if (!ClickUtils.isFastClick(2000L)) {
            submitOrder();

        }
    }

    private void submitOrder() {
        // With nothing checked, a toast is shown and no order is created.
        if (totalQuantity == 0) {
            ToastUtil.showDelayedToast("至少选择一件商品!", 500);

        } else {
            goodsReq = new GoodsReq();
            if (medicalBeans != null && medicalBeans.size() > 0) {

                // Each checked medicine becomes one GoodsDetailReq carrying doctorId as
                // businessId, plus goodsId and quantity; unchecked and null entries are skipped.
                for (MedicalBean bean : medicalBeans) {
                    if (bean != null) {
                        if (bean.isChecked) {
                            GoodsDetailReq detailReq = new GoodsDetailReq();
                            detailReq.businessId = bean.doctorId;
                            detailReq.goodsId = bean.goodsId;
                            detailReq.quantity = bean.quantity;
                            goodsReq.listReqs.add(detailReq);
                        }
                    }
                }
            }

            presenter.createOrder(orderId, goodsReq);

        }

    }

    @Override
    public void onOrderCreated(Result<OrderBean> bean) {

        // Only result code 2003 is handled here: it sets the shared retry counter to 2 and opens
        // the address form with the built goodsReq. Other codes do nothing in this method.
        if (bean.code == 2003) {
            AppConstants.retryCount = 2;
            Intent intent = new Intent(getActivity(), AddAddressActivity.class);
            intent.putExtra("goodsBean", goodsReq);
            startActivity(intent);
        }
    }

    @Override
    public void onOrderLoaded(OrderBean bean) {
        // Clears the shared pay return tag before opening the payment screen, with the order
        // passed as a Serializable extra.
        AppConstants.payReturnTag = "";
        Intent intent = new Intent();
        intent.setClass(getActivity(), OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBean", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMedicineNum(BaseShopBean bean) {
        if (bean != null && medicalBeans.size() > 0) {
            currentBean = (MedicalBean) bean;
            currentBean.quantity = AppConstants.lastIndex;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("buyercartListId", currentBean.buyercartListId);
                jsonObject.put("quantity", currentBean.quantity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is built before the loop, so it carries the lastIndex quantity even when
            // the loop later changes currentBean.quantity.
            String jsonStr = jsonObject.toString();
            for (MedicalBean income : medicalBeans) {
                if (currentBean.buyercartListId == income.buyercartListId) {
                    currentBean.quantity = income.quantity;
                    if (income.quantity > income.total) {
                        currentBean.quantity = income.total;
                        ToastUtil.showAppToast("不能超出医嘱开药量!");
                    } else {
                        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                jsonStr);
                        presenter.updateCartItems(requestBody);
                    }
                }

            }
            adapter.notifyDataSetChanged();
            updateSummary();

        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isBack(EventMessage messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.type.equals("isBACK")) {
                ActivityUtils.isActivityInvalid(getActivity());
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(EventMessage messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.type.equals("isFinish")) {
                ActivityUtils.isActivityInvalid(getActivity());
            }
        }
    }
    /**
     * Settle starts checkout by requesting the order version, and onOrderVersionLoaded continues
     * it. Select-all pushes the checkbox state to every row through the adapter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_to_pay:
                presenter.loadOrderVersion();
                break;
            case R.id.checkbox_all:
                adapter.setAllChecked(((CheckBox) v).isChecked());
                break;
            default:
        }
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {

        RecyclerViewWithContextMenu.RecyclerViewContextInfo info = (RecyclerViewWithContextMenu.RecyclerViewContextInfo) item.getMenuInfo();

        if (info != null) {

            if (info.getPosition() != -1) {
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        // Only medicine rows can be deleted here; a merchant header is ignored.
                        if (!(adapter.getItems().get(info.getPosition()) instanceof MedicalBean)) {
                            break;
                        }
                        selectedPosition = info.getPosition();
                        deletingBean = (MedicalBean) adapter.getItems().get(info.getPosition());
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("buyercartListId", deletingBean.buyercartListId);
                            jsonObject.put("quantity", deletingBean.quantity);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String jsonStr = jsonObject.toString();
                        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                        presenter.removeCartItem(requestBody);
                        break;
                }

            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.main_contextmenu, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews, so EventBus stops delivering events to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!TextUtils.isEmpty((String) SpUtil.get("token", ""))) {

                presenter.loadCartList(false);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the cart on every resume, without the token check used in onHiddenChanged.
        presenter.loadCartList(false);


    }
}
