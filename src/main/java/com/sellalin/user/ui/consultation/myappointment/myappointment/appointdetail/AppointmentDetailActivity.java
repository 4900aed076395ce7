/*
 * Shows one appointment or consultation order and lets the user cancel, reschedule, pay, rebook or
 * mark it complete. onResume sends the intent's scheduleId to the presenter, and the result
 * arrives in showDetail. showDetail picks a branch from deductionType, status code and the
 * server's countdown in seconds, then sets texts, icons, visibilities and click listeners. Cancel
 * and complete updates, and the end of a countdown timer, each call loadDetail again, so the page
 * redraws from fresh data. A background thread ticks elapsedSeconds once a second through a
 * main-thread handler, and timers are stored per view so a redraw replaces them instead of
 * stacking.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointStatusEnum;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.ScheduleTypeEnum;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;
import com.sellalin.user.ui.consultation.myappointment.appointment.AppointmentOfTimeActivity;
import com.sellalin.user.ui.consultation.payment.PaymentMethodActivity;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.CountDownTextTimer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约详情页面
 *
 */
public class AppointmentDetailActivity extends BasePresenterActivity<AppointmentDetailPresenter> implements AppointmentDetailContract.AppointmentDetailView {

    @BindView(R.id.iv_head)
    ImageView         ivHead;
    @BindView(R.id.tv_name)
    TextView          tvName;
    @BindView(R.id.tv_old)
    TextView          tvOld;
    @BindView(R.id.tv_order_type)
    TextView          tvOrderType;
    @BindView(R.id.tv_order_pay)
    TextView          tvOrderPay;
    @BindView(R.id.tv_order_no)
    TextView          tvOrderNo;
    @BindView(R.id.tv_pay_time)
    TextView          tvPayTime;
    @BindView(R.id.ll_back)
    LinearLayout      ll_back;
    @BindView(R.id.iv_point3)
    ImageView         ivPoint;
    /**
     * Despite the name, this field is bound to tv_seconds2, the seconds view of the payment
     * countdown. startCountdown receives it as the first view and uses it as the map key for the
     * payment timer.
     */
    @BindView(R.id.tv_seconds2)
    TextView          tvMiddles2;
    @BindView(R.id.tv_minutes2)
    TextView          tvMinutes2;
    @BindView(R.id.tv_end)
    TextView          tvEnd;
    @BindView(R.id.iv_progress4)
    ImageView         ivProgress;
    @BindView(R.id.tv_desc_4)
    TextView          tvDesc;
    @BindView(R.id.tv_over)
    TextView          tvOver;
    @BindView(R.id.iv_progress3)
    ImageView         ivProgress3;
    @BindView(R.id.tv_minutes)
    TextView          tvMinutes;
    /**
     * Despite the name, this field is bound to tv_seconds. The consultation countdown passes it
     * second, after tvMinutes, which is the reverse of the order the payment countdown uses for
     * its pair.
     */
    @BindView(R.id.tv_seconds)
    TextView          tvMiddles;
    @BindView(R.id.iv_order_type)
    ImageView         ivOrderType;
    @BindView(R.id.tv_appoint_time)
    TextView          tvAppointTime;
    @BindView(R.id.ll_order_no)
    LinearLayout      llOrderNo;
    @BindView(R.id.ll_pay)
    LinearLayout      llPay;
    @BindView(R.id.ll_pay_time)
    LinearLayout      llPayTime;
    @BindView(R.id.ll_bz)
    LinearLayout      llBz;
    @BindView(R.id.tv_bz)
    TextView          tvBz;
    @BindView(R.id.tv_refuse)
    TextView          tvRefuse;
    @BindView(R.id.ll_refuse)
    LinearLayout      llRefuse;
    @BindView(R.id.tv_consultation_desc)
    TextView          tvConsultationDec;
    @BindView(R.id.tv_consultation_time)
    TextView          tvConsultationTime;
    /**
     * Made visible by the two WAIT branches that have an hour or less left. No branch in
     * showDetail sets it back to GONE, so once shown it stays shown across later redraws.
     */
    @BindView(R.id.ll_pay_djs)
    LinearLayout      llPayDjs;
    /**
     * Holds the payment countdown. It is shown only for a SIMPLE order in NOPD and is hidden by
     * every other SIMPLE status.
     */
    @BindView(R.id.ll_djs_time2)
    RelativeLayout    llDjsTime2;
    /**
     * Hidden by the cancelled, refused, timed-out and completed branches. No branch sets it
     * VISIBLE again, so after one of those draws it stays hidden for the rest of the activity's
     * life.
     */
    @BindView(R.id.tv_cancel)
    TextView          tvCancel;
    /**
     * Each matched branch of showDetail gives this button a new listener, so a tap acts on the
     * detail object of the latest draw that matched. A status no branch matches leaves the
     * previous listener in place.
     */
    @BindView(R.id.tv_pay)
    TextView          tvPay;
    /**
     * Timer most recently created by startCountdown. The live timers themselves are tracked in
     * countdownTimers, keyed by the view they draw on.
     */
    private CountDownTextTimer countdownTimer;
    /**
     * Last detail passed to showDetail. It is null until the first load, and the header click
     * handlers return early in that case.
     */
    private MyAppointList      appointment;
    /**
     * Read from the intent in onResume, with 0 when the extra is missing. Reused for every reload
     * after an update succeeds or a countdown ends.
     */
    private int                scheduleId;

    @OnClick(R.id.ll_back)
    void btBack() {
        finish();
    }

    /**
     * Reads fields of appointment, so it needs showDetail to have run first. With appointment
     * still null, the click is ignored.
     */
    @OnClick(R.id.ll_contact)
    void btContact() {
        if (appointment == null) return;
        // Writes the doctor's photo URL, the doctor id as a string and the chat name into shared
        // static fields before the chat opens. These overwrite whatever another screen or an
        // earlier showDetail stored there.
        AppConstants.gender = appointment.doctorPhotoUrl;
        AppConstants.avatarUrl = appointment.doctorId + "";
        AppConstants.cardNo = appointment.doctorHxName;
        ChatActivity.start2(context, appointment.doctorHxName, appointment.doctorName, 1, AppConstants.gender);
    }

    /**
     * Opens the doctor profile with the doctor name under WEB_TILENAME and the doctor id. Taps are
     * ignored until showDetail has stored an appointment.
     */
    @OnClick(R.id.iv_head)
    void btHead() {
        if (appointment == null) return;
        Intent intent = new Intent(context, DoctorProfileActivity.class);
        intent.putExtra("WEB_TILENAME", appointment.doctorName);
        intent.putExtra("doctorId", appointment.doctorId);
        startActivity(intent);
    }

    /**
     * 取消预约理由
     *
     */
    private void showCancelReasonDialog(MyAppointList detail) {
        // Builds a new dialog from dialog_refuse on every call. Its confirm button sends a cancel
        // update with the typed reason and the appointment id, and onUpdateSuccess then reloads
        // the page. Confirm does not check the text, so an empty reason is sent as an empty
        // string.
        final CustomDialog dialog = new CustomDialog(this, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_refuse);
        final TextView cancel = dialog.findViewById(R.id.tv_cancel);
        final TextView confirm = dialog.findViewById(R.id.tv_confirm);
        final EditText etContent = dialog.findViewById(R.id.et_content);
        final TextView title = dialog.findViewById(R.id.title);
        final TextView number = dialog.findViewById(R.id.tv_num);
        title.setVisibility(View.VISIBLE);
        title.setText("取消预约理由");
        // Clears the hint the first time the field gains focus. Nothing restores it when focus
        // leaves, even if the field is still empty.
        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etContent.setHint("");
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars, so typing 12 characters shows "12/30" and a character
                // outside the BMP counts as 2. This only displays the count; the field's maxLength
                // stops input past 30.
                number.setText(s.toString().length() + "/30");
            }
        });
        // Hides the keyboard before dismissing so it does not stay open over the page. Nothing is
        // sent to the presenter on this path.
        cancel.setOnClickListener(v -> {
            hideKeyboard(context, etContent);
            dialog.dismiss();
        });
        // detail is the object captured when showDetail wired the cancel button, so the id sent is
        // that of the appointment drawn at that time. The dialog closes at once, and the result
        // comes later through onUpdateSuccess, since showUpdateLoading does nothing.
        confirm.setOnClickListener(v -> {
            presenter.updateDetail(new UpdateDetailReq(etContent.getText().toString(), detail.id, "cancel"));
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Cancels every timer in countdownTimers and ignores any exception a cancel throws, so one
     * failure does not stop the rest. It then empties the map. onDestroy calls it so the timers
     * stop together with the page.
     */
    public void cancelAllCountdowns() {
        Iterator<Map.Entry<TextView, CountDownTextTimer>> it = countdownTimers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TextView, CountDownTextTimer> entry = it.next();
            CountDownTextTimer timer = entry.getValue();
            try {
                timer.cancel();
            } catch (Exception e) {

            }
        }
        countdownTimers.clear();
    }


    /**
     * Live timers keyed by the first view passed to startCountdown: tvMiddles2 for the payment
     * countdown and tvMinutes for the consultation countdown. Because the key is replaced on each
     * start, there is at most one timer per view.
     */
    private Map<TextView, CountDownTextTimer> countdownTimers = new HashMap<>();
    private String datePattern     = "yyyy-MM-dd HH:mm";          // 日期显示格式

    /**
     * Starts a countdown of the given seconds on the two views, replacing any timer already keyed
     * by textView. When it finishes, the detail for scheduleId is loaded again.
     */
    private void startCountdown(int countdown, TextView textView, TextView minutesTextView) {
        // Cancel existing timer if it exists
        CountDownTextTimer existingTimer = countdownTimers.get(textView);
        // A timer left running under the same key would still fire its finish listener and reload
        // the page a second time, so it is cancelled before the new one starts.
        if (existingTimer != null) {
            existingTimer.cancel();
        }

        // Create a new timer
        countdownTimer = new CountDownTextTimer(textView, minutesTextView, countdown * 1000, 1000L, "Pay");
        countdownTimer.start();

        // Store the new timer in the map
        countdownTimers.put(textView, countdownTimer);

        // Set the finish listener
        countdownTimer.setListener(new CountDownTextTimer.OnFinishListener() {
            @Override
            public void onFinished() {
                // When the count ends, the page reloads and showDetail redraws with whatever
                // status the server now reports. scheduleId is read from the field at that moment,
                // not when the timer was made.
                presenter.loadDetail(scheduleId + "");
            }
        });
    }

    /**
     * Called for each loaded detail, after loadDetail from onResume, onUpdateSuccess or a finished
     * timer. It stores the detail for the header clicks, fills the header, reason and remark rows,
     * then branches on deductionType: SIMPLE orders show price, order number and creation time and
     * can be awaiting payment, while other deduction types hide those rows. Inside each, status
     * and countdown choose one branch that overwrites texts, icons, visibilities and listeners on
     * shared views. Anything a branch leaves untouched keeps its value from the previous call, and
     * an unmatched status changes little beyond the header rows.
     */
    @Override
    public void showDetail(MyAppointList detail) {
        if (detail == null) return; // 如果detail为空，则直接返回
        // Restarts the second counter, so the countdowns started below subtract only seconds
        // ticked since this redraw began, not since the page opened.
        elapsedSeconds = 0;
        Glide.with(context).load(detail.doctorPhotoUrl).into(ivHead);
        tvName.setText(detail.doctorName);
        tvOld.setText(detail.departmentName);
        appointment = detail;
        // Stores the same static fields as btContact, plus the doctor's name in keyword. They are
        // overwritten on every load.
        AppConstants.gender = detail.doctorPhotoUrl;
        AppConstants.avatarUrl = detail.doctorId + "";
        AppConstants.cardNo = detail.doctorHxName;
        AppConstants.keyword = detail.doctorName;
        // Only the label depends on status: REFE gets the refusal prefix and every other status
        // gets the cancel prefix. In both cases the row is hidden when reason is null or empty.
        if (AppointStatusEnum.REFE.getCode().equals(detail.status)) {
            if (TextUtils.isEmpty(detail.reason)) {
                llRefuse.setVisibility(View.GONE);
            } else {
                llRefuse.setVisibility(View.VISIBLE);
                tvRefuse.setText("拒绝理由：" + detail.reason);
                SpannableStringBuilder ssb = new SpannableStringBuilder(tvRefuse.getText().toString());
                // Colours only chars 0 to 5, which covers exactly the four-character label plus
                // the full-width colon. The reason after it keeps the default colour. The builder
                // is made from a plain String copy, so no earlier styling survives.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff5c5c)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRefuse.setText(ssb);
            }
        } else {
            if (TextUtils.isEmpty(detail.reason)) {
                llRefuse.setVisibility(View.GONE);
            } else {
                llRefuse.setVisibility(View.VISIBLE);
                tvRefuse.setText("取消理由：" + detail.reason);
                SpannableStringBuilder ssb = new SpannableStringBuilder(tvRefuse.getText().toString());
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff5c5c)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRefuse.setText(ssb);
            }
        }

        // The remark row is shown only for a non-empty remark. Null and "" both hide it.
        if (TextUtils.isEmpty(detail.remark)) {
            llBz.setVisibility(View.GONE);
        } else {
            llBz.setVisibility(View.VISIBLE);
            tvBz.setText(detail.remark);
        }
        // SIMPLE orders carry a price and an order number, and this is the only branch that tests
        // NOPD. The branch never sets llPay, llOrderNo or llPayTime visible, so they keep their
        // current visibility.
        if (ScheduleTypeEnum.SIMPLE.getCode().equals(detail.deductionType)) {
            tvAppointTime.setText(detail.scheduleDate + " " + detail.scheduleTimeStart);
            // Any scheduleType other than voice, including null, is drawn as a video consultation.
            // The same rule holds in every rebook and edit listener below.
            if ("voice".equals(detail.scheduleType)) {
                tvOrderType.setText("语音问诊");
                ivOrderType.setImageResource(R.drawable.icon_type_phone);
            } else {
                tvOrderType.setText("视频问诊");
                ivOrderType.setImageResource(R.drawable.icon_type_video);
            }


            // The price goes through CommonUtils.toIntString, and the result is wrapped in the
            // yuan sign and unit.
            tvOrderPay.setText("¥" + CommonUtils.toIntString(detail.price) + "元");

            tvOrderNo.setText(detail.orderNo);
            tvPayTime.setText(detail.createTime);
            // Awaiting payment: the branch shows the payment countdown from the server's remaining
            // seconds and wires the cancel and pay buttons. It does not set the texts of tvCancel
            // and tvPay, so they keep whatever a previous draw or the layout gave them.
            if (AppointStatusEnum.NOPD.getCode().equals(detail.status)) {
                tvConsultationDec.setText("问诊订单待支付");
                tvConsultationTime.setVisibility(View.VISIBLE);
                tvConsultationTime.setText("已为您占位，请尽快支付，超时自动取消");
                llDjsTime2.setVisibility(View.VISIBLE);
                ivPoint.setVisibility(View.GONE);
                ivProgress.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                tvOver.setVisibility(View.GONE);
                tvDesc.setText("是否完成");
                ivProgress3.setImageResource(R.drawable.icon_wait);
                ivPoint.setImageResource(R.drawable.icon_progress_dark);
                ivProgress.setImageResource(R.drawable.icon_end_dark);
                // Keyed by tvMiddles2, so a later draw with any other SIMPLE status can find and
                // cancel this timer. When it ends, the page reloads.
                startCountdown(detail.countdown - elapsedSeconds, tvMiddles2, tvMinutes2);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelReasonDialog(detail);
                    }
                });
                // Reopens payment for the existing order. It passes the schedule times, doctor,
                // price and order number, with flagType appointment and flag resetPay. titleText
                // is set right after startActivity returns, which happens before the payment
                // screen is created.
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("scheduleType", detail.scheduleType);
                        intent.putExtra("startTime", detail.scheduleTimeStart);
                        intent.putExtra("endTime", detail.scheduleTimeEnd);
                        intent.putExtra("scheduleDate", detail.scheduleDate);
                        intent.putExtra("reason", detail.reason);
                        intent.putExtra("doctorId", detail.doctorId);
                        intent.putExtra("flagType", "appointment");
                        intent.putExtra("price", CommonUtils.toIntString(detail.price));
                        intent.putExtra("flag", "resetPay");
                        intent.putExtra("orderNo", detail.orderNo);
                        intent.setClass(context, PaymentMethodActivity.class);
                        startActivity(intent);
                        AppConstants.titleText = detail.orderNo;
                    }
                });

            } else {
                // Any SIMPLE status other than NOPD leaves the payment state. The payment
                // countdown is hidden here, and its timer is dropped below so its finish no longer
                // triggers a reload.
                llDjsTime2.setVisibility(View.GONE);
                tvConsultationTime.setVisibility(View.GONE);
                // remove returns null when no payment timer is running, for example on the first
                // load of an order that is already paid.
                CountDownTextTimer payTimer = countdownTimers.remove(tvMiddles2);
                if (payTimer != null) {
                    payTimer.cancel();
                }
                // Countdown boundaries, in seconds: WAIT above 3600 lands here, and WAIT from 0 to
                // 3600 lands in the minute-countdown branch further down.
                if (AppointStatusEnum.WAIT.getCode().equals(detail.status) && detail.countdown > 3600) {
                    // More than an hour before start: the start date and time are shown with the
                    // full progress row. The user can cancel, change the slot, or tap tvDesc to
                    // mark the order complete through CompleteDialogListenerD.
                    tvConsultationDec.setText("您有一个问诊订单");
                    tvConsultationTime.setVisibility(View.VISIBLE);
                    tvConsultationTime.setText("将在" + detail.scheduleDate + " " + detail.scheduleTimeStart + "开始");
                    ivPoint.setVisibility(View.VISIBLE);
                    ivProgress.setVisibility(View.VISIBLE);
                    tvEnd.setVisibility(View.VISIBLE);
                    tvDesc.setVisibility(View.VISIBLE);
                    tvOver.setVisibility(View.VISIBLE);

                    tvCancel.setText("取消预约");
                    tvPay.setText("修改预约");
                    tvDesc.setText("是否完成");
                    ivProgress3.setImageResource(R.drawable.icon_wait);
                    ivPoint.setImageResource(R.drawable.icon_progress_dark);
                    ivProgress.setImageResource(R.drawable.icon_end_dark);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showCancelReasonDialog(detail);
                        }
                    });
                    // Opens the time picker in edit mode for this schedule id, with flag
                    // singleVoice or singleVideo and the current date and times. Every edit branch
                    // in this method builds the same extras.
                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("voice".equals(detail.scheduleType)) {
                                Intent intent = new Intent();
                                intent.putExtra("intentEdit", "Edit"); // 修改预约
                                intent.putExtra("flag", "singleVoice");
                                intent.putExtra("doctorId", detail.doctorId);
                                intent.putExtra("scheduleId", detail.id);
                                intent.putExtra("scheduleDate", detail.scheduleDate);
                                intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("intentEdit", "Edit"); // 修改预约
                                intent.putExtra("flag", "singleVideo");
                                intent.putExtra("doctorId", detail.doctorId);
                                intent.putExtra("scheduleId", detail.id);
                                intent.putExtra("scheduleDate", detail.scheduleDate);
                                intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    // tvDesc is visible in this branch, so the tap reaches the listener. Branches
                    // that hide tvDesc leave any earlier listener attached, but a hidden view
                    // takes no taps.
                    tvDesc.setOnClickListener(new CompleteDialogListenerD(this, detail));
                } else {
                    // Awaiting the doctor's acceptance with time still left. A NOATD order whose
                    // countdown is negative skips this branch and lands in the timeout branch
                    // below.
                    if (AppointStatusEnum.NOATD.getCode().equals(detail.status) && detail.countdown >= 0) {
                        tvConsultationDec.setText("问诊订单待接受");
                        ivPoint.setVisibility(View.GONE);
                        ivProgress.setVisibility(View.GONE);
                        tvEnd.setVisibility(View.GONE);
                        tvDesc.setVisibility(View.GONE);
                        tvOver.setVisibility(View.GONE);
                        tvCancel.setText("取消预约");
                        tvPay.setText("修改预约");
                        tvDesc.setText("是否完成");
                        ivProgress3.setImageResource(R.drawable.icon_wait);
                        ivPoint.setImageResource(R.drawable.icon_progress_dark);
                        ivProgress.setImageResource(R.drawable.icon_end_dark);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showCancelReasonDialog(detail);
                            }
                        });
                        tvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if ("voice".equals(detail.scheduleType)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("intentEdit", "Edit"); // 修改预约
                                    intent.putExtra("flag", "singleVoice");
                                    intent.putExtra("doctorId", detail.doctorId);
                                    intent.putExtra("scheduleId", detail.id);
                                    intent.putExtra("scheduleDate", detail.scheduleDate);
                                    intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                    intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                    intent.setClass(context, AppointmentOfTimeActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("intentEdit", "Edit"); // 修改预约
                                    intent.putExtra("flag", "singleVideo");
                                    intent.putExtra("doctorId", detail.doctorId);
                                    intent.putExtra("scheduleId", detail.id);
                                    intent.putExtra("scheduleDate", detail.scheduleDate);
                                    intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                    intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                    intent.setClass(context, AppointmentOfTimeActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // Cancelled: the cancel button and progress row are hidden and tvPay
                        // becomes a rebook button. Rebooking opens the time picker with resetFlag
                        // reset, flag voice or video, and only the doctor id, so a new slot is
                        // chosen from scratch.
                        if (AppointStatusEnum.CNCE.getCode().equals(detail.status)) {
                            tvConsultationDec.setText("问诊订单已取消");
                            tvConsultationTime.setVisibility(View.GONE);
                            ivPoint.setVisibility(View.GONE);
                            ivProgress.setVisibility(View.GONE);
                            tvEnd.setVisibility(View.GONE);
                            tvDesc.setVisibility(View.GONE);
                            tvOver.setVisibility(View.GONE);
                            tvCancel.setVisibility(View.GONE);
                            tvPay.setText("重新预约");
                            tvDesc.setText("是否完成");
                            ivProgress3.setImageResource(R.drawable.icon_wait);
                            ivPoint.setImageResource(R.drawable.icon_progress_dark);
                            ivProgress.setImageResource(R.drawable.icon_end_dark);
                            tvPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if ("voice".equals(detail.scheduleType)) {
                                        Intent intent = new Intent();
                                        intent.putExtra("resetFlag", "reset"); // 重新预约
                                        intent.putExtra("flag", "voice");
                                        intent.putExtra("doctorId", detail.doctorId);
                                        intent.setClass(context, AppointmentOfTimeActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("resetFlag", "reset"); // 重新预约
                                        intent.putExtra("flag", "video");
                                        intent.putExtra("doctorId", detail.doctorId);
                                        intent.setClass(context, AppointmentOfTimeActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // Refused: same layout and rebook action as the cancelled branch. The
                            // refusal reason was already put in the reason row near the top of
                            // showDetail.
                            if (AppointStatusEnum.REFE.getCode().equals(detail.status)) {
                                tvConsultationDec.setText("问诊订单被拒绝");
                                ivPoint.setVisibility(View.GONE);
                                ivProgress.setVisibility(View.GONE);
                                tvEnd.setVisibility(View.GONE);
                                tvDesc.setVisibility(View.GONE);
                                tvOver.setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                tvPay.setText("重新预约");
                                tvDesc.setText("是否完成");
                                ivProgress3.setImageResource(R.drawable.icon_wait);
                                ivPoint.setImageResource(R.drawable.icon_progress_dark);
                                ivProgress.setImageResource(R.drawable.icon_end_dark);
                                tvPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if ("voice".equals(detail.scheduleType)) {
                                            Intent intent = new Intent();
                                            intent.putExtra("resetFlag", "reset"); // 重新预约
                                            intent.putExtra("flag", "voice");
                                            intent.putExtra("doctorId", detail.doctorId);
                                            intent.setClass(context, AppointmentOfTimeActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("resetFlag", "reset"); // 重新预约
                                            intent.putExtra("flag", "video");
                                            intent.putExtra("doctorId", detail.doctorId);
                                            intent.setClass(context, AppointmentOfTimeActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                // Any status not matched above, other than CMPE, lands here when
                                // countdown is negative, including WAIT and NOATD. The completion
                                // dialog pops up on its own each time showDetail takes this
                                // branch, which happens on every resume and reload.
                                if (detail.countdown < 0 && !AppointStatusEnum.CMPE.getCode().equals(detail.status)) {
                                    //弹出一个dialog来显示
                                    final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_appoint_comple, "share");
                                    // The dialog is built inline instead of through a
                                    // CompleteDialogListener, but it wires the same buttons. Close
                                    // and no only dismiss.
                                    TextView yes = dialog.findViewById(R.id.tv_yes);
                                    TextView no = dialog.findViewById(R.id.tv_no);
                                    ImageView iv_close = dialog.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // Sends a complete update with an empty reason for this id.
                                    // The reload then happens in onUpdateSuccess, and if the
                                    // server reports CMPE the redraw skips this branch and opens
                                    // no further dialog.
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            presenter.updateDetail(new UpdateDetailReq("", detail.id, "complete"));
                                            dialog.dismiss();
                                        }
                                    });
                                    no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();

                                    // Behind the dialog the page shows the timed-out state: full
                                    // progress row, cancel hidden, a rebook button, and a
                                    // completion label that can reopen the dialog.
                                    tvConsultationDec.setText("问诊订单已超时");
                                    ivPoint.setVisibility(View.VISIBLE);
                                    ivProgress.setVisibility(View.VISIBLE);
                                    tvEnd.setVisibility(View.VISIBLE);
                                    tvDesc.setVisibility(View.VISIBLE);
                                    tvOver.setVisibility(View.VISIBLE);
                                    tvCancel.setVisibility(View.GONE);
                                    tvPay.setText("重新预约");
                                    tvDesc.setText("是否完成");
                                    ivProgress3.setImageResource(R.drawable.icon_wait);
                                    ivPoint.setImageResource(R.drawable.icon_progress_dark);
                                    ivProgress.setImageResource(R.drawable.icon_end_dark);
                                    tvPay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if ("voice".equals(detail.scheduleType)) {
                                                Intent intent = new Intent();
                                                intent.putExtra("resetFlag", "reset"); // 重新预约
                                                intent.putExtra("flag", "voice");
                                                intent.putExtra("doctorId", detail.doctorId);
                                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent();
                                                intent.putExtra("resetFlag", "reset"); // 重新预约
                                                intent.putExtra("flag", "video");
                                                intent.putExtra("doctorId", detail.doctorId);
                                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    // Lets the user bring the completion dialog back after
                                    // dismissing the one that opened automatically.
                                    tvDesc.setOnClickListener(new CompleteDialogListenerB(this, detail));
                                } else {
                                    // WAIT with 0 to 3600 seconds left. Negatives were already
                                    // taken by the timeout branch, and 3601 and up by the first
                                    // WAIT branch.
                                    if (detail.countdown <= 3600 && AppointStatusEnum.WAIT.getCode().equals(detail.status)) {
                                        // Within the last hour: the minute countdown panel is
                                        // shown and a timer keyed by tvMinutes starts, replacing
                                        // any earlier one on redraw. When it ends the page
                                        // reloads, and if the server then reports a negative
                                        // countdown the redraw takes the timeout branch.
                                        llPayDjs.setVisibility(View.VISIBLE);
                                        tvConsultationDec.setText("分钟后开始问诊");
                                        ivPoint.setVisibility(View.VISIBLE);
                                        ivProgress.setVisibility(View.VISIBLE);
                                        tvEnd.setVisibility(View.VISIBLE);
                                        tvDesc.setVisibility(View.VISIBLE);
                                        tvOver.setVisibility(View.VISIBLE);
                                        // For a countdown of 600 with nothing elapsed, the timer
                                        // runs 600000 ms, ten minutes. A countdown of 0 starts a
                                        // zero-length timer.
                                        startCountdown(detail.countdown - elapsedSeconds, tvMinutes, tvMiddles);

                                        tvCancel.setText("取消预约");
                                        tvPay.setText("修改预约");
                                        tvDesc.setText("是否完成");
                                        ivProgress3.setImageResource(R.drawable.icon_wait);
                                        ivPoint.setImageResource(R.drawable.icon_progress_dark);
                                        ivProgress.setImageResource(R.drawable.icon_end_dark);

                                        tvCancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                showCancelReasonDialog(detail);
                                            }
                                        });
                                        tvPay.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if ("voice".equals(detail.scheduleType)) {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("intentEdit", "Edit"); // 修改预约
                                                    intent.putExtra("flag", "singleVoice");
                                                    intent.putExtra("doctorId", detail.doctorId);
                                                    intent.putExtra("scheduleId", detail.id);
                                                    intent.putExtra("scheduleDate", detail.scheduleDate);
                                                    intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                                    intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                                    intent.setClass(context, AppointmentOfTimeActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("intentEdit", "Edit"); // 修改预约
                                                    intent.putExtra("flag", "singleVideo");
                                                    intent.putExtra("doctorId", detail.doctorId);
                                                    intent.putExtra("scheduleId", detail.id);
                                                    intent.putExtra("scheduleDate", detail.scheduleDate);
                                                    intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                                    intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                                    intent.setClass(context, AppointmentOfTimeActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                        tvDesc.setOnClickListener(new CompleteDialogListenerC(this, detail));
                                    } else {
                                        // Reached by a completed order whatever its countdown; the
                                        // timeout branch skips CMPE.
                                        if (AppointStatusEnum.CMPE.getCode().equals(detail.status)) {
                                            // Completed: the three progress icons switch to their
                                            // done images, the label reads done, cancel is hidden
                                            // and rebooking is offered. This branch sets no
                                            // listener on tvDesc, so it keeps the one from an
                                            // earlier draw, if any.
                                            tvConsultationDec.setText("问诊订单已完成");
                                            ivPoint.setVisibility(View.VISIBLE);
                                            ivProgress.setVisibility(View.VISIBLE);
                                            tvEnd.setVisibility(View.VISIBLE);
                                            tvDesc.setVisibility(View.VISIBLE);
                                            tvOver.setVisibility(View.VISIBLE);
                                            tvCancel.setVisibility(View.GONE);
                                            tvPay.setText("重新预约");
                                            tvDesc.setText("已完成");
                                            ivProgress3.setImageResource(R.drawable.icon_agree);
                                            ivPoint.setImageResource(R.drawable.icon_progress_green);
                                            ivProgress.setImageResource(R.drawable.icon_agree);
                                            tvPay.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if ("voice".equals(detail.scheduleType)) {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("resetFlag", "reset"); // 重新预约
                                                        intent.putExtra("flag", "voice");
                                                        intent.putExtra("doctorId", detail.doctorId);
                                                        intent.setClass(context, AppointmentOfTimeActivity.class);
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("resetFlag", "reset"); // 重新预约
                                                        intent.putExtra("flag", "video");
                                                        intent.putExtra("doctorId", detail.doctorId);
                                                        intent.setClass(context, AppointmentOfTimeActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

            }
        } else {
            // Other deduction types have no payment, so the price, order number and pay-time rows
            // are hidden and NOPD is never tested. A NOPD order here reaches the timeout branch if
            // its countdown is negative and otherwise matches nothing. Unlike the SIMPLE path, no
            // payment timer is removed here.
            llPay.setVisibility(View.GONE);
            llOrderNo.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            tvAppointTime.setText(detail.scheduleDate + " " + detail.scheduleTimeStart);
            if ("voice".equals(detail.scheduleType)) {
                tvOrderType.setText("语音问诊");
                ivOrderType.setImageResource(R.drawable.icon_type_phone);
            } else {
                tvOrderType.setText("视频问诊");
                ivOrderType.setImageResource(R.drawable.icon_type_video);
            }

            // Same boundaries as in the SIMPLE branch: above 3600 here, 0 to 3600 further down.
            if (AppointStatusEnum.WAIT.getCode().equals(detail.status) && detail.countdown > 3600) {
                // Same as the SIMPLE WAIT branch above an hour, but with appointment wording.
                // Completion goes through CompleteDialogListenerE.
                tvConsultationDec.setText("您有一个预约");
                tvConsultationTime.setVisibility(View.VISIBLE);
                tvConsultationTime.setText("将在" + detail.scheduleDate + " " + detail.scheduleTimeStart + "开始");
                ivPoint.setVisibility(View.VISIBLE);
                ivProgress.setVisibility(View.VISIBLE);
                tvEnd.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.VISIBLE);
                tvOver.setVisibility(View.VISIBLE);
                tvCancel.setText("取消预约");
                tvPay.setText("修改预约");
                tvDesc.setText("是否完成");
                ivProgress3.setImageResource(R.drawable.icon_wait);
                ivPoint.setImageResource(R.drawable.icon_progress_dark);
                ivProgress.setImageResource(R.drawable.icon_end_dark);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelReasonDialog(detail);
                    }
                });
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("voice".equals(detail.scheduleType)) {
                            Intent intent = new Intent();
                            intent.putExtra("intentEdit", "Edit"); // 修改预约
                            intent.putExtra("flag", "singleVoice");
                            intent.putExtra("doctorId", detail.doctorId);
                            intent.putExtra("scheduleId", detail.id);
                            intent.putExtra("scheduleDate", detail.scheduleDate);
                            intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                            intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                            intent.setClass(context, AppointmentOfTimeActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("intentEdit", "Edit"); // 修改预约
                            intent.putExtra("flag", "singleVideo");
                            intent.putExtra("doctorId", detail.doctorId);
                            intent.putExtra("scheduleId", detail.id);
                            intent.putExtra("scheduleDate", detail.scheduleDate);
                            intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                            intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                            intent.setClass(context, AppointmentOfTimeActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // Attached while tvDesc is visible, so a tap offers to mark this appointment
                // complete with its id from this draw.
                tvDesc.setOnClickListener(new CompleteDialogListenerE(this, detail));
            } else {
                if (AppointStatusEnum.NOATD.getCode().equals(detail.status) && detail.countdown >= 0) {
                    // Awaiting acceptance with time left. Unlike the SIMPLE version,
                    // tvConsultationTime is not touched, so it keeps the visibility and text of
                    // the previous draw.
                    tvConsultationDec.setText("预约待接受");
                    ivPoint.setVisibility(View.GONE);
                    ivProgress.setVisibility(View.GONE);
                    tvEnd.setVisibility(View.GONE);
                    tvDesc.setVisibility(View.GONE);
                    tvOver.setVisibility(View.GONE);
                    tvCancel.setText("取消预约");
                    tvPay.setText("修改预约");
                    tvDesc.setText("是否完成");
                    ivProgress3.setImageResource(R.drawable.icon_wait);
                    ivPoint.setImageResource(R.drawable.icon_progress_dark);
                    ivProgress.setImageResource(R.drawable.icon_end_dark);

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showCancelReasonDialog(detail);
                        }
                    });
                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("voice".equals(detail.scheduleType)) {
                                Intent intent = new Intent();
                                intent.putExtra("intentEdit", "Edit"); // 修改预约
                                intent.putExtra("flag", "singleVoice");
                                intent.putExtra("doctorId", detail.doctorId);
                                intent.putExtra("scheduleId", detail.id);
                                intent.putExtra("scheduleDate", detail.scheduleDate);
                                intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("intentEdit", "Edit"); // 修改预约
                                intent.putExtra("flag", "singleVideo");
                                intent.putExtra("doctorId", detail.doctorId);
                                intent.putExtra("scheduleId", detail.id);
                                intent.putExtra("scheduleDate", detail.scheduleDate);
                                intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    if (AppointStatusEnum.CNCE.getCode().equals(detail.status)) {
                        // Cancelled appointment: same layout and rebook extras as the SIMPLE
                        // cancelled branch.
                        tvConsultationDec.setText("预约已取消");
                        tvConsultationTime.setVisibility(View.GONE);
                        ivPoint.setVisibility(View.GONE);
                        ivProgress.setVisibility(View.GONE);
                        tvEnd.setVisibility(View.GONE);
                        tvDesc.setVisibility(View.GONE);
                        tvOver.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setText("重新预约");
                        tvDesc.setText("是否完成");
                        ivProgress3.setImageResource(R.drawable.icon_wait);
                        ivPoint.setImageResource(R.drawable.icon_progress_dark);
                        ivProgress.setImageResource(R.drawable.icon_end_dark);
                        tvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if ("voice".equals(detail.scheduleType)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("resetFlag", "reset"); // 重新预约
                                    intent.putExtra("flag", "voice");
                                    intent.putExtra("doctorId", detail.doctorId);
                                    intent.setClass(context, AppointmentOfTimeActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("resetFlag", "reset"); // 重新预约
                                    intent.putExtra("flag", "video");
                                    intent.putExtra("doctorId", detail.doctorId);
                                    intent.setClass(context, AppointmentOfTimeActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        if (AppointStatusEnum.REFE.getCode().equals(detail.status)) {
                            // Refused appointment: same as the cancelled branch except the text,
                            // and tvConsultationTime keeps its previous state.
                            tvConsultationDec.setText("预约被拒绝");
                            ivPoint.setVisibility(View.GONE);
                            ivProgress.setVisibility(View.GONE);
                            tvEnd.setVisibility(View.GONE);
                            tvDesc.setVisibility(View.GONE);
                            tvOver.setVisibility(View.GONE);
                            tvCancel.setVisibility(View.GONE);
                            tvPay.setText("重新预约");
                            tvDesc.setText("是否完成");
                            ivProgress3.setImageResource(R.drawable.icon_wait);
                            ivPoint.setImageResource(R.drawable.icon_progress_dark);
                            ivProgress.setImageResource(R.drawable.icon_end_dark);
                            tvPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if ("voice".equals(detail.scheduleType)) {
                                        Intent intent = new Intent();
                                        intent.putExtra("resetFlag", "reset"); // 重新预约
                                        intent.putExtra("flag", "voice");
                                        intent.putExtra("doctorId", detail.doctorId);
                                        intent.setClass(context, AppointmentOfTimeActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("resetFlag", "reset"); // 重新预约
                                        intent.putExtra("flag", "video");
                                        intent.putExtra("doctorId", detail.doctorId);
                                        intent.setClass(context, AppointmentOfTimeActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // Reached by any remaining status other than CMPE with a negative
                            // countdown. The dialog pops up on every showDetail that takes this
                            // branch.
                            if (detail.countdown < 0 && !AppointStatusEnum.CMPE.getCode().equals(detail.status)) {
                                //弹出一个dialog来显示
                                final CustomDialog dialog = new CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_appoint_comple, "share");
                                // Same dialog as the SIMPLE timeout branch. Yes sends a complete
                                // update and lets onUpdateSuccess reload the page, while close and
                                // no only dismiss.
                                TextView yes = dialog.findViewById(R.id.tv_yes);
                                TextView no = dialog.findViewById(R.id.tv_no);
                                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        presenter.updateDetail(new UpdateDetailReq("", detail.id, "complete"));
                                        dialog.dismiss();
                                    }
                                });
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();

                                // Timed-out appointment shown behind the dialog, with rebooking on
                                // tvPay and a completion label on tvDesc.
                                tvConsultationDec.setText("预约已超时");
                                ivPoint.setVisibility(View.VISIBLE);
                                ivProgress.setVisibility(View.VISIBLE);
                                tvEnd.setVisibility(View.VISIBLE);
                                tvDesc.setVisibility(View.VISIBLE);
                                tvOver.setVisibility(View.VISIBLE);
                                tvCancel.setVisibility(View.GONE);
                                tvPay.setText("重新预约");
                                tvDesc.setText("是否完成");
                                ivProgress3.setImageResource(R.drawable.icon_wait);
                                ivPoint.setImageResource(R.drawable.icon_progress_dark);
                                ivProgress.setImageResource(R.drawable.icon_end_dark);
                                tvPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if ("voice".equals(detail.scheduleType)) {
                                            Intent intent = new Intent();
                                            intent.putExtra("resetFlag", "reset"); // 重新预约
                                            intent.putExtra("flag", "voice");
                                            intent.putExtra("doctorId", detail.doctorId);
                                            intent.setClass(context, AppointmentOfTimeActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("resetFlag", "reset"); // 重新预约
                                            intent.putExtra("flag", "video");
                                            intent.putExtra("doctorId", detail.doctorId);
                                            intent.setClass(context, AppointmentOfTimeActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                // Lets the user reopen the completion dialog after closing the
                                // automatic one.
                                tvDesc.setOnClickListener(new CompleteDialogListenerF(this, detail));
                            } else {
                                // WAIT with 0 to 3600 seconds left; the other ranges were taken by
                                // earlier branches.
                                if (detail.countdown <= 3600 && AppointStatusEnum.WAIT.getCode().equals(detail.status)) {
                                    // Within the last hour before the appointment: shows the
                                    // minute countdown and starts or replaces the timer keyed by
                                    // tvMinutes. When it ends the page reloads, as in the SIMPLE
                                    // branch.
                                    llPayDjs.setVisibility(View.VISIBLE);
                                    tvConsultationDec.setText("分钟后开始问诊");
                                    ivPoint.setVisibility(View.VISIBLE);
                                    ivProgress.setVisibility(View.VISIBLE);
                                    tvEnd.setVisibility(View.VISIBLE);
                                    tvDesc.setVisibility(View.VISIBLE);
                                    tvOver.setVisibility(View.VISIBLE);
                                    startCountdown(detail.countdown - elapsedSeconds, tvMinutes, tvMiddles);
                                    tvCancel.setText("取消预约");
                                    tvPay.setText("修改预约");
                                    tvDesc.setText("是否完成");
                                    ivProgress3.setImageResource(R.drawable.icon_wait);
                                    ivPoint.setImageResource(R.drawable.icon_progress_dark);
                                    ivProgress.setImageResource(R.drawable.icon_end_dark);

                                    tvCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showCancelReasonDialog(detail);
                                        }
                                    });
                                    tvPay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if ("voice".equals(detail.scheduleType)) {
                                                Intent intent = new Intent();
                                                intent.putExtra("intentEdit", "Edit"); // 修改预约
                                                intent.putExtra("flag", "singleVoice");
                                                intent.putExtra("doctorId", detail.doctorId);
                                                intent.putExtra("scheduleId", detail.id);
                                                intent.putExtra("scheduleDate", detail.scheduleDate);
                                                intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                                intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent();
                                                intent.putExtra("intentEdit", "Edit"); // 修改预约
                                                intent.putExtra("flag", "singleVideo");
                                                intent.putExtra("doctorId", detail.doctorId);
                                                intent.putExtra("scheduleId", detail.id);
                                                intent.putExtra("scheduleDate", detail.scheduleDate);
                                                intent.putExtra("scheduleTimeEnd", detail.scheduleTimeEnd);
                                                intent.putExtra("scheduleTimeStart", detail.scheduleTimeStart);
                                                intent.setClass(context, AppointmentOfTimeActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    // Completion dialog for this draw's appointment id. A later
                                    // redraw replaces this listener with one holding the newer
                                    // detail.
                                    tvDesc.setOnClickListener(new CompleteDialogListenerA(this, detail));
                                } else {
                                    // Reached by a completed appointment whatever its countdown;
                                    // the timeout branch skips CMPE.
                                    if (AppointStatusEnum.CMPE.getCode().equals(detail.status)) {
                                        // Completed appointment: done icons and label, cancel
                                        // hidden, rebooking on tvPay. No tvDesc listener is set
                                        // here.
                                        tvConsultationDec.setText("预约已完成");
                                        ivPoint.setVisibility(View.VISIBLE);
                                        ivProgress.setVisibility(View.VISIBLE);
                                        tvEnd.setVisibility(View.VISIBLE);
                                        tvDesc.setVisibility(View.VISIBLE);
                                        tvOver.setVisibility(View.VISIBLE);
                                        tvCancel.setVisibility(View.GONE);
                                        tvPay.setText("重新预约");
                                        tvDesc.setText("已完成");
                                        ivProgress3.setImageResource(R.drawable.icon_agree);
                                        ivPoint.setImageResource(R.drawable.icon_progress_green);
                                        ivProgress.setImageResource(R.drawable.icon_agree);
                                        tvPay.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if ("voice".equals(detail.scheduleType)) {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("resetFlag", "reset"); // 重新预约
                                                    intent.putExtra("flag", "voice");
                                                    intent.putExtra("doctorId", detail.doctorId);
                                                    intent.setClass(context, AppointmentOfTimeActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("resetFlag", "reset"); // 重新预约
                                                    intent.putExtra("flag", "video");
                                                    intent.putExtra("doctorId", detail.doctorId);
                                                    intent.setClass(context, AppointmentOfTimeActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                        }
                    }
                }

            }

        }


    }

    /**
     * Receives every String posted on the default EventBus while the activity is registered. Only
     * finishDetailActivity closes the page, and all other strings are ignored. With no threadMode
     * given, EventBus calls it on the posting thread.
     */
    @Subscribe
    public void homeStatus(String status) {
        if ("finishDetailActivity".equals(status)) {
            finish();
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_appointment_detail);
    }

    /**
     * Empty, so no indicator is shown while the detail loads.
     */
    @Override
    public void showDetailLoading() {

    }

    /**
     * Empty, so the cancel and complete dialogs close with no indicator while the update is in
     * flight.
     */
    @Override
    public void showUpdateLoading() {

    }


    /**
     * Sets a shared static key while this page is open, and onDestroy sets it to a different
     * value. Also starts the ticker and registers for EventBus events.
     */
    @Override
    protected void initViews() {
        AppConstants.detailIntentKey = "IS_DETAIL_APPOINT";
        getImmersionBar().reset().statusBarColor(R.color.color_069A7F).statusBarDarkFont(true, .2f).keyboardEnable(true).init();
        // The null check means a second initViews call on the same instance does not start another
        // ticker.
        if (tickThread == null) {
            tickThread = new Thread(new TickRunnable());
            tickThread.start();
        }
        // Matched by unregister in onDestroy. EventBus requires at least one @Subscribe method on
        // the class, and homeStatus provides it.
        EventBus.getDefault().register(this);
    }

    /**
     * Called after a cancel or complete update succeeds. It reloads so showDetail redraws the new
     * status, which also stops or replaces timers through startCountdown and the payment-timer
     * removal.
     */
    @Override
    public void onUpdateSuccess(Result<Object> result) {
        presenter.loadDetail(scheduleId + "");
    }

    /**
     * super runs first. Then timers are cancelled, the ticker is interrupted so its sleep throws
     * and the loop ends, EventBus is unregistered, and the shared key is reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAllCountdowns();
        if (tickThread != null) {
            tickThread.interrupt();
        }
        EventBus.getDefault().unregister(this);
        AppConstants.detailIntentKey = "IS_DETAIL_INTENT";
    }

    /**
     * Set once in initViews and interrupted in onDestroy. It is never set back to null.
     */
    public Thread tickThread;

    /**
     * Incremented by tickHandler, reset to 0 at the top of showDetail, and subtracted from the
     * server countdown when a timer starts.
     */
    public int elapsedSeconds = 0;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main thread's looper and increments happen on the UI thread. Messages with any what
     * other than 1 only reach the superclass handler.
     */
    final Handler tickHandler  = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                elapsedSeconds++;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Posts one message with what = 1 to tickHandler about once a second. The loop ends when the
     * thread is interrupted; any other exception is caught and the loop carries on.
     */
    public class TickRunnable implements Runnable {
        @Override
        public void run() {
            // Sends one message per loop pass. Because of the sleep and the handler round trip,
            // the tick rate is close to, but not exactly, once a second.
            while (true) {
                try {
                    Thread.sleep(1000); // 每秒执行一次
                    // 通知主线程累加已过秒数
                    Message message = new Message();
                    message.what = 1;
                    tickHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    break;
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Runs on first show and again on every return from another screen, such as payment,
     * rescheduling or chat. The page therefore redraws from fresh server data after those flows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not once, so a new intent set on this activity would change the
        // id. With no extra, id 0 is requested.
        scheduleId = getIntent().getIntExtra("scheduleId", 0);
        presenter.loadDetail(scheduleId + "");
    }
}
