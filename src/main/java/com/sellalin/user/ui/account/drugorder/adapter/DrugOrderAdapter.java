/*
 * Binds one drug order per card: a nested StoreOrderAdapter lists its stores, followed by the
 * total, the coupon and shipping line, the 代付 tags and a set of buttons chosen by status (wait,
 * paid, deli or cmpe). The constructor starts a background thread that posts a message to the tick
 * Handler every second, and the Handler increments ops. A wait order's countdown starts from
 * countdown minus ops, so a later rebind shows the time left after the seconds that have passed.
 * Each countdown TextView holds at most one CountDownTextTimer in timerMap, and button taps go to
 * OnOrderButtonClickListener with the row's layout position.
 */
package com.sellalin.user.ui.account.drugorder.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugOrderBean;
import com.sellalin.user.util.CountDownTextTimer;
import com.sellalin.user.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DrugOrderAdapter extends BaseQuickAdapter<DrugOrderBean, BaseViewHolder> {
    /**
     * Recreated on every bind, so this holds only the adapter of the card bound last; each card's
     * RecyclerView keeps its own.
     */
    private StoreOrderAdapter storeAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The most recently started countdown; timerMap, not this field, is what lets a view's earlier
     * timer be found and cancelled.
     */
    private CountDownTextTimer timer;
    public Thread thread;
    /**
     * Seconds counted by the tick Handler since the ticker thread started; it is public, and
     * nothing in this adapter resets it.
     */
    public int ops = 0;
    private List<DrugOrderBean> data;
    /**
     * Keyed by the countdown TextView, so a recycled view can have its old timer cancelled before
     * a new one starts.
     */
    private Map<TextView, CountDownTextTimer> timerMap = new HashMap<>();
    /**
     * Recomputed in each convert call before the status branches read it, so it only describes the
     * card being bound.
     */
    private boolean isPrescription;
    private OnCountdownFinishListener countdownListener;

    public DrugOrderAdapter(int layoutResId, @NonNull List<DrugOrderBean> mdata) {
        super(layoutResId, mdata);
        this.data = mdata;
        // Instance field initializers, tick among them, run before this constructor body, so the
        // thread never posts to a null Handler.
        if (thread == null) {
            onClick click=new onClick();
            thread = new Thread(click);
            thread.start();
        }


    }

    /**
     * Runs until interrupted, posting what == 1 to tick about once a second. An interrupt during
     * sleep ends the loop; any other exception is swallowed and the loop continues.
     */
    public class onClick implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what=1;
                    tick.sendMessage(msg);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * finish_time is in seconds and becomes milliseconds with a 1000 ms tick; for example 900 - 30
     * = 870 seconds gives 870000 ms. The product is an int, so it stays exact only up to 2147483
     * seconds. Any timer already stored for the same view is cancelled first, so one view never
     * has two timers running from this method.
     */
    private void startCountdown(int finish_time, TextView countdownView) {
        CountDownTimer timer = timerMap.get(countdownView);
        if (timer != null) {
            timer.cancel();
        }
        this.timer = new CountDownTextTimer(countdownView, finish_time * 1000, 1000, "investDetails");
        this.timer.start();
        timerMap.put(countdownView, this.timer);
        // The finish of any card's timer calls the one adapter-wide countdownListener, which
        // receives no position.
        this.timer.setListener(new CountDownTextTimer.OnFinishListener() {
            @Override
            public void onFinished() {
                if (countdownListener != null) {
                    countdownListener.onCountdownFinish();
                }
            }
        });
    }

    /**
     * Stops the ticker thread, cancels every stored timer and then empties the map. A failure on
     * one entry is ignored, so the remaining timers are still cancelled.
     */
    public void cancelAllCountdowns() {
        // Once the sleeping ticker is interrupted its loop returns, so ops stops growing and later
        // countdowns subtract a fixed value.
        thread.interrupt();
        Iterator iter = timerMap.entrySet().iterator();
        while (iter.hasNext()) {
            try {
                Map.Entry<TextView, CountDownTextTimer> entry = (Map.Entry<TextView, CountDownTextTimer>) iter.next();
                entry.getValue().cancel();
            } catch (Exception e) {
            }
        }
        // Cleared after the loop so the map no longer holds references to the list's views.
        timerMap.clear();
    }

    public interface OnCountdownFinishListener {
        void onCountdownFinish();
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.countdownListener = listener;
    }

    /**
     * Each callback gets the tapped view and the row's layout position, read at tap time rather
     * than at bind time.
     */
    public interface OnOrderButtonClickListener {
        void onPayClick(View view, int position);

        void onLookPrescriptionClick(View view, int position);

        void onConfirmReceiptClick(View view, int position);

        void onCancelOrderClick(View view, int position);

        void onPrescriptionClick(View view, int position);

        void onLogisticsClick(View view, int position);
    }

    /**
     * Public field; while it is null, every button tap does nothing.
     */
    public OnOrderButtonClickListener listener;

    public void setOnOrderButtonClickListener(OnOrderButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugOrderBean item) {
        RecyclerView rc_shop_list = helper.getView(R.id.rc_shop_list);
        TextView tv_total_price = helper.getView(R.id.tv_total_price);
        TextView tv_djs = helper.getView(R.id.tv_djs);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_yf = helper.getView(R.id.tv_yf);
        TextView tv_replace_order_1 = helper.getView(R.id.tv_replace_order_1);
        TextView tv_replace_order_2 = helper.getView(R.id.tv_replace_order_2);
        TextView tv_replace_order_3 = helper.getView(R.id.tv_replace_order_3);
        RelativeLayout rl_yz = helper.getView(R.id.rl_yz);
        RelativeLayout rl_fh = helper.getView(R.id.rl_fh);
        TextView tv_look_cfj = helper.getView(R.id.tv_look_cfj);
        TextView tv_add_medical = helper.getView(R.id.tv_add_medical);
        TextView tv_update = helper.getView(R.id.tv_update);
        TextView tv_cfj = helper.getView(R.id.tv_cfj);
        TextView tv_wl_xq = helper.getView(R.id.tv_wl_xq);
        TextView tv_qrsh = helper.getView(R.id.tv_qrsh);
        RelativeLayout rl_fh_new = helper.getView(R.id.rl_fh_new);
        TextView tv_cfj_new = helper.getView(R.id.tv_cfj_new);
        TextView tv_wl_xq_new = helper.getView(R.id.tv_wl_xq_new);


        // Each bind builds a fresh nested adapter over this order's stores and passes on the order
        // status for the per-store status label.
        storeAdapter = new StoreOrderAdapter(R.layout.item_shop_list, item.goodsList, item.status);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rc_shop_list.setLayoutManager(layoutManager);
        // Nested scrolling is off so the inner list does not take scroll gestures away from the
        // outer order list.
        rc_shop_list.setNestedScrollingEnabled(false);
        rc_shop_list.setHasFixedSize(true);
        rc_shop_list.setAdapter(storeAdapter);
        storeAdapter.notifyDataSetChanged();
        tv_total_price.setText("￥" + item.actualmoney);
        // The three views show only when the remark contains 代付; a blank remark or any other
        // remark hides them, and both hidden cases are set explicitly for recycled cards.
        if (StringUtils.isBlankString(item.remark)) {
            tv_replace_order_1.setVisibility(View.GONE);
            tv_replace_order_2.setVisibility(View.GONE);
            tv_replace_order_3.setVisibility(View.GONE);
        } else if (item.remark.contains("代付")) {
            tv_replace_order_1.setVisibility(View.VISIBLE);
            tv_replace_order_2.setVisibility(View.VISIBLE);
            tv_replace_order_3.setVisibility(View.VISIBLE);
        } else {
            tv_replace_order_1.setVisibility(View.GONE);
            tv_replace_order_2.setVisibility(View.GONE);
            tv_replace_order_3.setVisibility(View.GONE);
        }
        // Amounts are compared as exact strings, not parsed: discountMoney counts as zero for "0",
        // "0.0" or "0.00", and expressFree for "0" or "0.0". For example, discountMoney "5" with
        // expressFree "0.0" gives the coupon text followed by the free-shipping wording.
        if (!"0".equals(item.discountMoney) && !"0.0".equals(item.discountMoney)&&!"0.00".equals(item.discountMoney)) {
            if (!"0".equals(item.expressFree)&&!"0.0".equals(item.expressFree)) {
                tv_yf.setText("优惠券:-￥" + item.discountMoney + "  运费：￥" + item.expressFree);
            } else {
                tv_yf.setText("优惠券:-￥" + item.discountMoney + "  运费：免运费");
            }
        } else if (!"0".equals(item.expressFree) && !"0.0".equals(item.expressFree)) {
            tv_yf.setText("运费：￥" + item.expressFree);
        } else {
            tv_yf.setText("运费：免运费");
        }
        // Rebuilt on every bind from all goods of all stores in this order; each adviceId equal to
        // "-1" also goes into cancelledAdviceIds.
        adviceIds = new ArrayList<>();
        cancelledAdviceIds = new ArrayList<>();
        for (int i = 0; i < item.goodsList.size(); i++) {
            for (int j = 0; j < item.goodsList.get(i).goods.size(); j++) {
                adviceIds.add(item.goodsList.get(i).goods.get(j).adviceId);
                if ("-1".equals(item.goodsList.get(i).goods.get(j).adviceId)){
                    cancelledAdviceIds.add(item.goodsList.get(i).goods.get(j).adviceId);
                }
            }
        }

        // Prescription buttons are hidden only when every adviceId is "-1". For ids "12", "-1",
        // "-1" the sizes are 2 and 3, so isPrescription is true; an order with no goods gives 0 ==
        // 0 and hides them.
        if (cancelledAdviceIds.size() == adviceIds.size()) {
            isPrescription = false;
            //无需展示
        } else {
            isPrescription = true;
            //展示
        }

        // A recycled tv_time may still carry the timer of the order it showed before; removing and
        // cancelling that timer keeps the old countdown from writing into this card.
        CountDownTextTimer oldTimer = timerMap.remove(tv_time);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        // Only wait, paid, deli and cmpe are handled; for any other status no visibility is set
        // here, so the card keeps the layout defaults or whatever an earlier bind left.
        if ("wait".equals(item.status)) {
            tv_djs.setVisibility(View.VISIBLE);
            tv_yf.setVisibility(View.VISIBLE);
            rl_yz.setVisibility(View.VISIBLE);
            rl_fh.setVisibility(View.GONE);
            tv_look_cfj.setVisibility(View.GONE);
            tv_add_medical.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.VISIBLE);
            rl_fh_new.setVisibility(View.GONE);
            tv_qrsh.setVisibility(View.GONE);
            // A countdown of 0 means the payment time is over: the timer view is hidden, and
            // tv_update stays visible but disabled.
            if (item.countdown == 0) {
                tv_djs.setText("支付已超时");
                tv_time.setVisibility(View.GONE);
                tv_update.setEnabled(false);
            } else {
                // Otherwise the countdown starts from countdown minus ops; an order with countdown
                // 600 bound after 45 ticks starts at 555 seconds.
                tv_djs.setText("倒计时：");
                tv_update.setEnabled(true);
                tv_time.setVisibility(View.VISIBLE);
                //倒计时
                startCountdown(item.countdown - ops, tv_time);
            }
        } else if ("paid".equals(item.status)) {
            // Paid: the waiting message and fee line show, the payment buttons are hidden, and the
            // prescription button follows isPrescription.
            tv_djs.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            tv_djs.setText("请耐心等待药房发货");
            tv_yf.setVisibility(View.VISIBLE);
            rl_yz.setVisibility(View.VISIBLE);
            rl_fh.setVisibility(View.GONE);
            tv_qrsh.setVisibility(View.GONE);
            if (isPrescription) {
                tv_look_cfj.setVisibility(View.VISIBLE);
            } else {
                tv_look_cfj.setVisibility(View.GONE);
            }
            tv_add_medical.setVisibility(View.GONE);
            tv_update.setVisibility(View.GONE);
            rl_fh_new.setVisibility(View.GONE);
        } else if ("deli".equals(item.status)) {
            // Shipped: the fee area gives way to the rl_fh button row with prescription, logistics
            // and receipt buttons, and tv_look_cfj also follows isPrescription.
            tv_djs.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            tv_yf.setVisibility(View.GONE);
            rl_yz.setVisibility(View.GONE);
            rl_fh.setVisibility(View.VISIBLE);
            rl_fh_new.setVisibility(View.GONE);
            if (isPrescription) {
                tv_cfj.setVisibility(View.VISIBLE);
            } else {
                tv_cfj.setVisibility(View.GONE);
            }
            tv_cfj.setText("查看处方笺");
            tv_wl_xq.setVisibility(View.VISIBLE);
            tv_wl_xq.setText("物流详情");
            tv_qrsh.setVisibility(View.VISIBLE);
            tv_qrsh.setText("确认收货");
            tv_qrsh.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yz_xg_concer));
            tv_qrsh.setTextColor(mContext.getResources().getColor(R.color.color_apply));
            if (isPrescription) {
                tv_look_cfj.setVisibility(View.VISIBLE);
            } else {
                tv_look_cfj.setVisibility(View.GONE);
            }
        } else if ("cmpe".equals(item.status)) {
            // Completed: rl_fh_new takes the place of rl_fh and has its own prescription and
            // logistics buttons.
            tv_djs.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            tv_yf.setVisibility(View.GONE);
            rl_yz.setVisibility(View.GONE);
            rl_fh_new.setVisibility(View.VISIBLE);
            rl_fh.setVisibility(View.GONE);
            if (isPrescription) {
                tv_cfj_new.setVisibility(View.VISIBLE);
            } else {
                tv_cfj_new.setVisibility(View.GONE);
            }
            tv_cfj_new.setText("查看处方笺");
            tv_wl_xq_new.setVisibility(View.VISIBLE);
            tv_wl_xq_new.setText("物流详情");
            // A completed order is deleted through tv_qrsh (the activity's cmpe branch).
            tv_qrsh.setVisibility(View.VISIBLE);
            tv_qrsh.setText("删除订单");
        }

        // Listeners are set again on every bind, replacing those of the previous order shown in
        // this recycled card; tv_add_medical reports onCancelOrderClick.
        helper.getView(R.id.tv_add_medical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelOrderClick(v, helper.getLayoutPosition());
                }
            }
        });

        // tv_update reports onPayClick.
        helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayClick(v, helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.tv_look_cfj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLookPrescriptionClick(v, helper.getLayoutPosition());
                }
            }
        });

        // tv_cfj and tv_cfj_new both report onPrescriptionClick, and tv_wl_xq and tv_wl_xq_new
        // both report onLogisticsClick, so the listener gets the same callback from the deli and
        // cmpe rows.
        helper.getView(R.id.tv_cfj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrescriptionClick(v, helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.tv_wl_xq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogisticsClick(v, helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.tv_cfj_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrescriptionClick(v, helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.tv_wl_xq_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogisticsClick(v, helper.getLayoutPosition());
                }
            }
        });

        // The same callback fires under both the deli and the cmpe label of this button.
        helper.getView(R.id.tv_qrsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmReceiptClick(v, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * A Handler built without a Looper argument binds to the Looper of the thread that creates the
     * adapter, so ops++ runs on that thread and not on the ticker thread.
     */
    @SuppressLint("HandlerLeak")
    final Handler tick = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each message from the ticker adds one second; messages with any other what
                    // value only reach the superclass.
                    ops++;
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Scratch lists shared across binds; their contents describe only the card bound last.
     */
    private List<String> adviceIds;
    private List<String> cancelledAdviceIds;
}
