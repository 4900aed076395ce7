/*
 * Lets the user type a custom diagnosis result of at most 10 characters and hands it back by
 * posting the plain String on the default EventBus, then finishing. initViews caps the input with
 * a length filter, asks for the soft keyboard after a short delay and keeps a live "n/10" counter.
 * btSave checks the text before posting, and btBack only hides the keyboard and closes. Any
 * subscriber registered on the default bus for String events receives the text.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写自定义诊断结果
 */
public class CustomZdActivity extends BasePresenterActivity {
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_length)
    TextView tvLength;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_custom_name);
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        hideKeyboard(context, edName);
        finish();
    }

    @OnClick(R.id.tv_save)
    void btSave() {
        // Empty input stops here with a toast, so an empty string is never posted.
        if (TextUtils.isEmpty(edName.getText().toString())) {
            showToast("请输入诊断结果");
            return;
        }
        // The special-character check runs only after the empty check; a rejected entry also
        // returns before the keyboard is hidden or anything is posted.
        if(CommonUtils.containsSpecialChar(edName.getText().toString())){
            showToast("诊断结果不可包含特殊符号");
            return;
        }
        // The keyboard is hidden before finish so it is not left open over the previous screen.
        hideKeyboard(context, edName);
        EventBus.getDefault().post(edName.getText().toString());
        finish();
    }

    @Override
    protected void initViews() {
        rlSave.setVisibility(View.VISIBLE);
        tv_title.setText("填写诊断结果");
        edName.setHint("请输入诊断的结果");
        tvLength.setText("0/" + 10);
        // The 10-character cap is enforced here by the filter, and the counter logic in
        // afterTextChanged relies on it.
        edName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // Focus and the keyboard request run 100 ms later on the current thread's looper;
        // SHOW_IMPLICIT is only a request that the system may decline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                edName.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(edName, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Typing "abc" shows "3/10". Because the filter stops input at 10, the else
                    // branch only ever sees exactly 10 characters and shows "10/10".
                    if (editable.toString().length() < 10) {
                        tvLength.setText(editable.toString().length() + "/" + 10);
                    } else {
                        tvLength.setText("10/" + 10);
                    }
                } else {
                    tvLength.setText("0/" + 10);
                }
            }
        });
    }
}
