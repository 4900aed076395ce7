/*
 * Counts down on a text view used for resending a verification code. While running, it shows the
 * remaining seconds in a dark color and blocks clicks. On finish, it shows a retry text in a
 * finish color and allows clicks again.
 */
package com.sellalin.user.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;

/**
 * 获取验证码计时器
 */
public class SmsCountDownTimer extends CountDownTimer {
    private TextView textView;
    private Context context;
    /**
     * Color resource id for the finish text; -1 selects the default color resource.
     */
    private int finishedColor = -1;

    public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        textView.setText("重新获取");
        if (finishedColor == -1) {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.color_069A7F));
        } else {
            textView.setTextColor(MyApplication.getInstance().getResources().getColor(finishedColor));
        }
        //设置可点击
        textView.setClickable(true);
    }

    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.color_333333));
        // Integer division truncates, so 4999 ms left shows as 4 and the last tick before
        // finishing can show 0.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }


    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, int finishedColor) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.finishedColor = finishedColor;
    }
}
