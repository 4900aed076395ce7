/*
 * Binds a sectioned list of appointments: each row shows date, time, consultation type, doctor and
 * a layout that depends on status, and each section header shows the year only when it differs
 * from the current one. A background thread posts a message every second to tickHandler, which
 * increments elapsedSeconds on the thread that built the adapter. Rows bound later start their
 * countdown from the server countdown minus elapsedSeconds. Countdown timers live in timerMap,
 * keyed by the minutes TextView, so rebinding a recycled row cancels its old timer first.
 * cancelAllCountdowns stops the thread and every timer.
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
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointSection;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointStatusEnum;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.ScheduleTypeEnum;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.CountDownTextTimer;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 我的预约列表适配器
 */
public class AppointmentAdapter extends BaseSectionQuickAdapter<AppointSection, BaseViewHolder> {
    /**
     * Field initializers, including tickHandler, run after super() and before this body. The
     * handler therefore exists by the time the new thread posts its first tick, one second after
     * start.
     */
    public AppointmentAdapter(int layoutResId, int sectionHeadResId, List<AppointSection> data) {
        super(layoutResId, sectionHeadResId, data);

        if (tickThread == null) {
            tickThread = new Thread(new TickRunnable());
            tickThread.start();
        }
    }

    /**
     * Seconds counted by tickHandler since construction, changed only on the handler's thread. It
     * is subtracted from each row's countdown at bind time: countdown 900 bound after 30 ticks
     * starts the timer at 870 seconds.
     */
    public int elapsedSeconds = 0;
    /**
     * Holds the most recently created timer; cancellation walks timerMap, not this field.
     */
    private CountDownTextTimer currentTimer;
    /**
     * Live timers keyed by the minutes TextView that displays them. Views are reused, so a key
     * stands for a screen slot rather than an appointment. That is why convert clears the entries
     * for its own views before binding.
     */
    private Map<TextView, CountDownTextTimer> timerMap = new HashMap<>();

    /**
     * Replaces any timer already tied to minTv, then starts one of totalSeconds × 1000 ms that
     * ticks every 1000 ms, so 870 s becomes 870000 ms. The listener reads timeoutListener when it
     * fires, so a listener set after binding still gets the call.
     */
    private void startCountdown(int totalSeconds, TextView minTv, TextView secTv) {

        CountDownTextTimer timer = timerMap.get(minTv);
        if (timer != null) {
            timer.cancel();
        }

        currentTimer = new CountDownTextTimer(minTv, secTv, totalSeconds * 1000, 1000, "Pay");
        currentTimer.start();

        timerMap.put(minTv, currentTimer); // 存储到 map 中

        currentTimer.setListener(() -> {
            if (timeoutListener != null) {
                timeoutListener.onTimeout(); // 调用超时通知
            }
        });
    }

    /**
     * Stops the ticker thread. An exception from one cancel is swallowed so the remaining timers
     * are still cancelled. The map is emptied afterwards.
     */
    public void cancelAllCountdowns() {
        // The loop ends when the interrupt arrives during sleep. An interrupt that lands between
        // sleeps stays flagged and makes the next sleep throw at once. After this, elapsedSeconds
        // no longer advances, and nothing in this class starts the thread again.
        tickThread.interrupt();
        for (Map.Entry<TextView, CountDownTextTimer> entry : timerMap.entrySet()) {
            try {
                entry.getValue().cancel(); // 取消每个计时器
            } catch (Exception ignored) {
            }
        }
        timerMap.clear(); // 清空 Map
    }

    /**
     * Binding looks up the views, cancels timers left on this holder's two minute views, fills the
     * common fields, then picks one status branch for visibility, colors and backgrounds. A status
     * that matches no branch changes none of those views, so they keep what the previous binding
     * set.
     */
    @Override
    protected void convert(BaseViewHolder helper, AppointSection item) {
        ImageView docHead = helper.getView(R.id.iv_head);
        TextView tvStatus = helper.getView(R.id.tv_status);
        ImageView typeIv = helper.getView(R.id.iv_type);
        LinearLayout ll_wait_pay = helper.getView(R.id.ll_wait_pay);
        TextView tv_old = helper.getView(R.id.tv_old);
        TextView tv_minutes = helper.getView(R.id.tv_minutes);
        TextView tv_seconds = helper.getView(R.id.tv_seconds);
        ConstraintLayout cl_time = helper.getView(R.id.cl_time);
        TextView tv_sp_seconds = helper.getView(R.id.tv_sp_seconds);
        TextView tv_sp_minutes = helper.getView(R.id.tv_sp_minutes);
        TextView to_pay = helper.getView(R.id.to_pay);
        // Both minute views are cleared because a row bound with one countdown style may be
        // rebound with the other. Leaving either entry would keep an old timer writing into reused
        // views.
        CountDownTextTimer oldTimer = timerMap.remove(tv_minutes);
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        oldTimer = timerMap.remove(tv_sp_minutes);
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        helper.setText(R.id.tv_date, CommonUtils.getMonth(item.t.scheduleDate) + "月" + CommonUtils.getDayOfMonth(item.t.scheduleDate) + "日");
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_pay_layout);
        View line = helper.getView(R.id.line);
        // This call replaces the text set above. It takes characters 5–6 and 8–9 of scheduleDate,
        // so it expects a zero-padded yyyy-MM-dd layout; a string shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date, item.t.scheduleDate.substring(5, 7) + "月" + item.t.scheduleDate.substring(8, 10) + "日");
        helper.setText(R.id.tv_time, item.t.scheduleTimeStart);
        // Any scheduleType other than "voice", including null, is shown as a video consultation.
        if ("voice".equals(item.t.scheduleType)) {
            helper.setText(R.id.order_type, "语音问诊");
            typeIv.setImageResource(R.drawable.icon_type_phone);
        } else {
            helper.setText(R.id.order_type, "视频问诊");
            typeIv.setImageResource(R.drawable.icon_type_video);
        }
        Glide.with(mContext).load(item.t.doctorPhotoUrl).into(docHead);
        helper.setText(R.id.tv_name, item.t.doctorName + "·" + item.t.departmentName);

        //未支付
        if (AppointStatusEnum.NOPD.getCode().equals(item.t.status)) {
            tvStatus.setText(AppointStatusEnum.NOPD.getMessage());
            ll_wait_pay.setVisibility(View.VISIBLE);
            tv_old.setVisibility(View.VISIBLE);
            tv_old.setText("¥" + CommonUtils.toIntString(item.t.price));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            tv_old.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));

            // Unpaid rows count down in tv_minutes/tv_seconds inside ll_wait_pay. The value
            // shrinks by one for every tick the adapter has seen, so a row scrolled back into view
            // resumes near where it was instead of restarting.
            startCountdown(item.t.countdown - elapsedSeconds, tv_minutes, tv_seconds);


            cl_time.setVisibility(View.GONE);
            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));

        } else if (AppointStatusEnum.WAIT.getCode().equals(item.t.status) && item.t.countdown > (60 * 60)) {

            //待就诊
            tvStatus.setText(AppointStatusEnum.WAIT.getMessage());
            // This branch takes waiting rows with more than an hour (3600 s) left. Waiting rows
            // with an hour or less fall through to the later branch, which shows the visit countdown.
            ll_wait_pay.setVisibility(View.GONE);
            // The price is shown only when deductionType matches the SIMPLE code; any other value
            // hides it.
            if (ScheduleTypeEnum.SIMPLE.getCode().equals(item.t.deductionType)) {

                tv_old.setVisibility(View.VISIBLE);
                tv_old.setText("¥" + CommonUtils.toIntString(item.t.price));
                tv_old.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            } else {
                tv_old.setVisibility(View.GONE);
            }
            cl_time.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            if (item.t.countdown < 0) {
                ll_wait_pay.setVisibility(View.GONE);
                tv_old.setVisibility(View.GONE);
                tvStatus.setText("已超时");
                cl_time.setVisibility(View.GONE);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }

            //未就诊
        } else if (AppointStatusEnum.NOATD.getCode().equals(item.t.status)) {
            tvStatus.setText(AppointStatusEnum.NOATD.getMessage());
            ll_wait_pay.setVisibility(View.GONE);
            if (ScheduleTypeEnum.SIMPLE.getCode().equals(item.t.deductionType)) {

                tv_old.setVisibility(View.VISIBLE);
                tv_old.setText("¥" + CommonUtils.toIntString(item.t.price));
                tv_old.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            } else {
                tv_old.setVisibility(View.GONE);

            }
            cl_time.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));


            // A negative countdown turns the not-attended row into a timed-out one: the price is
            // hidden and the status text turns red.
            if (item.t.countdown < 0) {
                ll_wait_pay.setVisibility(View.GONE);
                tv_old.setVisibility(View.GONE);
                tvStatus.setText("已超时");
                cl_time.setVisibility(View.GONE);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }

            //取消预约
        } else if (AppointStatusEnum.CNCE.getCode().equals(item.t.status)) {
            // Cancelled and refunded rows use the grey palette and white background, and hide the
            // price, the payment block and the timer.
            tvStatus.setText(AppointStatusEnum.CNCE.getMessage());
            ll_wait_pay.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            cl_time.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));

            //退款
        } else if (AppointStatusEnum.REFE.getCode().equals(item.t.status)) {
            tvStatus.setText(AppointStatusEnum.REFE.getMessage());
            ll_wait_pay.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            cl_time.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));

            //待就诊
        } else if (item.t.countdown <= (60 * 60) && AppointStatusEnum.WAIT.getCode().equals(item.t.status)) {
            // Waiting rows with at most 3600 seconds left: the countdown in cl_time replaces the
            // status text.
            ll_wait_pay.setVisibility(View.GONE);
            tv_old.setVisibility(View.GONE);
            cl_time.setVisibility(View.VISIBLE);
            tvStatus.setText("");

            // Uses the second pair of views inside cl_time, so this timer is stored under
            // tv_sp_minutes, a key separate from the unpaid-row timer.
            startCountdown(item.t.countdown - elapsedSeconds, tv_sp_minutes, tv_sp_seconds);

            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            // A negative countdown hides cl_time again and shows the red timeout text. The timer
            // started above stays in timerMap until the row is rebound or cancelAllCountdowns
            // runs.
            if (item.t.countdown < 0) {
                ll_wait_pay.setVisibility(View.GONE);
                tv_old.setVisibility(View.GONE);
                tvStatus.setText("已超时");
                cl_time.setVisibility(View.GONE);
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        } else if (AppointStatusEnum.CMPE.getCode().equals(item.t.status)) {

            // Completed rows get the grey palette; the status text and its color are set twice
            // with the same values.
            tvStatus.setText(AppointStatusEnum.CMPE.getMessage());
            ll_wait_pay.setVisibility(View.GONE);

            cl_time.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));


            tvStatus.setText(AppointStatusEnum.CMPE.getMessage());
            tv_old.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));

        }
       // Set on every bind; the listener reads the holder's layout position at click time. That
       // position counts section header rows as well as appointment rows.
       to_pay.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (clickListener != null) {
                           clickListener.onItemClick(v, helper.getLayoutPosition());
                       }
                   }
               });

    }

    /**
     * Compares the header's year with the current calendar year as decimal strings. Equal years
     * hide tv_header; otherwise it shows the year followed by 年.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, AppointSection item) {
        int year = CommonUtils.getYear(item.header);
        String year1 = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        String year2 = "" + year;
        if (year1.equals(year2)) {
            helper.getView(R.id.tv_header).setVisibility(View.GONE);
        } else {

            helper.getView(R.id.tv_header).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_header, year + "年");
        }
    }




    /**
     * Receives taps on to_pay; while null, taps are ignored.
     */
    public AppointmentAdapter.AppointClickListener clickListener;

    public void setOnItemClickListener(AppointmentAdapter.AppointClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * One listener shared by all rows, called whenever any running countdown timer reports its
     * end.
     */
    TimeoutListener timeoutListener;

    public interface TimeoutListener {
        void onTimeout();
    }

    public void setOnTimeoutListener(TimeoutListener listener) {
        this.timeoutListener = listener;
    }

    /**
     * View点击回调接口类
     */
    public interface AppointClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Posts one message per second to tickHandler until interrupted. An interrupt during sleep
     * ends the loop; any other exception is swallowed and the loop continues.
     */
    public class TickRunnable implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    // Sleeping before posting means the first tick arrives one second after start.
                    Thread.sleep(1000);

                    Message msg = new Message();
                    msg.what = 1;
                    tickHandler.sendMessage(msg);

                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter.
     * elapsedSeconds is therefore changed only there, even though the ticks come from tickThread.
     */
    final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ++elapsedSeconds; // 增加流逝的秒数
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Created and started in the constructor; cancelAllCountdowns interrupts it.
     */
    public Thread tickThread;
}
