/*
 * Drives a two-page account logoff flow. Page one asks the user to tick an agreement and apply;
 * page two shows the phone number, requests a verification code and submits it. Clicks go through
 * one shared listener to the presenter. The presenter answers through the LogOffView callbacks,
 * which switch pages, open an error dialog, start a resend countdown or open the success screen.
 * The step field (1 or 2) records the visible page and is read by onResume, goBack and the back
 * key; agreed gates the apply request and is cleared whenever page one is shown again.
 */
package com.sellalin.user.ui.logoffaccount;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.SmsCountDownTimer;

/**
 * 注销账号
 */

public class LogOffAccountActivity extends BasePresenterActivity<LogOffAccountPresenter> implements LogOffContract.LogOffView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sv_tips_one)
    ScrollView svTipsOne;
    @BindView(R.id.iv_no_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgreeMent;
    @BindView(R.id.tv_apply_logoff)
    TextView tvApplyLogoff;
    @BindView(R.id.ll_tips_two)
    LinearLayout llTipsTwo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.iv_yzm_clear)
    ImageView ivYzmClear;
    @BindView(R.id.tv_get_yzm)
    TextView tvGetYzm;
    @BindView(R.id.tv_logoff)
    TextView tvLogoff;

    /**
     * Read from the launching intent and may be null; showStepTwo then shows a toast instead of
     * filling tvPhone.
     */
    private String phone;
    /**
     * True only after a tap has switched the icon to icon_agree; the apply click checks this flag,
     * not the icon.
     */
    private boolean agreed = false;
    /**
     * Holds the most recent error dialog so onDestroy can dismiss it; each showErrorDialog call
     * replaces it.
     */
    private CustomDialog dialog;
    /**
     * 1 while page one (svTipsOne) is visible, 2 once a successful apply has shown page two
     * (llTipsTwo).
     */
    private int step = 1;
    /**
     * Kept so that a new code request, or onDestroy, can cancel a countdown still running on
     * tvGetYzm.
     */
    private SmsCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * A resume on page one shows page one with the agreement unchecked, so returning from the
     * agreement web page clears it. A resume on page two keeps the page-two progress.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (step == 2) {
            return;
        }
        svTipsOne.setVisibility(View.VISIBLE);
        llTipsTwo.setVisibility(View.GONE);
        agreed = false;
        ivAgree.setImageResource(R.drawable.icon_no_gx);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the last error dialog and cancelling the countdown here keeps neither tied to
        // the activity after it is destroyed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initViews() {
        readPhoneFromIntent();
        setupViews();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_log_off_account);
    }

    private void setupViews() {
        // Copies the layout's agreement text into a builder so that spans can be added to part of
        // it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvAgreeMent.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement in the in-app web page, passing a title and URL as extras.
                // Coming back resumes this activity, and onResume then clears the tick on page
                // one.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "患者注销协议");
                intent.putExtra("WEB_URL", "https://agreement.example/#/logoutAgreement?uid=sda");
                startActivity(intent);
            }
        };
        // Colors and links characters 6 to 13, because end index 14 is excluded: eight characters
        // in all. EXCLUSIVE_INCLUSIVE means text inserted right after index 13 would join the
        // span. The text must hold at least 14 characters or setSpan throws.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_code)), 6, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan, 6, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvAgreeMent.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreeMent.setText(spannableStringBuilder);
        addYzmTextWatcher();
        ivBack.setOnClickListener(clickListener);
        ivAgree.setOnClickListener(clickListener);
        tvApplyLogoff.setOnClickListener(clickListener);
        ivYzmClear.setOnClickListener(clickListener);
        tvGetYzm.setOnClickListener(clickListener);
        tvLogoff.setOnClickListener(clickListener);
    }

    /**
     * One listener serves all six clickable views, told apart by identity comparison with the
     * bound fields.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ivBack) {//返回
                goBack();
            } else if (v == ivAgree) {//select agreement checkbox
                // The tick state is read from the icon itself. If the current drawable shares its
                // constant state with icon_no_gx it counts as unticked and a tap ticks it; any
                // other image counts as ticked and is reset.
                Drawable.ConstantState constantState = ivAgree.getDrawable().getCurrent().getConstantState();
                if (constantState.equals(ContextCompat.getDrawable(LogOffAccountActivity.this, R.drawable.icon_no_gx).getConstantState())) {//agree
                    agreed = true;
                    ivAgree.setImageResource(R.drawable.icon_agree);
                } else {//uncheck
                    agreed = false;
                    ivAgree.setImageResource(R.drawable.icon_no_gx);
                }
            } else if (v == tvApplyLogoff) {//apply logoff procedure
                if (agreed) {//agreed, apply for logoff
                    applyLogoff();
                } else {
                    // Applying without agreement keeps the user on page one and only shows a
                    // toast.
                    step = 1;
                    ToastUtil.show("请先同意患者注销协议！");
                }
            } else if (v == ivYzmClear) {
                etYzm.setText("");
            } else if (v == tvGetYzm) {//request yzm
                requestYzm();
            } else if (v == tvLogoff) {//submit yzm to log off
                // trim makes a code of only spaces count as empty; submitLogoff trims the same
                // text again before sending it.
                String yzm = etYzm.getText().toString().trim();
                if (TextUtils.isEmpty(yzm)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                submitLogoff();
            }
        }
    };

    /**
     * Shared by the back icon and the hardware back key. On page one it closes the activity; on
     * page two it returns to page one. In both cases the agreement is unticked, so applying again
     * needs a new tick.
     */
    private void goBack() {
        agreed = false;
        ivAgree.setImageResource(R.drawable.icon_no_gx);
        if (step == 1) {
            finish();
        } else {
            step = 1;
            svTipsOne.setVisibility(View.VISIBLE);
            llTipsTwo.setVisibility(View.GONE);
        }
    }

    private void applyLogoff() {
        presenter.applyLogoff();
    }

    private void requestYzm() {
        presenter.requestYzm();
    }

    private void submitLogoff() {
        presenter.submitLogoff(etYzm.getText().toString().trim());
    }


    /**
     * Builds a one-button dialog for a refused apply. Codes 4047, 4048, 4049, 4050 and 4052 each
     * pick a matching string; any other code, such as 4051, leaves the tip text from the layout.
     * The cancel button is hidden, and confirming sets step to 1 and dismisses, so page one stays
     * in place.
     */
    private void showErrorDialog(int logoffCode) {
        dialog = new CustomDialog(this, R.style.DialogNoTitleStyleTranslucentBg,
                R.layout.logoff_account_tips_dialog_layout);
        TextView tvTips = dialog.findViewById(R.id.tv_tips);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancle);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        tvCancel.setVisibility(View.GONE);
        tvSure.setText("确定");
        if (logoffCode == 4047) {
            tvTips.setText(getResources().getString(R.string.can_not_logoff_tips_4047));
        }
        if (logoffCode == 4048) {
            tvTips.setText(getResources().getString(R.string.can_not_logoff_tips_4048));
        }
        if (logoffCode == 4049) {
            tvTips.setText(getResources().getString(R.string.can_not_logoff_tips_4049));
        }
        if (logoffCode == 4050) {
            tvTips.setText(getResources().getString(R.string.can_not_logoff_tips_4050));
        }
        if (logoffCode == 4052) {
            tvTips.setText(getResources().getString(R.string.can_not_logoff_tips_4052));
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 1;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * step is set to 2 first, so a later onResume leaves page two showing instead of resetting to
     * page one.
     */
    private void showStepTwo() {
        step = 2;
        svTipsOne.setVisibility(View.GONE);
        llTipsTwo.setVisibility(View.VISIBLE);
        // A blank phone still opens page two, but tvPhone keeps its layout text and a toast is
        // shown.
        if (StringUtils.isBlankString(phone)) {
            ToastUtil.show("用户手机号不能为空");
        } else {
            tvPhone.setText(phone);
        }
    }

    @Override
    public void onApplyFinished() {

    }

    /**
     * Reached only for codes other than 1 and 2, which the presenter handles itself. Code 0 opens
     * page two; every other code goes to the error dialog. An exception thrown while handling is
     * caught and shown as a generic failure toast.
     */
    @Override
    public void onApplyResult(Result<Object> result) {
        try {
            if (result.code == 0) {
                showStepTwo();
            } else {
                showErrorDialog(result.code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("接口调用失败");
        }
    }

    @Override
    public void onYzmFinished() {

    }

    /**
     * Called for any code other than 1 or 2; the result itself is not read.
     */
    @Override
    public void onYzmSent(Result<Object> result) {
        // Cancelling first stops an earlier countdown from still updating tvGetYzm after a second
        // request.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The values passed are 60000 ms in total and 1000 ms per step, which is 60 steps of one
        // second.
        countDownTimer = new SmsCountDownTimer(tvGetYzm, 60000L, 1000L, R.color.ease_contact_color_item_header);
        countDownTimer.start();
    }

    @Override
    public void onLogoffFinished() {

    }

    /**
     * Leaves the screen only when code is 0 and message equals the success text exactly; any other
     * result stays on page two and shows nothing here. The success activity is started before
     * finish, so it is on top when this one closes.
     */
    @Override
    public void onLogoffResult(Result<Object> result) {
        try {
            if (result.code == 0 && "注销成功".equals(result.message)) {
                startActivity(new Intent(this, LogOffAccountSuccessActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clear icon is hidden with INVISIBLE rather than GONE, so it keeps its space and the
     * input does not shift when the first character is typed or the last one removed.
     */
    private void addYzmTextWatcher() {
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivYzmClear.setVisibility(View.INVISIBLE);
                } else {
                    ivYzmClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The back key is consumed and routed to goBack, so on page two it returns to page one instead
     * of leaving the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readPhoneFromIntent() {
        // There is no default, so a missing "USER_PHONE" extra leaves phone null.
        phone = getIntent().getStringExtra("USER_PHONE");
    }

}
