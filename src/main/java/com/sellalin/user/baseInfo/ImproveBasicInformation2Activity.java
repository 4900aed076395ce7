/*
 * Collects a birthday, a gender and a name, and sends them as one JSON body through the
 * presenter's submitInfo. The date picker, the two gender boxes and the name field each recompute
 * the shared canSubmit flag and tint the next button to match. The two submit buttons share that
 * flag and differ only in the pendingAction they record, which onSubmitSuccess reads to choose
 * between opening the next screen or just closing. The activity registers on the default EventBus
 * in initViews and unregisters in onDestroy, so it also closes when "finishActivity" is posted,
 * including by its own onSubmitSuccess.
 */
package com.sellalin.user.baseInfo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.ui.account.BasicPersonActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ImproveBasicInformation2Activity extends BasePresenterActivity<BaseInfoPresenter> implements BaseInfoContract.View2 {
    @BindView(R.id.male)
    CheckBox male;
    @BindView(R.id.female)
    CheckBox female;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_male)
    ImageView iv_male;
    @BindView(R.id.iv_female)
    ImageView iv_female;
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * Starts at "0" while no box is checked; the male click sets "1" and the female click sets
     * "2", so any body sent with canSubmit true carries "1" or "2".
     */
    private String gender = "0";
    private String userName;
    private String avatarUrl;
    private LoginBean loginInfo;
    /**
     * True only when the birthday text and the name text are both non-empty and one gender box is
     * checked. It is recomputed only in the picker callback, the two gender clicks and the name
     * watcher.
     */
    private boolean canSubmit = false;
    /**
     * Written just before validation in next() or tvContinue(), and read once the server answers
     * in onSubmitSuccess.
     */
    private String pendingAction; // "continue" or "complete"

    @Override
    public void onLoginSuccess(LoginBean loginInfo) {

    }

    @Override
    public void onLoginFailed(Result<LoginBean> result) {

    }

    @Override
    public void onSendCodeFailed(Result<Object> result) {

    }

    /**
     * Lets the user pick a date from 1900-01-01 up to today, with today preselected, and writes it
     * as text into et_name.
     */
    private void showBirthdayPicker() {
        // 先隐藏键盘，再展示日期选择器
        hideKeyboard(context, edName);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 获取当前系统日期和时间
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, so 0 is January.
        startDate.set(1900, 0, 1);
        // This is the upper bound of the range and the picker's first selection, so no future
        // birthday can be chosen.
        endDate.set(year, month, day);

        // Shows the year, month and day columns and hides the hour, minute and second columns.
        boolean[] type = new boolean[]{true, true, true, false, false, false};


        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                et_name.setText(formatBirthday(date));
                // Same check as the gender and name listeners, so the last edit of any field
                // decides the button state.
                if (TextUtils.isEmpty(et_name.getText().toString()) || !(female.isChecked() || male.isChecked()) || TextUtils.isEmpty(edName.getText().toString())) {
                    next.setBackgroundResource(R.drawable.shape_btn_login_dark);
                    canSubmit = false;
                } else {
                    next.setBackgroundResource(R.drawable.shape_btn_login);
                    canSubmit = true;
                }
            }
        })
                .setType(type)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")
                .setDate(endDate)
                .setRangDate(startDate, endDate)  // 动态显示日期范围
                .isCyclic(false)
                .build()
                .show();
    }

    private String formatBirthday(Date date) {
        // Built on each call in the default locale; for example, the 5th of March 1990 becomes
        // "1990-03-05", and this string is what goes into the "birthday" key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void onCheckFailed() {

    }

    @Override
    public void onCheckSuccess(Result<Object> result) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onSubmitSuccess(Result<Object> result) {
        // The profile is saved: step 1 and the log-in screens close on this event, down to the main screen.
        org.greenrobot.eventbus.EventBus.getDefault().post("finishActivity");
        // After "complete" the screen only finishes; after "continue" the next profile screen
        // opens first.
        if ("continue".equals(pendingAction)) {
            startActivity(new Intent(context, BasicPersonActivity.class));
        }
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initViews() {
        // Without this registration finishActivityActivity never receives the "finishActivity"
        // string.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        tv_title.setVisibility(View.GONE);
        loginInfo = (LoginBean) getIntent().getSerializableExtra("resLoginInfo");
        avatarUrl = getIntent().getStringExtra("avatarUrl");
        userName = getIntent().getStringExtra("name");
        // Both boxes begin cleared, so canSubmit stays false until the user taps one.
        male.setChecked(false);
        female.setChecked(false);
        iv_male.setBackgroundResource(R.drawable.icon_male_uncheck);
        iv_female.setBackgroundResource(R.drawable.icon_female_uncheck);

        // The two boxes act as a radio pair: a tap always leaves the tapped box checked and clears
        // the other, even when it was already checked.
        male.setOnClickListener(v -> {
            female.setChecked(false);
            male.setChecked(true);
            male.setTextColor(getResources().getColor(R.color.color_069A7F));
            female.setTextColor(getResources().getColor(R.color.color_666666));
            iv_male.setBackgroundResource(R.drawable.icon_male_check);
            iv_female.setBackgroundResource(R.drawable.icon_female_uncheck);
            gender = "1";
            if (TextUtils.isEmpty(edName.getText().toString()) || TextUtils.isEmpty(et_name.getText().toString()) || !(female.isChecked() || male.isChecked())) {
                next.setBackgroundResource(R.drawable.shape_btn_login_dark);
                canSubmit = false;
            } else {
                next.setBackgroundResource(R.drawable.shape_btn_login);
                canSubmit = true;
            }
        });

        female.setOnClickListener(v -> {
            female.setChecked(true);
            male.setChecked(false);
            female.setTextColor(getResources().getColor(R.color.color_069A7F));
            male.setTextColor(getResources().getColor(R.color.color_666666));
            iv_female.setBackgroundResource(R.drawable.icon_female_check);
            iv_male.setBackgroundResource(R.drawable.icon_male_uncheck);
            gender = "2";
            if (TextUtils.isEmpty(edName.getText().toString()) || TextUtils.isEmpty(et_name.getText().toString()) || !(female.isChecked() || male.isChecked())) {
                next.setBackgroundResource(R.drawable.shape_btn_login_dark);
                canSubmit = false;
            } else {
                next.setBackgroundResource(R.drawable.shape_btn_login);
                canSubmit = true;
            }
        });

        // et_name shows the birthday and is filled only by the picker.
        et_name.setOnClickListener(v -> {
            showBirthdayPicker();
        });

        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the new text s, which holds the same content as edName at this point.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(et_name.getText().toString()) || !(female.isChecked() || male.isChecked())){
                    next.setBackgroundResource(R.drawable.shape_btn_login_dark);
                    canSubmit = false;
                }else {
                    next.setBackgroundResource(R.drawable.shape_btn_login);
                    canSubmit = true;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Receives every String posted on the default bus; only "finishActivity" closes the screen.
     */
    @Subscribe
    public void finishActivityActivity(String typeStr) {
        if ("finishActivity".equals(typeStr)) {
            finish();
        }
    }

    @OnClick(R.id.next)
    void next() {
        // When canSubmit is false this button does nothing; tvContinue shows a toast instead.
        if (canSubmit) {
            JSONObject json = new JSONObject();
            try {
                json.put("birthday", et_name.getText().toString());
                json.put("gender", gender);
                json.put("name", edName.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pendingAction = "complete";
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            // The name is refused if CommonUtils reports a special character or if it is longer
            // than 6 characters, so a 7-character name gets a toast and no request is sent.
            if (CommonUtils.containsSpecialChar(edName.getText().toString()) || edName.getText().toString().length() > 6) {
                showToast("请输入正确的姓名");
            } else {
                presenter.submitInfo(body);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_improve_baseinfo2);
    }

    @OnClick(R.id.iv_back)
    void toFinish() {
        finish();
    }

    @OnClick(R.id.tv_continue)
    void tvContinue() {
        // Same flow as next(), except that it records "continue" and shows a toast when the form
        // is incomplete.
        if (canSubmit) {
            JSONObject json = new JSONObject();
            try {
                json.put("birthday", et_name.getText().toString());
                json.put("gender", gender);
                json.put("name", edName.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pendingAction = "continue";
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            if (CommonUtils.containsSpecialChar(edName.getText().toString()) || edName.getText().toString().length() > 6) {
                showToast("请输入正确的姓名");
            } else {
                presenter.submitInfo(body);
            }
        } else {
            showToast("请完善信息");
        }
    }
}
