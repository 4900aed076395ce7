/*
 * Renders appointment lists grouped into year sections. Each row shows the schedule date and time,
 * the consultation kind, the doctor photo and name, and a status area whose text, colours, price
 * and countdown depend on the status and on the seconds left. Countdowns run as CountDownTextTimer
 * instances kept in a map keyed by the TextView they draw into, so a recycled row cancels its old
 * timer before a new one starts. A background thread posts a message every second to a Handler
 * that increments elapsedSeconds, and each new countdown subtracts that count from the item's
 * stored seconds. Finished timers report to one shared listener, a pay tap reports its row
 * position, and cancelAllTimers stops the ticker and every timer.
 */
package com.sellalin.user.adapter2;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.util.CountDownTextTimer;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointSection;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointStatusEnum;
import com.sellalin.user.ui.consultation.myappointment.appointbean.ScheduleTypeEnum;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointAdapter extends BaseSectionQuickAdapter<AppointSection, BaseViewHolder> {
    public AppointAdapter(int layoutResId, int sectionHeadResId, List<AppointSection> data) {
        super(layoutResId, sectionHeadResId, data);
        // tickThread has no initializer, and field initializers run before this body, so it is
        // null here and every adapter instance starts its own ticker thread. That thread runs
        // until cancelAllTimers interrupts it.
        if(tickThread == null){
            tickThread = new Thread(new CountdownTicker());
            tickThread.start();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, AppointSection item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView tv_type = helper.getView(R.id.iv_type);
        LinearLayout ll_wait_pay = helper.getView(R.id.ll_wait_pay);
        TextView tv_old = helper.getView(R.id.tv_old);
        TextView tv_minutes = helper.getView(R.id.tv_minutes);
        TextView tv_seconds = helper.getView(R.id.tv_seconds);
        ConstraintLayout cl_time = helper.getView(R.id.cl_time);
        TextView tv_sp_seconds = helper.getView(R.id.tv_sp_seconds);
        TextView tv_sp_minutes = helper.getView(R.id.tv_sp_minutes);
        ConstraintLayout cl_pay_layout = helper.getView(R.id.cl_pay_layout);
        View line = helper.getView(R.id.line);
        TextView to_pay = helper.getView(R.id.to_pay);
        // Views are recycled, so these TextViews may still drive a timer from the row bound here
        // before. Removing and cancelling both keys (the wait-pay minutes view and the
        // countdown-panel minutes view) stops that old countdown whichever branch runs below.
        CountDownTextTimer oldTimer = timerMap.remove(tv_minutes);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        oldTimer = timerMap.remove(tv_sp_minutes);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        helper.setText(R.id.tv_date, CommonUtils.getMonth(item.t.scheduleDate) + "月" + CommonUtils.getDayOfMonth(item.t.scheduleDate) + "日");
        // Takes the month from characters 5–6 and the day from characters 8–9 of scheduleDate, so
        // a value shaped like yyyy-MM-dd gives a zero-padded month and day. A string shorter than
        // 10 characters makes substring throw StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date, item.t.scheduleDate.substring(5, 7) + "月" + item.t.scheduleDate.substring(8, 10) + "日");
        helper.setText(R.id.tv_time, item.t.scheduleTimeStart);
        // Any scheduleType other than exactly "voice", including null, is shown as a video
        // consultation with the video icon.
        if ("voice".equals(item.t.scheduleType)) {
            helper.setText(R.id.order_type,"语音问诊");
            tv_type.setImageResource(R.drawable.icon_type_phone);
        }else{
            helper.setText(R.id.order_type,"视频问诊");
            tv_type.setImageResource(R.drawable.icon_type_video);
        }
        Glide.with(mContext).load(item.t.doctorPhotoUrl).into(iv_head);
        helper.setText(R.id.tv_name, item.t.doctorName + "·" + item.t.departmentName);
        // Branches are tested in order and the first match wins. WAIT is split by countdown: more
        // than 3600 seconds shows the status text here, while 3600 or fewer, including negative
        // values, falls through to the timer-panel branch further down. A status matching no
        // branch leaves visibility, text and colours as the recycled row last had them.
        if (AppointStatusEnum.NOPD.getCode().equals(item.t.status)) {
            tv_status.setText(AppointStatusEnum.NOPD.getMessage());
            ll_wait_pay.setVisibility(View.VISIBLE);
            tv_old.setVisibility(View.VISIBLE);
            tv_old.setText("¥" + CommonUtils.toIntString(item.t.price));
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            tv_old.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            // Unpaid rows count down in the wait-pay area. The remaining seconds are the item's
            // countdown minus the ticks since the ticker started: countdown 900 with
            // elapsedSeconds 120 starts the timer at 780 s.
            startCountdown(item.t.countdown - elapsedSeconds, tv_minutes, tv_seconds);
            cl_time.setVisibility(View.GONE);
            cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
        } else if (AppointStatusEnum.WAIT.getCode().equals(item.t.status) && item.t.countdown > 60 * 60) {
            tv_status.setText(AppointStatusEnum.WAIT.getMessage());
            ll_wait_pay.setVisibility(View.GONE);
            if (ScheduleTypeEnum.SIMPLE.getCode().equals(item.t.deductionType)) {
                tv_old.setVisibility(View.VISIBLE);
                tv_old.setText("¥" + CommonUtils.toIntString(item.t.price));
                tv_old.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            } else {
                tv_old.setVisibility(View.GONE);
            }
            cl_time.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            if (item.t.countdown < 0) {
                ll_wait_pay.setVisibility(View.GONE);
                tv_old.setVisibility(View.GONE);
                tv_status.setText("已超时");
                cl_time.setVisibility(View.GONE);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        } else if (AppointStatusEnum.NOATD.getCode().equals(item.t.status)) {
            tv_status.setText(AppointStatusEnum.NOATD.getMessage());
            ll_wait_pay.setVisibility(View.GONE);
            if (ScheduleTypeEnum.SIMPLE.getCode().equals(item.t.deductionType)) {
                tv_old.setVisibility(View.VISIBLE);
                tv_old.setText("¥" + CommonUtils.toIntString(item.t.price));
                tv_old.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            } else {
                tv_old.setVisibility(View.GONE);
            }
            cl_time.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            if (item.t.countdown < 0) {
                ll_wait_pay.setVisibility(View.GONE);
                tv_old.setVisibility(View.GONE);
                tv_status.setText("已超时");
                cl_time.setVisibility(View.GONE);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        } else if (AppointStatusEnum.CNCE.getCode().equals(item.t.status)) {//已取消
            tv_status.setText(AppointStatusEnum.CNCE.getMessage());
            ll_wait_pay.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            cl_time.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));
        }else if(AppointStatusEnum.REFE.getCode().equals(item.t.status)){//退款
            tv_status.setText(AppointStatusEnum.REFE.getMessage());
            ll_wait_pay.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            cl_time.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));
        } else if (item.t.countdown <= 60 * 60 && AppointStatusEnum.WAIT.getCode().equals(item.t.status)) {
            ll_wait_pay.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            cl_time.setVisibility(View.VISIBLE);
            tv_status.setText("");
            startCountdown(item.t.countdown - elapsedSeconds, tv_sp_minutes, tv_sp_seconds);
            cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            // A negative stored countdown overrides the panel: it is hidden and a red timed-out
            // label shows instead. The timer started just above stays registered in timerMap.
            if (item.t.countdown < 0) {
                ll_wait_pay.setVisibility(View.GONE);
                tv_old.setVisibility(View.GONE);
                tv_status.setText("已超时");
                cl_time.setVisibility(View.GONE);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        } else if (AppointStatusEnum.CMPE.getCode().equals(item.t.status)) {//已完成
            tv_status.setText(AppointStatusEnum.CMPE.getMessage());
            ll_wait_pay.setVisibility(View.GONE);
            cl_time.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            cl_pay_layout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));

            tv_status.setText(AppointStatusEnum.CMPE.getMessage());
            tv_old.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        // A fresh listener is set on every bind. It reads getLayoutPosition at tap time, so the
        // reported position matches the row's current place even after the holder moved. Nothing
        // happens while clickListener is null.
        to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(v, helper.getLayoutPosition());
            }
        });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AppointSection item) {
        Calendar c = Calendar.getInstance();
        // The year header is hidden for the current calendar year and shown as the year followed
        // by 年 otherwise. Comparing through "" + header works whether header holds a number or a
        // string.
        if (String.valueOf(c.get(Calendar.YEAR)).equals("" + item.header)) {
            helper.getView(R.id.header).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.header).setVisibility(View.VISIBLE);
            helper.setText(R.id.header, item.header + "年");
        }
    }

    /**
     * Holds only the most recently started timer; per-view tracking lives in timerMap.
     */
    private CountDownTextTimer countdownTimer;
    /**
     * Keyed by the TextView a timer draws its minutes into, so each view has at most one entry.
     * Entries are removed in convert and all are cleared in cancelAllTimers.
     */
    private Map<TextView, CountDownTextTimer> timerMap = new HashMap<>();
    /**
     * Seconds ticked since this adapter's ticker started, incremented only by tickHandler. It is
     * public and nothing here resets it, and it stops growing once cancelAllTimers interrupts the
     * ticker.
     */
    public int elapsedSeconds = 0;

    /**
     * remainingTime is in seconds and is turned into milliseconds with int arithmetic, which stays
     * in range only up to 2,147,483 seconds. Any timer already mapped to the same view is
     * cancelled first, and put replaces its entry.
     */
    private void startCountdown(int remainingTime, TextView tv_seconds, TextView tv_millisSeconds) {
        CountDownTextTimer timer = timerMap.get(tv_seconds);

        if (timer != null) {
            timer.cancel();
        }
        countdownTimer = new CountDownTextTimer(tv_seconds, tv_millisSeconds, remainingTime * 1000, 1000, "Pay");
        countdownTimer.start();
        timerMap.put(tv_seconds, countdownTimer);
        // Every timer reports to the same finishListener without row information, so the listener
        // learns only that some countdown ended.
        countdownTimer.setListener(new CountDownTextTimer.OnFinishListener() {
            @Override
            public void onFinished() {
                if (finishListener != null) {
                    finishListener.onCountdownFinished();
                }
            }
        });
    }

    /**
     * Stops the ticker thread, then cancels and forgets every running timer. A failing cancel is
     * swallowed so the rest still get cancelled. Afterwards the next bind starts fresh timers.
     */
    public void cancelAllTimers() {
        // The interrupt ends the ticker (its sleep throws and run returns), and nothing restarts
        // it, so elapsedSeconds stays frozen for countdowns started afterwards.
        tickThread.interrupt();
        for (Map.Entry<TextView, CountDownTextTimer> entry : timerMap.entrySet()) {
            try {
                entry.getValue().cancel();
            } catch (Exception e) {
            }

        }
        timerMap.clear();
    }

    public interface OnCountdownFinishListener {
        void onCountdownFinished();
    }

    OnCountdownFinishListener finishListener;

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.finishListener = listener;
    }

    public interface OnAppointClickListener {
        void onItemClick(View view, int position);
    }

    public OnAppointClickListener clickListener;

    public void setOnItemClickListener(OnAppointClickListener listener) {
        this.clickListener = listener;
    }

    // 每秒累加已过秒数，用于修正倒计时
    final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that built the adapter, so
            // the increment runs there rather than on the ticker thread. Message code 1 is the
            // only one acted on.
            if (msg.what == 1) {
                elapsedSeconds++;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Loops until interrupted: sleep 1 s, then post a tick. Sleep and message delays make
     * elapsedSeconds lag real time slightly. An interrupt during sleep ends the loop; any other
     * exception is swallowed.
     */
    public class CountdownTicker implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    // If an interrupt arrives outside sleep, the flag stays set and the next sleep
                    // throws at once, so the loop still ends within one more iteration.
                    Message message = new Message();
                    message.what = 1;
                    tickHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Set only by the constructor; cancelAllTimers relies on it being non-null.
     */
    public Thread tickThread;
}
