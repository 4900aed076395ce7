/*
 * Lets the user type a custom department name and hands it back through EventBus. initViews titles
 * the screen, caps the field at eight characters, focuses it and opens the keyboard after a short
 * delay, and keeps a live counter in tvLength. Saving checks the text for emptiness and special
 * characters, hides the keyboard, posts a DepartmentListInfo carrying the name and finishes.
 * DepartmentActivity, which opens this screen, subscribes to that type and closes as well.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.department;

import android.content.Context;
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
import com.sellalin.user.ui.account.familymedical.bean.DepartmentListInfo;
import com.sellalin.user.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class CustomNameActivity extends BasePresenterActivity {
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_length)
    TextView tvLength;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_custom_name);
    }

    @Override
    protected void initViews() {
        rlSave.setVisibility(View.VISIBLE);

        tv_title.setText("填写科室");
        // LengthFilter rejects any character past the eighth, so the counter below tops out at
        // 8/8.
        edName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // Focus the input and open the keyboard once the screen is laid out
        new Handler().postDelayed(() -> {
            edName.requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edName, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over the cap, so five characters give 5/8
                // and an emptied field gives 0/8. The over-8 branch only covers lengths the filter
                // already blocks.
                if (!TextUtils.isEmpty(s.toString())) {
                    if(s.toString().length()<=8) {
                        tvLength.setText(s.toString().length() + "/8");
                    }else {
                        tvLength.setText("8/8");
                    }
                } else {
                    tvLength.setText("0/8");
                }
            }
        });
    }

    @OnClick(R.id.ll_back)
    void btBack() {
        hideKeyboard(context, edName);
        finish();
    }

    @OnClick(R.id.tv_save)
    void btSave() {
        // The checks run in order and each one stops the save with a toast: empty text first, then
        // any character that CommonUtils.containsSpecialChar flags.
        if (TextUtils.isEmpty(edName.getText().toString())) {
            showToast("请输入科室名称");
            return;
        }
        if (CommonUtils.containsSpecialChar(edName.getText().toString())) {
            showToast("科室名称不可包含特殊符号");
            return;
        }
        hideKeyboard(context, edName);
        // A custom entry comes from no list item, so the three numeric arguments are -1 and the
        // typed name fills both text arguments.
        EventBus.getDefault().post(new DepartmentListInfo(-1, -1, -1, edName.getText().toString(), edName.getText().toString()));
        finish();
    }

}
