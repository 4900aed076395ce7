/*
 * Shows a two-tab order screen. initView sizes the tab underlines and installs an
 * OrderPageFragmentAdapter on the pager, then loadTabs gives that adapter one JSON item per tab
 * and shows the first page. onclick is the single click entry for the title buttons and both tabs;
 * it switches the underline, the text colors and the pager page together, while currentTab records
 * which tab is shown. The back key is routed through the return button, so leaving always sets
 * result 2001.
 */
package com.sellalin.user.ui.third;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.adapter.OrderPageFragmentAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.NoScrollViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;

    @BindView(R.id.pager)
    NoScrollViewPager pager;

    @BindView(R.id.tab_item_txt1)
    TextView itemTxt1;
    @BindView(R.id.tab_item_line1)
    View itemLine1;
    @BindView(R.id.tab_item_txt2)
    TextView itemTxt2;
    @BindView(R.id.tab_item_line2)
    View itemLine2;

    /**
     * 1-based tab number, where tab n shows pager item n-1, so tab 2 maps to page 1. It starts at
     * 1 to match setCurrentItem(0) in loadTabs.
     */
    private int currentTab = 1;
    private OrderPageFragmentAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist_layout);
        systemBarUtil.setup(this);
        ButterKnife.bind(this);
        initView();
        loadTabs();
    }

    @OnClick({R.id.title_return_btn, R.id.title_right_img_btn, R.id.tab_layout1, R.id.tab_layout2})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                setResult(2001);
                finish();
                break;
            case R.id.title_right_img_btn:
                callService();
                break;
            case R.id.tab_layout1:
                // Clicking the tab that is already shown does nothing, so styles and the page
                // change only on an actual switch.
                if (currentTab != 1) {
                    currentTab = 1;
                    itemLine1.setVisibility(View.VISIBLE);
                    itemLine2.setVisibility(View.INVISIBLE);
                    itemTxt2.setTextColor(CommonUtil.getColorCompat(this, R.color.color_33));
                    itemTxt1.setTextColor(CommonUtil.getColorCompat(this, R.color.color_0fb8));
                    pager.setCurrentItem(0);
                }
                break;
            case R.id.tab_layout2:
                if (currentTab != 2) {
                    currentTab = 2;
                    itemLine1.setVisibility(View.INVISIBLE);
                    itemLine2.setVisibility(View.VISIBLE);
                    itemTxt1.setTextColor(CommonUtil.getColorCompat(this, R.color.color_33));
                    itemTxt2.setTextColor(CommonUtil.getColorCompat(this, R.color.color_0fb8));
                    pager.setCurrentItem(1);
                }
                break;
        }
    }

    private void initView() {
        // Both underlines get the same width of 40 through CommonUtil before the pager is set up.
        CommonUtil.setViewWidth(itemLine1, 40, this);
        CommonUtil.setViewWidth(itemLine2, 40, this);

        pagerAdapter = new OrderPageFragmentAdapter(getSupportFragmentManager());
        pager.setNoScroll(true);
        pager.setAdapter(pagerAdapter);
    }

    private void loadTabs() {
        // Builds the tab list as two objects holding index 1 and index 2. This uses pagerAdapter,
        // so it must run after initView.
        JSONArray items = new JSONArray();
        items.put(ModelUtil.putInt(new JSONObject(), "index", 1));
        items.put(ModelUtil.putInt(new JSONObject(), "index", 2));

        pagerAdapter.setItems(items);
        pager.setCurrentItem(0);
    }

    /**
     * 拨打客服电话
     */
    private void callService() {
        // The cancel button has a null callback, so only confirming acts, and ACTION_DIAL opens
        // the dialer rather than placing the call.
        alertDialogUtil.showTwoButtonMessage("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定",
                new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // performClick reuses the return button's branch, so back and the title button
                // both set 2001 and finish, while focus and camera keys are swallowed.
                returnBtn.performClick();
                return true;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
