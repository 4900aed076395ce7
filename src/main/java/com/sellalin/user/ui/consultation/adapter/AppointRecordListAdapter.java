/*
 * Binds appointment records grouped under year headers and runs live countdowns for unpaid visits
 * and visits that are due soon. A background thread posts a message every second to handler, which
 * raises recLen. convert subtracts recLen from the item's countdown when it starts a
 * LoanCountDownTimerUtils timer. Timers are kept in leftTimeMap, keyed by the row's minutes
 * TextView, so rebinding a recycled row cancels its old timer before a new one starts. A finished
 * timer calls UpdateListListnenr.onUpdate. cancelAllTimers stops every timer and the ticker
 * thread, and a later bind starts the thread again.
 */
package com.sellalin.user.ui.consultation.adapter;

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
import com.sellalin.user.utils.LoanCountDownTimerUtils;
import com.sellalin.user.utils.Tools;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppointRecordListAdapter extends BaseSectionQuickAdapter<AppointSection, BaseViewHolder> {


    /**
     * Ticks counted by handler since the first ticker thread started. Nothing here resets it,
     * including when the thread is restarted, so every countdown is reduced by the total seconds
     * counted so far.
     */
    public int recLen = 0;//计数
    /**
     * At most one running timer per TextView key. A row has two possible keys, tvMinutes for the
     * payment timer and tvSpMinutes for the visit timer.
     */
    private Map<TextView, LoanCountDownTimerUtils> leftTimeMap = new HashMap<>();
    /**
     * Holds only the most recently started timer; per-row timers are tracked in leftTimeMap.
     */
    private LoanCountDownTimerUtils mLoanTimer;
    // 每收到一次消息计数加一
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is counted, which is the code MyThread sends. The no-argument Handler
            // runs this on the Looper of the thread that built the adapter, so the adapter must be
            // created on a Looper thread.
            if (msg.what == 1) {
                recLen++;
            }
            super.handleMessage(msg);
        }
    };

    //  定义并且启动线程
    public Thread thread;
    /**
     * Notified when a row's to_pay view is tapped.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * RecyclerView的Item点击的监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onPayClick(View view, int position);
    }
    /**
     * Starts the one-second ticker as soon as the adapter is built, so recLen counts from
     * construction.
     */
    public AppointRecordListAdapter(int layoutResId, int sectionHeadResId, List<AppointSection> data) {
        super(layoutResId, sectionHeadResId, data);
        if (thread == null) {
            thread = new Thread(new MyThread());
            thread.start();
        }
    }


    /**
     * Called when any row's countdown timer reports that it has finished.
     */
    UpdateListListnenr updateListListnenr;

    public interface UpdateListListnenr {
        void onUpdate();
    }

    public void setOnUpdateListnenr(UpdateListListnenr listListnenr) {
        this.updateListListnenr = listListnenr;
    }


    @Override
    protected void convert(BaseViewHolder helper, AppointSection item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvStatus = helper.getView(R.id.tv_status);
        ImageView ivType = helper.getView(R.id.iv_type);
        LinearLayout llWaitPay = helper.getView(R.id.ll_wait_pay);
        TextView tvOld = helper.getView(R.id.tv_old);
        TextView tvMinutes = helper.getView(R.id.tv_minutes);
        TextView tvSeconds = helper.getView(R.id.tv_seconds);
        ConstraintLayout clTime = helper.getView(R.id.cl_time);
        TextView tvSpSeconds = helper.getView(R.id.tv_sp_seconds);
        TextView tvSpMinutes = helper.getView(R.id.tv_sp_minutes);
        ConstraintLayout clPayLayout = helper.getView(R.id.cl_pay_layout);
        View line = helper.getView(R.id.line);
        TextView toPay = helper.getView(R.id.to_pay);
        // A recycled holder may still have a timer writing into these views from the item it
        // showed before. Cancelling both first stops that old countdown from overwriting this
        // item's time.
        cancelTimer(tvMinutes);
        cancelTimer(tvSpMinutes);
        // Restarts the ticker if cancelAllTimers interrupted it or it has ended, so recLen keeps
        // advancing while rows are bound.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(new MyThread());
            thread.start();
        }
        //10月30日
        helper.setText(R.id.tv_date, Tools.getMonth(item.t.scheduleDate)+"月"+Tools.getDay((item.t.scheduleDate))+"日");
        // scheduleDate must be at least 10 characters long in yyyy-MM-dd form. Month and day keep
        // their leading zeros, so "yyyy-03-07" shows 03月07日.
        helper.setText(R.id.tv_date, (item.t.scheduleDate).substring(5,7)+"月"+(item.t.scheduleDate).substring(8,10)+"日");
        helper.setText(R.id.tv_time, item.t.scheduleTimeStart);
        // Any scheduleType other than "voice", including null, is shown as a video visit.
        if ("voice".equals(item.t.scheduleType) ){
            helper.setText(R.id.order_type,"语音问诊");
            ivType.setImageResource(R.drawable.icon_type_phone);
        }else {
            helper.setText(R.id.order_type,"视频问诊");
            ivType.setImageResource(R.drawable.icon_type_video);
        }
        Glide.with(mContext).load(item.t.doctorPhotoUrl).into(ivHead);
        helper.setText(R.id.tv_name,item.t.doctorName+"·"+item.t.departmentName);
        //待支付
        if (AppointStatusEnum.NOPD.getCode().equals(item.t.status)) {
            tvStatus.setText(AppointStatusEnum.NOPD.getMessage());
            llWaitPay.setVisibility(View.VISIBLE);
            tvOld.setVisibility(View.VISIBLE);
            tvOld.setText("¥"+Tools.StringToInteger(item.t.price));

            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F ));
            tvOld.setTextColor(mContext.getResources().getColor(R.color.color_069A7F ));

            // Example: with countdown 900 and recLen 30, the payment timer starts at 870 s in
            // tvMinutes/tvSeconds.
            setRemainTimeByStatus( (item.t.countdown-recLen), tvMinutes, tvSeconds);
            clTime.setVisibility(View.GONE);
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
        }else if (  AppointStatusEnum.WAIT.getCode().equals(item.t.status) && item.t.countdown >3600){//待就诊
            tvStatus.setText(AppointStatusEnum.WAIT.getMessage());
            llWaitPay.setVisibility(View.GONE);
            // The price is shown only when deductionType equals the SIMPLE code.
            if ( ScheduleTypeEnum.SIMPLE.getCode().equals(item.t.deductionType)){
                tvOld.setVisibility(View.VISIBLE);
                tvOld.setText("¥"+Tools.StringToInteger(item.t.price));
                tvOld.setTextColor(mContext.getResources().getColor(R.color.color_069A7F ));
            }else {
                tvOld.setVisibility(View.GONE);
            }
            clTime.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F ));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            if (item.t.countdown < 0){//超时
                llWaitPay.setVisibility(View.GONE);
                tvOld.setVisibility(View.GONE);
                tvStatus.setText("已超时");

                clTime.setVisibility(View.GONE);

                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C ));
                clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        }else if (   AppointStatusEnum.NOATD.getCode().equals(item.t.status)){
            // NOATD is styled like the waiting state: price shown for SIMPLE deduction, and the
            // red overdue label when countdown is negative.
            tvStatus.setText(AppointStatusEnum.NOATD.getMessage());
            llWaitPay.setVisibility(View.GONE);
            if ( ScheduleTypeEnum.SIMPLE.getCode().equals(item.t.deductionType)){
                tvOld.setVisibility(View.VISIBLE);
                tvOld.setText("¥"+Tools.StringToInteger(item.t.price));
                tvOld.setTextColor(mContext.getResources().getColor(R.color.color_069A7F ));
            }else {
                tvOld.setVisibility(View.GONE);
            }
            clTime.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F ));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            if (item.t.countdown < 0){//超时
                llWaitPay.setVisibility(View.GONE);
                tvOld.setVisibility(View.GONE);
                tvStatus.setText("已超时");

                clTime.setVisibility(View.GONE);

                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C ));
                clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }

        }else if (   AppointStatusEnum.CNCE.getCode().equals(item.t.status)){//已取消
            tvStatus.setText(AppointStatusEnum.CNCE.getMessage());
            llWaitPay.setVisibility(View.GONE);
            tvOld.setVisibility(View.GONE);
            clTime.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666 ));
            // CNCE, REFE and CMPE rows use the white header shape and the grey divider, and hide
            // the price and both timers.
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));
        }else if (   AppointStatusEnum.REFE.getCode().equals(item.t.status)){
            tvStatus.setText(AppointStatusEnum.REFE.getMessage());
            llWaitPay.setVisibility(View.GONE);
            tvOld.setVisibility(View.GONE);
            clTime.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666 ));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));
        }else if (item.t.countdown <= 3600 && AppointStatusEnum.WAIT.getCode().equals(item.t.status)){//待就诊
            llWaitPay.setVisibility(View.GONE);
            tvOld.setVisibility(View.GONE);
            clTime.setVisibility(View.VISIBLE);

            tvStatus.setText("");
            // A negative countdown starts no timer; the block below then hides clTime and shows
            // the overdue label in red.
            if (item.t.countdown >= 0) {
                setRemainTimeByStatus( (item.t.countdown-recLen), tvSpMinutes, tvSpSeconds);
            }
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            if (item.t.countdown < 0){//超时
                llWaitPay.setVisibility(View.GONE);
                tvOld.setVisibility(View.GONE);
                tvStatus.setText("已超时");
                clTime.setVisibility(View.GONE);

                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C ));
                clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line.setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        }else if(AppointStatusEnum.CMPE.getCode().equals(item.t.status)) {//已完结
            tvStatus.setText(AppointStatusEnum.CMPE.getMessage());
            llWaitPay.setVisibility(View.GONE);
            clTime.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666 ));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line.setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));
            tvStatus.setText(AppointStatusEnum.CMPE.getMessage());
            tvOld.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666 ));

        }
        // The listener receives the layout position read at tap time, not at bind time.
        toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener){
                    mOnItemClickListener.onPayClick(v,helper.getLayoutPosition());
                }

            }
        });
    }


    @Override
    protected void convertHead(BaseViewHolder helper, AppointSection item) {
        // Headers for the current year show no text; other years show the header value followed by
        // 年. The header is turned into a string before comparing, so the check works whether it
        // holds text or a number.
        if (String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).equals(item.header+"")){
            helper.getView(R.id.tv_header).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_header).setVisibility(View.VISIBLE);
            // 设置数据
            helper.setText(R.id.tv_header, item.header+"年");
        }

    }

    public class MyThread implements Runnable {
        @Override
        public void run() {
            // Posts one message per second until interrupted. An interrupt during sleep ends the
            // thread; one that arrives between sleeps makes the next sleep throw at once, so an
            // interrupt always stops the loop. Other exceptions are ignored and the loop
            // continues.
            while (true) {
                try {
                    Thread.sleep(1000);  // 线程休眠1s
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                }
            }

        }
    }


    /**
     * Removes the timer keyed by this TextView and cancels it if one exists, so the map no longer
     * holds the view.
     */
    private void cancelTimer(TextView tvMinutes) {
        LoanCountDownTimerUtils old = leftTimeMap.remove(tvMinutes);
        if (old != null) {
            old.cancel();
        }
    }

    /**
     * remainTime is in seconds and is multiplied by 1000 in int arithmetic, so it must stay below
     * 2,147,484 to avoid overflow. Any timer already keyed to tvMinutes is cancelled before the
     * new one replaces it in the map, so one TextView never has two timers running.
     */
    private void setRemainTimeByStatus(int remainTime, TextView tvMinutes, TextView tvSeconds) {

        LoanCountDownTimerUtils countDownTimerUtils = leftTimeMap.get(tvMinutes);
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();//取消之前的
        }

        mLoanTimer = new LoanCountDownTimerUtils(tvMinutes, tvSeconds, remainTime * 1000, 1000L, "Pay");
        mLoanTimer.start();
        leftTimeMap.put(tvMinutes, mLoanTimer);

        //倒计时结束回调
        mLoanTimer.setOnFinsihListener(new LoanCountDownTimerUtils.OnFinsihListener() {
            @Override
            public void onFinsh() {
                // The listener field is read only when the timer ends, so a listener set after
                // binding still gets the call.
                if (updateListListnenr != null) {
                    updateListListnenr.onUpdate();

                }
            }
        });
    }


    /**
     * Cancels every timer started by setRemainTimeByStatus, then empties the map. Exceptions from
     * cancel are ignored so the loop still reaches the rest. The ticker thread is interrupted; the
     * next bind starts a new one.
     */
    public void cancelAllTimers() {
        Iterator iter = leftTimeMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            try {
                ((LoanCountDownTimerUtils) entry.getValue()).cancel();
            } catch (Exception e) {

            }
        }
        leftTimeMap.clear();
        if (thread != null) {
            thread.interrupt();
        }
    }
}
