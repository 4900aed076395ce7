/*
 * Lists saved addresses and lets the user add or edit one, or pick one when the screen was opened
 * for selection. initViews builds a RecyclerView over a list owned by the activity. onResume asks
 * AddressPresenter to load the addresses each time the screen returns to the foreground, and the
 * presenter answers through showAddressList, which refills that same list in place so the adapter
 * sees the change. Adding and editing both open AddressEditActivity with a "flag" extra, and
 * picking an address posts an event through EventBusUtils and closes the screen.
 */
package com.sellalin.user.ui.account.address;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.account.address.adapter.AddressAdapter;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BasePresenterActivity<AddressPresenter> implements AddressContract.AddressView {

    @BindView(R.id.rc_address_list)
    RecyclerView rcAddressList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddress;
    /**
     * The adapter shares this list. It is mutated in place and never reassigned after initViews,
     * so the adapter always shows the current items.
     */
    private List<AddressBean> addressList;
    private AddressAdapter adapter;
    /**
     * Read from the launching intent. A value of 1 turns a tap on an item's ll_select_address view
     * into a selection; the default of 0 leaves the screen in manage-only mode.
     */
    private int sourceFlag;

    /**
     * Both the add bar and the rl_add_medical view open the editor in add mode, with no id extra.
     */
    @OnClick({R.id.rl_add_address, R.id.rl_add_medical})
    void btAddAddress() {
        Intent intent = new Intent();
        intent.putExtra("flag", "add");
        intent.setClass(context, AddressEditActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("地址管理");
        sourceFlag = getIntent().getIntExtra(AppConstants.selectAddressKey, 0);
        addressList = new ArrayList<>();
        rcAddressList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives addressList itself, so later clear and addAll calls on that list
        // are what the adapter displays.
        adapter = new AddressAdapter(R.layout.item_address_list, addressList);
        rcAddressList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_edit) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", "edit");
                    // The item's id is converted to a String before it goes into the intent.
                    intent.putExtra("id", "" + addressList.get(position).id);
                    intent.setClass(context, AddressEditActivity.class);
                    startActivity(intent);
                }
                // When opened to pick an address, report the chosen id and close
                if (sourceFlag == 1 && view.getId() == R.id.ll_select_address) {
                    // The event carries the key newAddressId with the chosen id as text, and
                    // finish then closes this screen.
                    EventMessage eventMessage = new EventMessage("newAddressId", "" + addressList.get(position).id, null);
                    EventBusUtils.postEvent(eventMessage);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses that were added or edited in
        // AddressEditActivity once the user comes back.
        presenter.loadAddressList();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_address_list);
    }

    /**
     * AddressView requires this callback and the other Start, add, save and detail callbacks
     * below, but this screen has nothing to do in them.
     */
    @Override
    public void onAddressListStart() {

    }

    @Override
    public void onAddressDetailStart() {

    }

    @Override
    public void onSaveAddressStart() {

    }

    @Override
    public void onAddAddressStart() {

    }

    @Override
    public void showAddressList(List<AddressBean> beanList) {
        // A non-empty result shows the list and hides the empty-state layout; an empty result does
        // the reverse.
        if (beanList.size() > 0) {
            rcAddressList.setVisibility(View.VISIBLE);
            llNoAddress.setVisibility(View.GONE);
            // Using clear followed by addAll keeps the same list object that the adapter holds.
            addressList.clear();
            addressList.addAll(beanList);
        } else {
            rcAddressList.setVisibility(View.GONE);
            llNoAddress.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddAddressSuccess(Object s) {

    }

    @Override
    public void onSaveAddressSuccess(Object s) {

    }

    @Override
    public void onAddressDetailSuccess(AddressBean addressBean) {

    }


}
