/*
 * Screen shown when an order has no delivery address. On start it registers for events, sets its
 * title and opens a dialog prompting the user to set an address. Both the dialog's confirm button
 * and the add row open AddressEditActivity with the order extras this screen received. It closes
 * itself when an event of type newAddressId arrives. When left via back with isFrom equal to 1, it
 * first posts an isFinish event. The EventBus registration made in initViews is undone in
 * onDestroy.
 */
package com.sellalin.user.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.address.AddressEditActivity;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressActivity extends BasePresenterActivity{
    private int isFrom;
    private GoodsReq goodsBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BuyShopBean goodsBuy;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_address_manager);
    }
    /**
     * Besides building the dialog, this is where goodsBean, goodsBuy and isFrom are read from the
     * incoming intent, so btAdd and the back handlers see their values only after initViews has
     * run it.
     */
    private void showSetAddressDialog() {
        final CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        final TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        final TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvCancel.setText("取消");
        tvConfirm.setText("去设置");
        tvContent.setText("你还没有收货地址哦，赶快设置一个吧");
        goodsBean = (GoodsReq) getIntent().getSerializableExtra("goodsBean");
        goodsBuy = (BuyShopBean) getIntent().getSerializableExtra("goodsBuy");
        isFrom = getIntent().getIntExtra("isFrom", 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("goodsBean", goodsBean);
                intent.putExtra("goodsBuy", goodsBuy);
                intent.putExtra("isFrom", isFrom);
                // The confirm path and btAdd build identical intents with flag orderAdd, so a
                // change to one should be mirrored in the other.
                intent.putExtra("flag", "orderAdd");
                intent.setClass(context, AddressEditActivity.class);
                dialog.dismiss();
                startActivity(intent);
            }
        });
        dialog.show();
    }
    @Override
    protected void initViews() {
        EventBusUtils.registerEventBus(this);
        tvTitle.setText("提交订单");
        showSetAddressDialog();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only a caller that launched with isFrom 1 gets the isFinish broadcast; the default of 0
        // skips it.
        if(isFrom ==1){
            EventBusUtils.postEvent(new EventMessage("isFinish", null, null));
        }
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveSuccess(EventMessage eventMessage) {
        // Any other event type is ignored and the activity stays open.
        if (eventMessage!=null && eventMessage.type.equals("newAddressId")) {
            finish();
        }
    }
    @OnClick(R.id.rl_add_medical)
    void btAdd() {
        Intent intent = new Intent();
        intent.putExtra("goodsBean", goodsBean);
        intent.putExtra("goodsBuy", goodsBuy);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("flag", "orderAdd");
        intent.setClass(context, AddressEditActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregisterEventBus(this);
    }
    @OnClick(R.id.bt_back)
    void btBack() {
        if(isFrom ==1){
            EventBusUtils.postEvent(new EventMessage("isFinish", null, null));
        }
        finish();
    }
}
