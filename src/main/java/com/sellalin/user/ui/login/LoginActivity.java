/*
 * Runs the phone-and-SMS-code sign-in screen: the user requests a code, ticks the agreement and
 * logs in through the presenter, whose callbacks come back into this activity. A login failure
 * with code 1109 opens a registration dialog that reuses the phone and code typed on the main
 * screen and adds name, age, an optional month and a gender. A successful login and a successful
 * registration both go through handleLoginSuccess, which stores the session in both preference
 * helpers, posts refresh events and closes the screen with result 2001. The dialog widgets and the
 * gender choice are fields because the dialog's listeners read them after onLoginFailure returns.
 */
package com.sellalin.user.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.RequiredFieldsWatcher;
import com.sellalin.user.view.SmsCountDownTimer;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * Built anew on each 1109 failure; onRegisterSuccess and onDestroy dismiss whichever dialog is
     * current.
     */
    private CustomDialog registerDialog;
    /**
     * These point into the current registration dialog and stay null until the first 1109 failure,
     * so only dialog code may use them.
     */
    private EditText ageEdit, nameEdit, monthEdit;
    private TextView maleText, femaleText, registerButton, monthText;
    /**
     * Holds the latest countdown started by onCodeSent so that onDestroy can cancel it.
     */
    private SmsCountDownTimer countDownTimer;

    //判断是否同意协议
    private boolean agreed = false;

    /**
     * LoginActivity_ViewBinding assigns these from activity_login, which is why they are
     * package-private rather than private.
     */
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_now_login)
    TextView tvNowLogin;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.iv_agree_gx)
    ImageView ivAgreeGx;

    /**
     * Filled in initViews from the MOBILE_PHONE preference that handleLoginSuccess writes.
     */
    private String savedPhone;


    /**
     * Empty: this screen takes no action on this contract callback, nor on the other empty ones
     * below.
     */
    @Override
    public void onUploadSuccess(Result<Object> result) {
    }

    @Override
    public void onLoginWithBodySuccess(LoginBean loginBean) {
    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {
    }

    @Override
    public void onNetworkError() {
    }


    @Override
    public void onRegistrationStatus(Result<Object> result) {
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // A login ends on the same path as a registration, with the session saved and the screen
        // closed.
        handleLoginSuccess(loginBean);
    }

    @Override
    public void onCodeSent(Result<Object> result) {
        // Counts down 60 s in 1 s ticks on the get-code label; each successful code request builds
        // a new timer.
        countDownTimer = new SmsCountDownTimer(tvGetCode, 60000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onLoginCompleted() {
    }

    @Override
    public void onSendCodeFinished() {
    }

    @Override
    public void onInfoLoaded(Object o) {
    }

    @Override
    public void onLoginFailure(Result<LoginBean> result) {
        // Only codes 1 and 2 show their message; any other code except 1109 shows nothing to the
        // user.
        if (result.code == 1 || result.code == 2) {
            showToast(result.msg);
        }
        // 1109 opens the registration dialog
        if (result.code == 1109) {
            // A fresh dialog and fresh view references are made on every call, and gender is reset
            // to "1" so an earlier female choice does not carry over.
            registerDialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_register);
            nameEdit = registerDialog.findViewById(R.id.ed_name);
            ageEdit = registerDialog.findViewById(R.id.ed_age);
            monthEdit = registerDialog.findViewById(R.id.ed_month);
            monthText = registerDialog.findViewById(R.id.tv_month);
            registerButton = registerDialog.findViewById(R.id.btn_now_register);
            maleText = registerDialog.findViewById(R.id.tv_sex_man);
            femaleText = registerDialog.findViewById(R.id.tv_sex_woman);
            gender = "1";
            TextView cancelText = registerDialog.findViewById(R.id.tv_cancel);
            cancelText.setOnClickListener(v -> {
                registerDialog.dismiss();
            });
            // Tapping outside or pressing back closes the dialog without registering; a later 1109
            // failure builds a new dialog.
            registerDialog.setCanceledOnTouchOutside(true);
            registerDialog.setCancelable(true);
            // Age-month visibility
            bindAgeWatcher();
            // Register button state
            bindRegisterButtonState();
            // Gender select
            maleText.setOnClickListener(v -> {
                maleText.setBackground(getResources().getDrawable(R.drawable.shape_gender_press_bg));
                femaleText.setBackground(getResources().getDrawable(R.drawable.shape_gender_nomarl_bg));
                maleText.setTextColor(getResources().getColor(R.color.white));
                femaleText.setTextColor(getResources().getColor(R.color.color_black));
                // The gender field is set to "1" for each new dialog and changes only on a tap.
                gender = "1";
            });
            femaleText.setOnClickListener(v -> {
                maleText.setBackground(getResources().getDrawable(R.drawable.shape_gender_nomarl_bg));
                femaleText.setBackground(getResources().getDrawable(R.drawable.shape_gender_press_bg));
                maleText.setTextColor(getResources().getColor(R.color.color_black));
                femaleText.setTextColor(getResources().getColor(R.color.white));
                gender = "2";
            });
            registerButton.setOnClickListener(v -> {
                // Uses the same phone rule as login: the trimmed text must have at least 11
                // characters, and longer input is accepted.
                if (TextUtils.isEmpty(edPhone.getText().toString().trim()) || edPhone.getText().toString().trim().length() < 11) {
                    showToast("请输入正确的手机号码");
                } else {
                    // The phone and code come from the login screen, not the dialog. All values
                    // are sent untrimmed, in the order the RegisterReq constructor expects; the
                    // month is monthEdit's text while it shows and is filled, else "1".
                    presenter.register(new RegisterReq(ageEdit.getText().toString(), edCode.getText().toString(),
                            monthEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(monthEdit.getText()) ? monthEdit.getText().toString() : "1",
                            nameEdit.getText().toString(), edPhone.getText().toString(), "1", gender, "2"));
                }
            });
            registerDialog.show();
        }
    }

    /**
     * Gender code sent at registration, either "1" or "2". Dialog taps write it, and the register
     * button reads it.
     */
    private String gender = "1";


    @Override
    public void onNewLoginSuccess(LoginBean loginBean) {
    }

    @Override
    public void onRegisterSuccess(LoginBean loginBean) {
        // handleLoginSuccess has already called finish by this point; the null check covers the
        // case where no dialog was ever built.
        handleLoginSuccess(loginBean);
        if (registerDialog != null) {
            registerDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onNewLoginFailure(Result<LoginBean> result) {
    }

    @Override
    public void onRegisterFailure(Result<LoginBean> result) {
        // The dialog stays open on every failure so the user can correct the fields and press
        // register again.
        if (result.code == 1 || result.code == 2) {
            showToast(result.msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops it from updating tvGetCode after the screen is gone, and
        // dismissing the dialog keeps its window from outliving the activity.
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        if (registerDialog != null) registerDialog.dismiss();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        // Colors characters 6 to 8 of the registration label, because the end index 9 is
        // exclusive. The layout text needs at least 9 characters or setSpan throws.
        SpannableStringBuilder style = new SpannableStringBuilder(tvRegistered.getText().toString());
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_zc)), 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegistered.setText(style);

        bindLoginButtonState();

        // The agreement text is split at fixed offsets: indices 10 to 34 open the registration
        // agreement page, and 37 to the end opens the privacy page. If the layout string changes,
        // these numbers must change with it.
        SpannableStringBuilder style2 = new SpannableStringBuilder(tvAgree.getText().toString());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "注册协议");
                intent.putExtra("WEB_URL", ApiEndpoints.patientHashUrl + "protocoldoctor");
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "隐私政策");
                intent.putExtra("WEB_URL", ApiEndpoints.patientHashUrl + "protocolPatient");
                startActivity(intent);
            }
        };
        style2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_agree)), 10, 35,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style2.setSpan(clickableSpan1, 10, 35, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // With a 40-character text, for example, this span covers indices 37, 38 and 39; the text
        // must have at least 37 characters or setSpan throws.
        style2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_agree)), 37,
                tvAgree.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style2.setSpan(clickableSpan2, 37, tvAgree.getText().length(), Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setText(style2);

        // SpUtil.get returns an Object that is cast to String; when no number was saved, the phone
        // field keeps its layout text.
        savedPhone = (String) SpUtil.get("MOBILE_PHONE", "");
        if (!TextUtils.isEmpty(savedPhone)) {
            edPhone.setText(savedPhone);
        }
    }

    private void handleLoginSuccess(LoginBean loginBean) {
        // Listeners elsewhere refresh on these string events and on the LoginBean posted below.
        EventBus.getDefault().post("Refresh");
        EventBus.getDefault().post("RefreshTx");
        // Binds push delivery to this user id under the PATIENT_ANDROID alias type; the id is
        // turned into text by appending "".
        MyApplication.getInstance().getPushAgent().setAlias(loginBean.userid + "", "PATIENT_ANDROID",
                (b, s) -> {
                    String message = "设置推送用户绑定: " + b;
                });
        // telClick defaults to true, so on a first login Refresh1 is posted and the tel dialog
        // flag is set. Only a false value stored earlier clears the flag.
        boolean telClick = (boolean) SpUtil.get(AppConstants.telClickKey, true);
        if (!telClick) {
            SpUtil.put(AppConstants.telDialogKey, false);
        } else {
            EventBus.getDefault().post("Refresh1");
            SpUtil.put(AppConstants.telDialogKey, true);
        }
        EventBus.getDefault().post(loginBean);
        // The trimmed phone is saved both as mobile and as MOBILE_PHONE; the latter fills edPhone
        // on the next initViews.
        SpUtil.put("token", loginBean.token);
        SpUtil.put("user_id", loginBean.userid + "");
        SpUtil.put("mobile", edPhone.getText().toString().trim());
        SpUtil.put("MOBILE_PHONE", edPhone.getText().toString().trim());
        SpUtil.put("login", 1);
        // The v1 screens and utils.HttpUtil read the session from utils.SPUtils; 2001 makes the
        // opener (the v1 me tab) reload. A log-in started with no opener to return to (HttpUtil's
        // expired session, which finished every screen) opens the v1 main screen.
        SPUtils.saveUserInfo(this, edPhone.getText().toString().trim(), loginBean.userid + "", loginBean.token);
        SPUtils.setLogin(this, true);
        // A missing isRetrun extra counts as false, so by default the main screen opens before
        // this one finishes.
        if (!getIntent().getBooleanExtra("isRetrun", false)) {
            startActivity(new Intent(this, com.sellalin.user.ui.MainActivity.class));
        }
        // setResult is called before finish so that the caller receives 2001.
        setResult(2001);
        finish();
    }

    @OnClick(R.id.tv_close)
    void btBack() {
        finish();
    }

    @OnClick(R.id.btn_now_login)
    void btLogin() {
        // Checks run in order: the phone first, then the agreement. The code field is sent as
        // typed, even when it is empty.
        if (TextUtils.isEmpty(edPhone.getText().toString().trim()) || edPhone.getText().toString().trim().length() < 11) {
            showToast("请输入正确的手机号码");
        } else {
            if (!agreed) {
                showToast("请勾选用户注册协议及法律声明及隐私政策");
            } else {
                // LoginReq takes the code, then the phone, then the constant "1".
                presenter.login(new LoginReq(edCode.getText().toString(), edPhone.getText().toString(), "1"));
            }
        }
    }

    @OnClick(R.id.tv_getCode)
    void btGetCode() {
        if (TextUtils.isEmpty(edPhone.getText().toString().trim()) || edPhone.getText().toString().trim().length() < 11) {
            showToast("请输入正确的手机号码");
        } else {
            // CodeReq takes the untrimmed phone and the int 1.
            presenter.getVerifyCode(new CodeReq(edPhone.getText().toString(), 1));
        }
    }

    @OnClick(R.id.tv_registered)
    void btReg() {
        // Opens the separate registration screen without finishing this one, so this screen stays
        // on the back stack.
        startActivity(new Intent(context, RegisteredActivity.class));
    }

    @OnClick(R.id.iv_agree_gx)
    void btAgree() {
        // Toggles the agreement and swaps the checkbox icon. btLogin reads agreed, which starts
        // false for every new activity.
        if (!agreed) {
            agreed = true;
            ivAgreeGx.setImageResource(R.drawable.icon_agree);
        } else {
            agreed = false;
            ivAgreeGx.setImageResource(R.drawable.icon_no_gx);
        }
    }

    private void bindAgeWatcher() {
        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the exact text "0" or "1" shows the month input; any other age, including
                // empty or "01", hides it. INVISIBLE keeps the layout space, and a hidden month is
                // not sent, so registration then sends "1".
                if ("0".equals(s.toString()) || "1".equals(s.toString())) {
                    monthEdit.setVisibility(View.VISIBLE);
                    monthText.setVisibility(View.VISIBLE);
                } else {
                    monthEdit.setVisibility(View.INVISIBLE);
                    monthText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The listener gets the watcher's verdict on edPhone and edCode and only swaps the login
     * button background; btLogin still does its own checks.
     */
    private void bindLoginButtonState() {
        RequiredFieldsWatcher watcher = new RequiredFieldsWatcher(tvNowLogin);
        watcher.watchFields(edPhone, edCode);
        watcher.setValidationListener(ok -> {
            if (ok) {
                tvNowLogin.setBackgroundResource(R.drawable.shape_btn_pressed_login);
            } else {
                tvNowLogin.setBackgroundResource(R.drawable.shape_btn_normal_login);
            }
        });
    }

    private void bindRegisterButtonState() {
        // Kept in a final local so the listener stays tied to this dialog's button after a later
        // dialog reassigns registerButton.
        final TextView button = registerButton;
        RequiredFieldsWatcher watcher = new RequiredFieldsWatcher(button);
        // Watches the login screen's phone and code along with the dialog's name and age; the
        // month field is not part of this check.
        watcher.watchFields(edPhone, edCode, nameEdit, ageEdit);
        watcher.setValidationListener(ok -> {
            if (ok) {
                button.setBackgroundResource(R.drawable.shape_btn_pressed_register);
            } else {
                button.setBackgroundResource(R.drawable.shape_btn_normal_regester);
            }
        });
    }
}
