/*
 * Shows the user's wallet balance and links to recharge, transaction history and membership
 * screens. onCreate hides the body, shows a progress dialog and posts the wallet request. A
 * successful reply stores the wallet JSON in walletInfo, and showBalance then reveals the body
 * with the formatted amount. The three recharge entries pass walletInfo to MoneyRechargeActivity
 * under request code 1016. A 2001 result from that screen sets hasRecharged and reloads the
 * wallet, and leaving through the return button or back key then reports 2001 to the caller. A
 * scroll listener fades the title bar in as the content scrolls.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.home.MemberActivity;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.DoubleUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;

import org.json.JSONObject;

public class MoneyActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.money_count_txt)
    TextView moneyCountTxt;
    @BindView(R.id.money_top_img)
    ImageView moneyTopImg;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.money_body)
    LinearLayout moneyBody;

    /**
     * Starts as an empty object so the recharge entries can serialise it before the wallet request
     * answers; it is replaced by the response's data object on success.
     */
    private JSONObject walletInfo = new JSONObject();
    /**
     * Set once a recharge screen returns 2001, and read only when the return button finishes the
     * activity.
     */
    private boolean hasRecharged;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_money_layout);
        ButterKnife.bind(this);
        systemBarUtil.applyTransparent(this, false);
        ImmersionBar.setTitleBar(this, titleLayout);//解决状态栏和布局重叠问题


		/*********************************** 初始化界面控件 ***********************************/
        initViews();

		/*********************************** 加载钱包信息 ***********************************/
        progressUtil.show(null, "加载中...", false);
        // initViews must run first: it hides the body and title, and only showBalance makes them
        // visible again, after the request succeeds.
        loadWalletInfo();
    }

    @OnClick({ R.id.title_return_btn, R.id.money_item1_layout, R.id.money_item2_layout, R.id.money_item3_layout,
            R.id.money_item4_layout, R.id.money_item5_layout }) public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                // Forwards the recharge outcome with the same 2001 code that this activity accepts
                // from MoneyRechargeActivity.
                if (hasRecharged)
                    setResult(2001);
                finish();
                break;
            case R.id.money_item1_layout:
                // Items 1 to 3 open the same recharge screen and differ only in amountType (5, 1,
                // 2); request code 1016 is what onActivityResult checks for.
                startActivityForResult(new Intent(this, MoneyRechargeActivity.class).putExtra("data",
                        walletInfo.toString()).putExtra("amountType", 5), 1016);
                break;
            case R.id.money_item2_layout:
                startActivityForResult(new Intent(this, MoneyRechargeActivity.class).putExtra("data",
                        walletInfo.toString()).putExtra("amountType", 1), 1016);
                break;
            case R.id.money_item3_layout:
                startActivityForResult(new Intent(this, MoneyRechargeActivity.class).putExtra("data",
                        walletInfo.toString()).putExtra("amountType", 2), 1016);
                break;
            case R.id.money_item4_layout:// 交易记录
                startActivity(new Intent(this, MoneyTransacListActivity.class));
                break;
            case R.id.money_item5_layout:
                // The membership screen needs a logged-in user; otherwise navigateToLogin runs
                // instead.
                if (SPUtils.isLogin(this))
                    startActivity(new Intent(this, MemberActivity.class));
                else navigateToLogin();
                break;
        }
    }

    private void initViews() {
        moneyBody.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        CommonUtil.setViewHeight(moneyTopImg, 230, this);
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() { // 从上往下滚动时改变标题
            float ratio = 0; // 已滚动距离占标题高度的比例
            int alpha = 0;
            // Read once, when the listener is created, so a later change to the title's layout
            // height is not seen here.
            int titleHeight = titleLayout.getLayoutParams().height;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past the title height the bar is fully opaque with the title_return_btn icon;
                // the alpha < 255 guard skips repeated redraws on further scrolling.
                if (scrollY > titleHeight) {
                    if (alpha < 255) {
                        alpha = 255;
                        returnBtn.setImageResource(R.drawable.title_return_btn);
                        titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    }
                } else {
                    // Inside the title height the alpha grows linearly: with titleHeight 100 and
                    // scrollY 40, ratio is 0.4 and alpha is 102, so the white background is about
                    // 40% opaque.
                    ratio = (float) scrollY / titleHeight;
                    alpha = (int) (255 * ratio);
                    returnBtn.setImageResource(R.drawable.title_return_btn1);
                    titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                }
            }
        });
    }

    private void loadWalletInfo() {
        HttpParamModel param = HttpParamModel.create();
        httpUtil.postRequest(this, this.getClass().getName(), Config.URL.getUserWalletUrl, param, new HttpResponseHandler() {

            // Only the progress dialog is closed; the body stays hidden and walletInfo keeps its
            // previous value.
            @Override public void onError(int statusCode) {
                if (progressUtil != null)
                    progressUtil.dismiss();
            }

            @Override public void onObjectResult(final JSONObject result) {
                int resultCode = ModelUtil.getInt(result, "result");
                // A result code of zero or less leaves the screen unchanged.
                if (resultCode > 0) {
                    walletInfo = ModelUtil.getObject(result, "data");
                    showBalance();
                }
            }
        });
    }

    private void showBalance() {
        if (walletInfo != null) {
            moneyBody.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            SpannableStringBuilder sp = new SpannableStringBuilder(String.format("¥ %s", DoubleUtil.formatTwoDecimals(
                    Double.valueOf(ModelUtil.getDouble(walletInfo, "walletbalance")))));
            // The text starts with the currency sign, so index 0 gets the 20dip span and
            // everything from index 1 on (the space and the amount) gets 40dip. For a text such as
            // ¥ 8.00, of length 6, the large span covers indices 1 to 5.
            sp.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(40, true), 1, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            moneyCountTxt.setText(sp);
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the return button so the recharge result is set the same way;
            // focus and camera keys are consumed and do nothing.
            returnBtn.performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 2001 result from the recharge request triggers a reload; other results and
        // request codes just reach the base class.
        if (requestCode == 1016 && resultCode == 2001) {
            hasRecharged = true;
            progressUtil.show(null, "加载中...", false);
            loadWalletInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
