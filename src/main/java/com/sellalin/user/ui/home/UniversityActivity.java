/*
 * Hosts the course tabs: a TabSegment above a ViewPager whose fragments come from
 * UniversityFragmentAdapter. onCreate binds views, builds the adapter and links the tabs to the
 * pager in initView. It then shows a loading indicator and asks the course list endpoint for the
 * categories. On a positive result the category array becomes the adapter's items. The title bar
 * offers back and a call-support dialog, and the hardware back key reuses the back button.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.adapter.UniversityFragmentAdapter;
import com.sellalin.user.ui.base.BaseFragmentActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.AlertDialogUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.customview.tabsegment.TabSegment;

import org.json.JSONArray;
import org.json.JSONObject;

public class UniversityActivity extends BaseFragmentActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.titlePage)
    TabSegment tabLayout;

    private UniversityFragmentAdapter pagerAdapter;
    /**
     * Starts empty so it is never null; it is replaced only by a non-empty response list.
     */
    private JSONArray typeList = new JSONArray();

    // REGION LIFECYCLE BEGIN
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_university_fragment);
        systemBarUtil.setup(this);
        ButterKnife.bind(this);

        // initView must run before loadTypeList, because the response callback fills pagerAdapter,
        // which initView creates.
        initView();
        progressUtil.showLoading(null, "加载中...", true);
        loadTypeList();
    }
    // REGION LIFECYCLE END

    @OnClick({
            R.id.title_return_btn,
            R.id.title_right_img_btn,
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                finish();
                break;
            case R.id.title_right_img_btn:
                showCallDialog();
                break;
        }
    }

    // REGION NETWORK QUEST
    private void loadTypeList() {
        // An empty parameter set is posted to the same endpoint the pages use, with the full class
        // name as the request tag.
        HttpParamModel params = HttpParamModel.create();

        httpUtil.postRequest(this, getClass().getName(), Config.URL.courseListUrl, params, new HttpResponseHandler() {
            @Override
            public void onObjectResult(JSONObject result) {
                // Only a positive "result" reveals the tab strip; otherwise it stays hidden as
                // initView left it.
                if (ModelUtil.getInt(result, "result") > 0) {
                    tabLayout.setVisibility(View.VISIBLE);
                    JSONArray data = ModelUtil.getArray(result, "data", "typelist");
                    // More than four categories select tab mode 0, and four or fewer select mode
                    // 1; for example, six categories give mode 0 and three give mode 1.
                    if (data.length() > 4) {
                        tabLayout.setMode(0);
                    } else {
                        tabLayout.setMode(1);
                    }
                    // An empty list leaves the adapter with its earlier items even though the
                    // strip is now shown.
                    if (data.length() > 0) {
                        typeList = data;
                        pagerAdapter.setItems(typeList);
                    }

                }
            }

            @Override
            public void onError(int responseCode) {
                // On failure the loading indicator is dismissed and the tab strip stays hidden.
                progressUtil.dismiss();
            }
        });
    }
    // REGION NETWORK QUEST END

    // REGION PRIVATE METHODS
    private void initView() {
        titleTxt.setText("康养大学");
        tabLayout.setVisibility(View.GONE);
        returnBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setVisibility(View.VISIBLE);

        pagerAdapter = new UniversityFragmentAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
    }

    private void showCallDialog() {
        // Confirming opens the dialer with the support number filled in; cancel has no callback.
        alertDialogUtil.showTwoButtonMessage(
                "",
                "是否确认拨打客服\n" + Config.servicePhone,
                "取消",
                null,
                "确定",
                new AlertDialogUtil.AlertDialogCallBack() {
                    @Override
                    public void call() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + Config.servicePhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
    }
    // REGION PRIVATE METHODS END

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replayed as a return-button tap, which finishes the activity. Focus
        // and camera keys are swallowed, and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
