/*
 * Shows transaction records on three tabs over a NoScrollViewPager. onCreate binds views, initView
 * sets the title, underline widths and adapter, and loadPages gives the adapter three items
 * indexed 0 to 2 and shows the first page. A tab tap updates currentTab, the underline and text
 * colours, and the pager page; a tap on the active tab is ignored. The return button and back key
 * set result 2001 and finish, and the right title button offers to dial the service number through
 * the system dialer.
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
import com.sellalin.user.ui.adapter.MoneyPageFragmentAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.NoScrollViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoneyTransacListActivity extends BaseActivity {

    /**
     * Created in initView and filled in loadPages, so initView must run first or setItems fails on
     * a null adapter.
     */
    private MoneyPageFragmentAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneylist_layout);
        systemBarUtil.applyDefault(this);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because it needs the adapter that initView attaches to the pager.
        loadPages();
    }

    @OnClick({R.id.title_return_btn, R.id.tab_layout1, R.id.tab_layout2, R.id.tab_layout3, R.id.title_right_img_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn: {
                // Result 2001 is set before finish so the calling screen receives it.
                MoneyTransacListActivity.this.setResult(2001);
                finish();
                break;
            }
            case R.id.tab_layout1: {
                // Tapping the active tab changes nothing, which avoids resetting colours and the
                // page again.
                if (currentTab == 1) break;

                currentTab = 1;
                itemLine1.setVisibility(View.VISIBLE);
                itemLine2.setVisibility(View.INVISIBLE);
                itemLine3.setVisibility(View.INVISIBLE);
                // color_33 marks the selected tab's label and color_99 the others; the same
                // pattern repeats in each tab case.
                itemTxt1.setTextColor(CommonUtil.getColorCompat(this, R.color.color_33));
                itemTxt2.setTextColor(CommonUtil.getColorCompat(this, R.color.color_99));
                itemTxt3.setTextColor(CommonUtil.getColorCompat(this, R.color.color_99));

                // Tab numbers start at 1 and pages at 0, so tab n shows page n - 1.
                pager.setCurrentItem(0);
                break;
            }
            case R.id.tab_layout2: {
                if (currentTab == 2) break;

                currentTab = 2;
                itemLine1.setVisibility(View.INVISIBLE);
                itemLine2.setVisibility(View.VISIBLE);
                itemLine3.setVisibility(View.INVISIBLE);
                itemTxt1.setTextColor(CommonUtil.getColorCompat(this, R.color.color_99));
                itemTxt2.setTextColor(CommonUtil.getColorCompat(this, R.color.color_33));
                itemTxt3.setTextColor(CommonUtil.getColorCompat(this, R.color.color_99));

                pager.setCurrentItem(1);
                break;
            }
            case R.id.tab_layout3: {
                if (currentTab == 3) break;

                currentTab = 3;
                itemLine1.setVisibility(View.INVISIBLE);
                itemLine2.setVisibility(View.INVISIBLE);
                itemLine3.setVisibility(View.VISIBLE);
                itemTxt1.setTextColor(CommonUtil.getColorCompat(this, R.color.color_99));
                itemTxt2.setTextColor(CommonUtil.getColorCompat(this, R.color.color_99));
                itemTxt3.setTextColor(CommonUtil.getColorCompat(this, R.color.color_33));

                pager.setCurrentItem(2);
                break;
            }
            case R.id.title_right_img_btn: {
                showServiceCallDialog();
                break;
            }
        }
    }

    @BindView(R.id.title_txt) TextView titleTxt;
    @BindView(R.id.title_return_btn) ImageButton returnBtn;
    @BindView(R.id.title_right_img_btn) ImageButton rightImgBtn;
    @BindView(R.id.tab_item_txt1) TextView itemTxt1;
    @BindView(R.id.tab_item_txt2) TextView itemTxt2;
    @BindView(R.id.tab_item_txt3) TextView itemTxt3;
    @BindView(R.id.tab_item_line1) View itemLine1;
    @BindView(R.id.tab_item_line2) View itemLine2;
    @BindView(R.id.tab_item_line3) View itemLine3;
    @BindView(R.id.pager) NoScrollViewPager pager;

    /**
     * Starts at 1 to match page 0, which loadPages selects at startup; only the tab cases change
     * it.
     */
    private int currentTab = 1;

    private void initView() {
        titleTxt.setText("交易记录");
        returnBtn.setVisibility(View.VISIBLE);

        // Each underline gets width 40 through CommonUtil.setViewWidth, the same for all three
        // tabs.
        CommonUtil.setViewWidth(itemLine1, 40, this);
        CommonUtil.setViewWidth(itemLine2, 40, this);
        CommonUtil.setViewWidth(itemLine3, 40, this);

        pagerAdapter = new MoneyPageFragmentAdapter(getSupportFragmentManager());
        // setNoScroll(true) is set on this pager, and the only page changes in this class are the
        // setCurrentItem calls that also update currentTab.
        pager.setNoScroll(true);
        pager.setAdapter(pagerAdapter);
    }

    private void loadPages() {
        JSONArray items = new JSONArray();

        // Each page is described only by a JSONObject holding its "index", 0 to 2, in tab order.
        items.put(ModelUtil.putInt(new JSONObject(), "index", 0));
        items.put(ModelUtil.putInt(new JSONObject(), "index", 1));
        items.put(ModelUtil.putInt(new JSONObject(), "index", 2));

        pagerAdapter.setItems(items);
        // Selects the first page to match currentTab's starting value of 1.
        pager.setCurrentItem(0);
    }

    private void showServiceCallDialog() {
        // The dialog has an empty title, and Cancel has no callback so it only closes; only
        // Confirm runs the dial step.
        alertDialogUtil.show("",
                "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定",
                new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        // android.intent.action.DIAL opens the dialer with the number filled in,
                        // so the user still places the call.
                        MoneyTransacListActivity.this.startActivity((new Intent("android.intent.action.DIAL")).setData(Uri.parse("tel:" + Config.servicePhone)));
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back is routed through the return button so it also sets result 2001 before
                // finishing.
                returnBtn.performClick();
                return true;
            }
            // Swallow focus and camera keys
            case KeyEvent.KEYCODE_FOCUS:
            // Returning true consumes focus and camera keys; every other key goes to the
            // superclass.
            case KeyEvent.KEYCODE_CAMERA: {
                return true;
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
