/*
 * Adds one optional finish listener to the base countdown. onFinish lets the base class finish
 * first, then notifies the listener if one is set.
 */
package com.sellalin.user.util;

import android.widget.TextView;

import com.sellalin.user.utils.LoanCountDownTimerUtils;

/**
 * The countdown of utils.LoanCountDownTimerUtils under the name and listener its newer callers use.
 */
public class CountDownTextTimer extends LoanCountDownTimerUtils {
    private OnFinishListener listener;

    public interface OnFinishListener {
        void onFinished();
    }

    public CountDownTextTimer(TextView textView, long millisInFuture, long countDownInterval, String flag) {
        super(textView, millisInFuture, countDownInterval, flag);
    }

    public CountDownTextTimer(TextView textView, TextView minutesTextView, long millisInFuture, long countDownInterval, String flag) {
        super(textView, minutesTextView, millisInFuture, countDownInterval, flag);
    }

    /**
     * Replaces any earlier listener; null turns the notification off.
     */
    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // The base class does its own finishing before the listener runs.
        super.onFinish();
        if (listener != null) {
            listener.onFinished();
        }
    }
}
