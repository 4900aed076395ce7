package com.sellalin.user.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;

/*
 * 倒计时
 * */
public class CountDown extends CountDownTimer {
    private TextView btnVerification;
    private Context mContext;
    /**
     * -1 means no finish colour was passed. Any other value is a colour resource id, which
     * onFinish resolves through getColor.
     */
    private int textColor = -1;
    /**
     * @param millisInFuture    The number of millis in the future from the call
     *   {@link #start()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public CountDown(TextView btnVerification, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.btnVerification = btnVerification;
    }

    /**
     * textColor is a colour resource id, not an ARGB value, and applies only to the finished
     * state. While ticking the text always uses color_333333.
     */
    public CountDown(TextView btnVerification, long millisInFuture, long countDownInterval, int textColor) {
        super(millisInFuture, countDownInterval);
        this.btnVerification = btnVerification;
        this.textColor = textColor;
    }

    @Override
    public void onFinish() {
        btnVerification.setText("重新获取");
        if(textColor == -1){
            btnVerification.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.color_069A7F));
        }else {
            btnVerification.setTextColor(MyApplication.getInstance().getResources().getColor(textColor));
        }
        btnVerification.setClickable(true);

    }

    /**
     * The button stays unclickable while ticking. Seconds are truncated, so 59999 ms left reads
     * "59秒后重发".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        btnVerification.setClickable(false);
        btnVerification.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.color_333333));
        btnVerification.setText(millisUntilFinished / 1000 + "秒后重发");
    }
}
