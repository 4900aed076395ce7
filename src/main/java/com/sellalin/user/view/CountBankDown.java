package com.sellalin.user.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;

/*
 * 倒计时
 * */
public class CountBankDown extends CountDownTimer {
    private TextView btnVerification;
    private Context mContext;
    /**
     * @param millisInFuture    The number of millis in the future from the call
     *   {@link #start()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountBankDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Binds the countdown to the button it drives. onTick and onFinish both update this view.
     */
    public CountBankDown(TextView btnVerification, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.btnVerification = btnVerification;
    }

    /**
     * Restores the label and makes the button clickable again when the countdown ends.
     */
    @Override
    public void onFinish() {
        btnVerification.setText("获取验证码");
        btnVerification.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white_color));
        btnVerification.setClickable(true);

    }

    /**
     * Each tick disables the button and shows the whole seconds left. Integer division truncates,
     * so 59999 ms shows "59s".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        btnVerification.setClickable(false);
        btnVerification.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white_color));
        btnVerification.setText(millisUntilFinished / 1000 + "s");
    }
}
