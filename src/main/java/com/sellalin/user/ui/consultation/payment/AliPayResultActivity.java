/*
 * Shows the outcome of a payment and sends the user on to the next screen. initViews reads payFlag
 * and orderNo from the launching intent and combines them with the shared AppConstants values
 * pageIndex and pageSize to pick texts, icon and panels and to wire the single action button. On
 * the pageIndex 1 success paths it asks the presenter to load the order, and showOrderDetail fills
 * the detail panel from an order bean. Each button and back handler posts the String event
 * closePayActivity on EventBus, and onDestroy clears AppConstants.position.
 */
package com.sellalin.user.ui.consultation.payment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.consultation.myappointment.appointbean.OrderDetailBean;
import com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail.AppointmentDetailActivity;
import com.sellalin.user.ui.consultation.myneedsservice.MySpecialNeedsActivity;

import org.greenrobot.eventbus.EventBus;

public class AliPayResultActivity extends BasePresenterActivity<PaymentPresenter> implements PaymentContract.PaymentView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.tv_look_appoint)
    TextView tvLookAppoint;
    @BindView(R.id.ll_txb)
    LinearLayout llTxb;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_zq_package)
    TextView tvZqPackage;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;

    private String dateFormat = "yyyy-MM-dd HH:mm";
    private int payFlag;
    private String orderNo;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_alipay_result);
    }

    /**
     * Returns without touching the views when goods is null, and fills nothing unless pageIndex is
     * 1. With pageSize 1 it shows price, serviceDuration in months and createTime. Any other
     * pageSize shows buyPrice and buyTime and turns the type word into a month label, so type
     * "three" becomes 3个月, while an unrecognised type leaves tvZqPackage as it was.
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderBean) {
        if (orderBean.goods == null) {
            return;
        }
        if (AppConstants.pageIndex == 1) {
            if (AppConstants.pageSize == 1) {
                tvPayMoney.setText("¥" + orderBean.goods.price);
                tvDocName.setText(orderBean.goods.doctorName);
                tvZqPackage.setText(orderBean.goods.serviceDuration + "个月");
                tvPayTime.setText(orderBean.goods.createTime);
            } else {
                tvPayMoney.setText("¥" + orderBean.goods.buyPrice);
                tvDocName.setText(orderBean.goods.doctorName);
                if ("one".equals(orderBean.goods.type)) {
                    tvZqPackage.setText("1个月");
                } else if ("three".equals(orderBean.goods.type)) {
                    tvZqPackage.setText("3个月");
                } else if ("six".equals(orderBean.goods.type)) {
                    tvZqPackage.setText("6个月");
                } else if ("twelve".equals(orderBean.goods.type)) {
                    tvZqPackage.setText("12个月");
                }
                tvPayTime.setText(orderBean.goods.buyTime);
            }
            tvOrder.setText(orderBean.goods.orderNo);
        }
    }

    /**
     * A missing payFlag extra defaults to 0 and is treated as success; any other value takes the
     * failure branch. On success, only the pageIndex 1 branches request order details and show the
     * llTxb panel. With pageSize 1 the action button is hidden, so the listener set below cannot
     * be reached there.
     */
    @Override
    protected void initViews() {
        payFlag = getIntent().getIntExtra("payFlag", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        tvTitle.setText("支付结果");
        if (payFlag == 0) {
            tvResult.setText("支付成功");
            ivPayResult.setImageResource(R.drawable.icon_wxpay_success);
            if (AppConstants.pageIndex == 1) {
                if (AppConstants.pageSize == 1) {
                    presenter.loadOrderDetail(orderNo);
                    tvDec.setVisibility(View.GONE);
                    llTxb.setVisibility(View.VISIBLE);
                    tvLookAppoint.setVisibility(View.GONE);
                    tvServerName.setText("特需管理周期：");
                } else {
                    presenter.loadOrderDetail(orderNo);
                    tvDec.setVisibility(View.GONE);
                    llTxb.setVisibility(View.VISIBLE);
                    tvLookAppoint.setText("查看服务包");
                    tvServerName.setText("特需服务周期：");
                }
            } else {
                // The other success cases hide the detail panel and show a follow-up notice built
                // from AppConstants.phoneNumber.
                tvDec.setVisibility(View.VISIBLE);
                tvDec.setText("医生将在" + AppConstants.phoneNumber + "对您进行随访\n请保持手机畅通");
                llTxb.setVisibility(View.GONE);
                tvLookAppoint.setText("查看预约");
            }
            tvLookAppoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For pageIndex 1 this opens the special-needs list; otherwise it opens the
                    // appointment detail with AppConstants.position as scheduleId. It then closes
                    // this screen and posts two plain String events, which EventBus delivers to
                    // any subscriber registered for String.
                    if (AppConstants.pageIndex == 1) {
                        Intent intent = new Intent();
                        intent.setClass(context, MySpecialNeedsActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("scheduleId", AppConstants.position);
                        intent.setClass(context, AppointmentDetailActivity.class);
                        startActivity(intent);
                    }
                    finish();
                    EventBus.getDefault().post("closePayActivity");
                    EventBus.getDefault().post("finishDetailActivity");
                }
            });
        } else {
            // On failure, the notice about the 30-minute order hold is shown only when pageIndex
            // is not 1.
            if (AppConstants.pageIndex == 1) {
                tvDec.setVisibility(View.GONE);
            } else {
                tvDec.setVisibility(View.VISIBLE);
                tvDec.setText("订单会为您保留30分钟（从下单即日算起） 30分钟如果还未付款，系统将自动取消该订单 谢谢您对示例平台的支持！");
            }
            tvResult.setText("支付失败");
            tvLookAppoint.setText("重新支付");
            ivPayResult.setImageResource(R.drawable.icon_wxpay_fail);
            tvLookAppoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // closePayActivity is posted before PaymentMethodActivity is started again
                    // with flag resetPay and the same orderNo.
                    EventBus.getDefault().post("closePayActivity");
                    Intent intent = new Intent();
                    intent.putExtra("flag", "resetPay");
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("price", AppConstants.imageUrl);
                    intent.setClass(context, PaymentMethodActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        // Finishes first, then posts closePayActivity so any subscriber to that event can close as
        // well.
        finish();
        EventBus.getDefault().post("closePayActivity");
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; the event is posted afterwards, as in
        // btBack.
        super.onBackPressed();
        EventBus.getDefault().post("closePayActivity");
    }

    @Override
    protected void onDestroy() {
        // Resets the shared position so a later screen does not read this appointment's
        // scheduleId. The click handler above reads position before finish, so it runs before this
        // reset.
        super.onDestroy();
        AppConstants.position = 0;
    }


    /**
     * These PaymentView callbacks are left empty; of the view methods shown, only showOrderDetail
     * updates this screen.
     */
    @Override
    public void onSubmitResult(Result<Object> result, String method) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void startPaymentFlow(Object pay) {

    }

    @Override
    public void startPaymentFlowScheduled(Object pay) {

    }

    @Override
    public void startAppointmentPaymentFlow(Object result) {

    }

    @Override
    public void onOrderNumberReceived(Object order) {

    }

    @Override
    public void onOrderCreated(Object order) {

    }


    @Override
    public void onRequestComplete() {

    }


    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showEmptyState() {

    }
}
