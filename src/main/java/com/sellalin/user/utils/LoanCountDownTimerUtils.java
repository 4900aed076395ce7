/*
 * Countdown timer built on Android's CountDownTimer that writes the remaining time into mTextView
 * on every tick. The flag string picks the format: known flags go to DateFormatUtils, and anything
 * else, including null, goes to parseTime. When time runs out, the optional finish listener is
 * notified. The caller must still call start(), as with any CountDownTimer.
 */
package com.sellalin.user.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoanCountDownTimerUtils extends CountDownTimer {
	private TextView mTextView;
	private String flag;
	public OnFinsihListener mOnFinsihListener;
	private TextView minutesTextView;
	ImageView ivNaozhong;
	RelativeLayout rlChujie;
	TextView tvChujie;
	Button submit;
	View llDaojishi;
	public interface OnFinsihListener {
		public void onFinsh();
	}

	public OnFinsihListener getOnFinsihListener() {
		return mOnFinsihListener;
	}

	public void setOnFinsihListener(OnFinsihListener mOnFinsihListener) {
		this.mOnFinsihListener = mOnFinsihListener;
	}

	/**
	 * With no flag given, flag stays null and every tick uses parseTime.
	 */
	public LoanCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
		//参数依次为总时长,和计时的时间间隔
		super(millisInFuture, countDownInterval);
		mTextView = textView;
	}

	public LoanCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, String flag) {
		//参数依次为总时长,和计时的时间间隔
		super(millisInFuture, countDownInterval);
		mTextView = textView;
		this.flag = flag;
	}

	/**
	 * This is the only constructor that sets minutesTextView, which the "Pay" flag needs. With
	 * "Pay" set through any other constructor, onTick would dereference null.
	 */
	public LoanCountDownTimerUtils(TextView textView,TextView minutesTextView, long millisInFuture, long countDownInterval, String flag) {
		//参数依次为总时长,和计时的时间间隔
		super(millisInFuture, countDownInterval);
		mTextView = textView;
		this.flag = flag;
		this.minutesTextView =minutesTextView;
	}


	public LoanCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, String flag, ImageView ivNaozhong, RelativeLayout rlChujie, TextView tvChujie) {
		//参数依次为总时长,和计时的时间间隔
		super(millisInFuture, countDownInterval);
		mTextView = textView;
		this.flag = flag;
		this.ivNaozhong =ivNaozhong;
		this.rlChujie =rlChujie;
		this.tvChujie =tvChujie;
	}


	public LoanCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, String flag, Button submit, View llDaojishi) {
		//参数依次为总时长,和计时的时间间隔
		super(millisInFuture, countDownInterval);
		mTextView = textView;
		this.flag = flag;
		this.submit =submit;
		this.llDaojishi =llDaojishi;
	}

	@Override
	public void onTick(long millisUntilFinished) {//计时过程显示

		// The view is made non-clickable on every tick, and onFinish does not restore it.
		mTextView.setClickable(false);
		if ("investAdapter".equals(flag)) {
			mTextView.setText(DateFormatUtils.getHours(millisUntilFinished));
		} else if ("investDetails".equals(flag)) {
			mTextView.setText(DateFormatUtils.getHours(millisUntilFinished, "investDetails"));
		} else if ("investNowDaoJiShi".equals(flag)) {//立即投资 倒计时计算   h-i-s
			mTextView.setText(DateFormatUtils.getHours(millisUntilFinished, flag));
		} else if ("investNowRelease".equals(flag)) {//立即投资 倒计时计算   h-i
			mTextView.setText(DateFormatUtils.getHours(millisUntilFinished, flag));
		}else if ("Pay".equals(flag)) {//付款操作
			mTextView.setText(DateFormatUtils.getHours(millisUntilFinished, "Hours"));
			minutesTextView.setText(DateFormatUtils.getHours(millisUntilFinished, "Minutes"));
		}  else {
			mTextView.setText(parseTime(millisUntilFinished));
		}
	}

	@Override
	public void onFinish() {//计时完毕时触发
		// The listener is optional, so with none set the timer ends silently.
		if (mOnFinsihListener!=null){
			mOnFinsihListener.onFinsh();
		}
	}

	private String parseTime(long time) {
		String timeStr = "";

		// Zero or negative time short-circuits to a fixed all-zero label.
		if (time <= 0) {
			timeStr = "0小时0分0秒";
			return timeStr;
		} else {

			// Whole days are removed first, then hours, then minutes. For example, 90,061,000 ms
			// gives 1 day, 1 h, 1 min, 1 s, printed as "1天1小时1分", so seconds are dropped once a
			// day or more remains.
			long day = time / (24 * 60 * 60 * 1000);
			if (day <= 0) {
				day = 0;
			}
			long hour = (time / (60 * 60 * 1000) - 24 * day);
			if (hour <= 0) {
				hour = 0;
			}
			long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
			long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);


			if (day > 0) {
				timeStr += day + "天";
				timeStr += hour + "小时";
				timeStr += min + "分";
			} else if ("investAdapter".equals(flag)) {
				timeStr += hour + ":";
				timeStr += min + ":";
				timeStr += s;
			} else {
				timeStr += hour + "小时";
				timeStr += min + "分";
				timeStr += s + "秒";
			}

			return timeStr;
		}
	}

}
