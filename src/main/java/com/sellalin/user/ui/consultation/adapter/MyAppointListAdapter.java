/*
 * Binds a sectioned appointment list. Header rows show the year only when it is not the current
 * one. Item rows show date, time, consultation type, doctor, price and a status-dependent style,
 * and some statuses show a payment countdown. A background thread posts a message every second,
 * and the handler counts these in recLen, so a row bound later subtracts the elapsed seconds from
 * its server countdown before starting its own timer. Timers are kept per minutes TextView in
 * leftTimeMap and cancelled when that view is rebound. cancelAllTimers stops them all and
 * interrupts the ticker, which the next bind restarts, and a finished timer notifies the
 * UpdateListListnenr.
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

public class MyAppointListAdapter
        extends BaseSectionQuickAdapter<AppointSection, BaseViewHolder> {
    /**
     * Receives taps on the pay button; while it is null, taps do nothing.
     */
    public OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Seconds counted since the ticker started, advanced only by the handler. This class never
     * resets it, and it is read only when a row is bound, so timers that are already running are
     * not adjusted.
     */
    public int recLen = 0;
    /**
     * Holds just the most recently started timer; all live timers are tracked in leftTimeMap.
     */
    private LoanCountDownTimerUtils mLoanTimer;
    /**
     * One timer per minutes TextView, so a recycled view's timer from its previous row can be
     * found and cancelled.
     */
    private Map<TextView, LoanCountDownTimerUtils> leftTimeMap = new HashMap<>();
    final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // Only what == 1, which the ticker sends, advances the count; each such message
            // follows one second of sleep in MyThread.
            if (msg.what == 1) {

                recLen++;
            }
            super.handleMessage(msg);
        }
    };
    public Thread thread;
    public MyAppointListAdapter( int layoutResId, int sectionHeadResId, List<AppointSection> data) {
        super( layoutResId, sectionHeadResId, data);
        // thread has no initializer, so a ticker is always started when the adapter is created.
        if (thread==null){
            thread = new Thread(new MyThread());
            thread.start();
        }
    }
    UpdateListListnenr updateListListnenr;
    public void setOnUpdateListnenr(UpdateListListnenr updateListListnenr) {
        this.updateListListnenr = updateListListnenr;
    }
    @Override
    protected void convert(BaseViewHolder helper, AppointSection item) {
        ImageView ivHead= helper.getView(R.id.iv_head);
        TextView tvStatus= helper.getView(R.id.tv_status);
        ImageView ivType= helper.getView(R.id.iv_type);
        LinearLayout llWaitPay= helper.getView(R.id.ll_wait_pay);
        TextView tvOld= helper.getView(R.id.tv_old);
        TextView tvMinutes= helper.getView(R.id.tv_minutes);
        TextView tvSeconds= helper.getView(R.id.tv_seconds);
        ConstraintLayout clTime= helper.getView(R.id.cl_time);
        TextView tv_sp_seconds= helper.getView(R.id.tv_sp_seconds);
        TextView tv_sp_minutes= helper.getView(R.id.tv_sp_minutes);
        TextView topay= helper.getView(R.id.to_pay);
        // Cancels any timer still tied to these recycled views before this row decides whether it
        // needs one; otherwise another row's countdown would keep writing into them.
        cancelTimer(tvMinutes);
        cancelTimer(tv_sp_minutes);
        // Restarts the ticker after cancelAllTimers interrupted it, or after it ended for any
        // other reason.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(new MyThread());
            thread.start();
        }
        helper.setText(R.id.tv_date, Tools.getMonth(item.t.scheduleDate)+"月" +Tools.getDay(item.t.scheduleDate)+"日");
        ConstraintLayout clPayLayout= helper.getView(R.id.cl_pay_layout);
        View line= helper.getView(R.id.line);
        // Overwrites the date set just above. It takes the month from characters 5–6 and the day
        // from characters 8–9, as laid out in yyyy-MM-dd; a value shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date,item.t.scheduleDate.substring(5,7)+"月" +item.t.scheduleDate.substring(8,10)+"日");
        helper.setText(R.id.tv_time,item.t.scheduleTimeStart);
        // Only the exact value "voice" gives the voice label and phone icon; any other value, null
        // included, is shown as video.
        if("voice".equals(item.t.scheduleType)){
            helper.setText(R.id.order_type,"语音问诊");
            ivType.setImageResource(R.drawable.icon_type_phone);
        }else{
            helper.setText(R.id.order_type,"视频问诊");
            ivType.setImageResource(R.drawable.icon_type_video);

        }
        // Glide replaces any earlier load on the same recycled ImageView, so a late photo from the
        // previous row does not stay.
        Glide.with(mContext).load(item.t.doctorPhotoUrl).into(ivHead);
        helper.setText(R.id.tv_name,item.t.doctorName+"·"+item.t.departmentName);
        // Branch order matters. WAIT above 3600 s lands here, and WAIT at or below it falls
        // through to the countdown branch further down. Any status not listed matches no branch,
        // so the recycled views keep what the previous row set.
        if (AppointStatusEnum.NOPD.getCode().equals(item.t.status)){
            tvStatus.setText(AppointStatusEnum.NOPD.getMessage());
            // NOPD is the only status that shows ll_wait_pay, and its countdown runs on
            // tvMinutes/tvSeconds while cl_time stays hidden.
            llWaitPay.setVisibility(View.VISIBLE);

            tvOld.setVisibility(View.VISIBLE);
            tvOld.setText("¥"+Tools.StringToInteger(item.t.price));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            tvOld.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            // The remaining seconds are the server countdown minus the seconds elapsed since the
            // ticker started. Example: countdown 900 with recLen 30 gives 870, so the timer runs
            // for 870000 ms in 1000 ms steps.
            setRemainTimeByStatus(item.t.countdown-recLen,tvMinutes,tvSeconds);
            clTime.setVisibility(View.GONE);
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line. setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
        } else if (AppointStatusEnum.WAIT.getCode().equals(item.t.status)&&item.t.countdown>60*60) {
            tvStatus.setText(AppointStatusEnum.WAIT.getMessage());
            llWaitPay.setVisibility(View.GONE);
            // The price is shown only for the SIMPLE deduction type; otherwise it is hidden.
            if (ScheduleTypeEnum.SIMPLE.getCode().equals(item.t.deductionType)){
                tvOld.setVisibility(View.VISIBLE);
                tvOld.setText("¥"+Tools.StringToInteger(item.t.price));
                tvOld.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            }else{
                tvOld.setVisibility(View.GONE);
            }
            clTime.setVisibility(View.GONE);

            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line. setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            if (item.t.countdown<0){
                llWaitPay.setVisibility(View.GONE);
                tvOld.setVisibility(View.GONE);
                tvStatus.setText("已超时");
                clTime.setVisibility(View.GONE);

                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line. setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        } else if (AppointStatusEnum.NOATD.getCode().equals(item.t.status)){
            tvStatus.setText(AppointStatusEnum.NOATD.getMessage());
            llWaitPay.setVisibility(View.GONE);
            if (ScheduleTypeEnum.SIMPLE.getCode().equals(item.t.deductionType)){
                tvOld.setVisibility(View.VISIBLE);
                tvOld.setText("¥"+Tools.StringToInteger(item.t.price));
                tvOld.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            }else{
                tvOld.setVisibility(View.GONE);
            }
            clTime.setVisibility(View.GONE);

            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_069A7F));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line. setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            // A negative countdown means the time has passed: the payment views and the timer are
            // hidden, and the status turns red with a fixed text.
            if (item.t.countdown<0){
                llWaitPay.setVisibility(View.GONE);
                tvOld.setVisibility(View.GONE);
                tvStatus.setText("已超时");
                clTime.setVisibility(View.GONE);

                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line. setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        }else if (AppointStatusEnum.CNCE.getCode().equals(item.t.status)){
            tvStatus.setText(AppointStatusEnum.CNCE.getMessage());
            llWaitPay.setVisibility(View.GONE);
            tvOld.setVisibility(View.GONE);
            clTime.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line. setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));
        }else if (AppointStatusEnum.REFE.getCode().equals(item.t.status)){
            tvStatus.setText(AppointStatusEnum.REFE.getMessage());
            llWaitPay.setVisibility(View.GONE);
            tvOld.setVisibility(View.GONE);
            clTime.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line. setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));
        }
        else if (item.t.countdown<=60*60 && AppointStatusEnum.WAIT.getCode().equals(item.t.status)){
            // An hour or less of wait, the status text is cleared and cl_time shows the countdown
            // instead; a negative countdown then hides it as timed out.
            llWaitPay.setVisibility(View.GONE);
            tvOld.setVisibility(View.GONE);
            clTime.setVisibility(View.VISIBLE);
            tvStatus.setText("");
            if (item.t.countdown>=0){
                // This countdown uses the cl_time views (tv_sp_minutes/tv_sp_seconds), not the
                // pair used by NOPD rows.
                setRemainTimeByStatus(item.t.countdown-recLen,tv_sp_minutes,tv_sp_seconds);
            }
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
            line. setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            if (item.t.countdown<0){
                llWaitPay.setVisibility(View.GONE);
                tvOld.setVisibility(View.GONE);
                tvStatus.setText("已超时");
                clTime.setVisibility(View.GONE);

                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF5C5C));
                clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_coloraccent_top_8));
                line. setBackground(mContext.getResources().getDrawable(R.color.color_069A7F));
            }
        }else if (AppointStatusEnum.CMPE.getCode().equals(item.t.status)){
            tvStatus.setText(AppointStatusEnum.CMPE.getMessage());
            llWaitPay.setVisibility(View.GONE);
            clTime.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            clPayLayout.setBackground(mContext.getResources().getDrawable(R.drawable.right_colorwhit_top_8));
            line. setBackground(mContext.getResources().getDrawable(R.color.color_CBCBCB));
            tvStatus.setText(AppointStatusEnum.CMPE.getMessage());
            tvOld.setVisibility(View.GONE);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        // Set for every status. It reports the layout position at tap time, and in a section
        // adapter that position also counts header rows.
        topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onPayClick(view, helper.getLayoutPosition());

                }

            }
        });
    }
    //在这里进行头部子项中控件的修改
    @Override
    protected void convertHead(BaseViewHolder helper, AppointSection item) {

        // Tools.getYear parses the header text, and the year label is hidden when it matches the
        // current calendar year, so only other years show "<year>年".
        int year = Tools.getYear(item.header);

        // Both sides are decimal renderings of ints, so this amounts to an int comparison.
        if (String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).equals(year+"")){
            helper.getView(R.id.tv_year).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_year).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_year, year+"年");
        }
    }
    //item中控件的监听
    public interface OnItemClickListener {

        void onPayClick(View view, int position);

    }
    private void cancelTimer(TextView mtv_minuts) {
        // Uses remove, not get, so the map no longer refers to the cancelled timer or to the view.
        LoanCountDownTimerUtils old = leftTimeMap.remove(mtv_minuts);
        if (old != null) {
            old.cancel();
        }
    }
    // 设置剩余支付时间
    private void setRemainTimeByStatus( int remainTime, TextView mtv_minuts, TextView mtv_second) {

        // Usually already removed by cancelTimer at the start of convert; this guard still keeps
        // two timers from writing into one view.
        LoanCountDownTimerUtils utils = leftTimeMap.get(mtv_minuts);
        if (utils != null) {
            utils.cancel();
        }

        // remainTime is in seconds and the timer takes milliseconds, ticking every 1000 ms.
        mLoanTimer = new LoanCountDownTimerUtils(mtv_minuts, mtv_second,  remainTime * 1000, 1000, "Pay");
        mLoanTimer.start();
        leftTimeMap.put(mtv_minuts, mLoanTimer);
        // When the timer finishes, onUpdate is called, which lets the host reload the list and
        // rebind it with fresh countdowns.
        mLoanTimer.setOnFinsihListener(new LoanCountDownTimerUtils.OnFinsihListener() {
            @Override
            public void onFinsh() {
                if (updateListListnenr!=null){
                    updateListListnenr.onUpdate();
                }
            }
        });
    }
    // 当不需要倒计时的时候，均需要手动退出
    public void cancelAllTimers() {
        // A failing cancel does not stop the others, and the map is cleared so later binds start
        // with no tracked timers. The ticker thread is interrupted; recLen keeps its count and
        // the next bind starts a new ticker.
        Iterator<Map.Entry<TextView, LoanCountDownTimerUtils>> iterator = leftTimeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                iterator.next().getValue().cancel();
            } catch (Exception e) {
                continue;
            }
        }
        leftTimeMap.clear();
        if (thread != null) {
            thread.interrupt();
        }
    }
    /**
     * Ticker that feeds the handler once per second. After an interrupt the loop is finished, so a
     * new MyThread has to be started.
     */
    public class MyThread implements Runnable {

        //启动线程后大开始执行run
        public void run() {
            //执行循环
            while(true) {
                // An interrupt ends the loop; until then the ticker keeps sending messages.
                try {
                    //让线程程序停顿1秒钟
                    Thread.sleep(1000);
                    //创建Messgse对象
                    Message message = new Message();
                    //标志是否为执行线程的Message
                    message.what = 1;
                    //向执行线程发送消息
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    // An interrupt during sleep ends the thread; isAlive then returns false, and
                    // convert starts a new one.
                    return;
                } catch (Exception e) {
                }
            }

        }
    }
    /**
     * Called when any row's countdown timer finishes.
     */
    public interface UpdateListListnenr{
        public void onUpdate();
    }



}
