/*
 * Displays a sign-in reward popup whose text comes from the "integral" field of a JSON string
 * passed in the "data" extra. The popup closes from its button or the back key, with transition
 * animations turned off.
 */
package com.sellalin.user.ui.home;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONObject;

/**
 * @desc:签到
 */

public class SignInActivity extends BaseActivity {

    @BindView(R.id.signin_layput)
    LinearLayout signinLayput;
    @BindView(R.id.count_txt)
    TextView countTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_layout);
        systemBarUtil.setStatusBar(this, false);
        ButterKnife.bind(this);
        showSignInResult();
    }

    /**
     * Only the sign-in button is bound, and it just closes the popup.
     */
    @OnClick({R.id.sign_in_btn})
    public void onclick(View view) {
        if (view.getId() == R.id.sign_in_btn) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void showSignInResult() {
        CommonUtil.resizeView(signinLayput, 304, this);
        // When parsing yields null, the text set in the layout is left as it is.
        JSONObject data = ModelUtil.parseObject(getIntent().getStringExtra("data"));
        if (data != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("获得%s积分", ModelUtil.getString(data, "integral")));
            // Indices 0–2 cover the two prefix characters, the last two characters are the suffix,
            // and everything between them is the integral value, which is highlighted.
            builder.setSpan(new ForegroundColorSpan(CommonUtil.getColor(this, R.color.color_66)), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Example: an integral of "30" gives the six-character text "获得30积分", so the span from
            // 2 to length minus 2, which is 4, covers exactly "30".
            builder.setSpan(new ForegroundColorSpan(CommonUtil.getColor(this, R.color.color_ff39)), 2, builder.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(CommonUtil.getColor(this, R.color.color_66)), builder.length() - 2, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            countTxt.setText(builder);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the popup the same way as the button and returns true, so the default back
        // handling does not run; focus and camera keys are swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
