/*
 * Runs a three-level region picker (province, city, area) as tabbed pages, keeping the current
 * choice in public fields that the page fragments read when loading and update through
 * selectProvince, selectCity and confirmArea. Starting choices arrive as JSON strings in intent
 * extras. Each selection clears the deeper levels and rebuilds the tab list given to the pager
 * adapter. Confirming an area returns all three levels as JSON strings with result 2001; tapping
 * the body, cancel or back returns 2004 with no data.
 */
package com.sellalin.user.ui.login;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellalin.user.R;
import com.sellalin.user.ui.adapter.CitySelectPageFragmentAdapter;
import com.sellalin.user.ui.base.BaseFragmentActivity;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.view.customview.tabsegment.TabSegment;

import org.json.JSONArray;
import org.json.JSONObject;

public class CitySelectActivity extends BaseFragmentActivity {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.titlePage)
    TabSegment tabLayout;

    private CitySelectPageFragmentAdapter pageAdapter;

    /**
     * Tab entries for the pager adapter, rebuilt from scratch by initTabs and updateTabs and never
     * edited in place.
     */
    private JSONArray selectedItems = new JSONArray();
    /**
     * Current choices; null means that level is not chosen yet. They are public because
     * CitySelectPageFragment reads them to build its request and mark the selected row.
     */
    public JSONObject province;
    public JSONObject city;
    public JSONObject area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        systemBarUtil.applyTransparent(this, false);
        ButterKnife.bind(this);
        // Each extra is parsed only when present and non-empty, so a missing extra leaves its
        // level null and initTabs falls back to the single-tab start.
        String shengJson = getIntent().getStringExtra("shengModel");
        if (!TextUtils.isEmpty(shengJson)) {
            province = ModelUtil.parseObject(shengJson);
        }
        String shiJson = getIntent().getStringExtra("shiModel");
        if (!TextUtils.isEmpty(shiJson)) {
            city = ModelUtil.parseObject(shiJson);
        }
        String areaJson = getIntent().getStringExtra("areaModel");
        if (!TextUtils.isEmpty(areaJson)) {
            area = ModelUtil.parseObject(areaJson);
        }
        // initViews must run first because initTabs hands its list to pageAdapter, which initViews
        // creates.
        initViews();
        initTabs();
    }

    private void initViews() {
        titleTxt.setText("所在区域");
        pageAdapter = new CitySelectPageFragmentAdapter(getSupportFragmentManager());
        pager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(pager);

        // Tapping the area outside the picker cancels the same way the cancel button does.
        findViewById(R.id.body_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2004);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2004);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Choosing a province drops the city and area, since they belonged to the old province.
     */
    public void selectProvince(JSONObject data) {
        province = data;
        city = null;
        area = null;
        updateTabs();
    }

    public void selectCity(JSONObject data) {
        city = data;
        area = null;
        updateTabs();
    }

    /**
     * Expects province and city to be set already, which holds when the area page was reached
     * through the earlier two pages or through a complete set of starting extras.
     */
    public void confirmArea(JSONObject data) {
        area = data;
        Intent intent = new Intent();
        intent.putExtra("shengModel", province.toString());
        intent.putExtra("shiModel", city.toString());
        intent.putExtra("areaModel", area.toString());
        setResult(2001, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Each tab entry stores the parent level's id under "type" and the shown label under "name".
     */
    private JSONObject createItem(int id, String value) {
        JSONObject item = new JSONObject();
        ModelUtil.putInt(item, "type", id);
        ModelUtil.putString(item, "name", value);
        return item;
    }

    //首次初始化加载
    private void initTabs() {
        selectedItems = new JSONArray();
        int selectPage;
        // Only a full set of three starting choices restores all tabs; with any level missing, for
        // example a province and city but no area, the picker restarts with one placeholder tab on
        // page 0.
        if (province == null || city == null || area == null) {
            selectPage = 0;
            selectedItems.put(createItem(1, "请选择"));
        } else {
            selectPage = 2;
            selectedItems.put(createItem(1, ModelUtil.getString(province, "value")));
            // The city tab is keyed by the province id and the area tab by the city id, matching
            // the parent ids the fragments query with.
            selectedItems.put(createItem(ModelUtil.getInt(province, "id"), ModelUtil.getString(city, "value")));
            selectedItems.put(createItem(ModelUtil.getInt(city, "id"), ModelUtil.getString(area, "value")));
        }
        pageAdapter.setCities(selectedItems);
        tabLayout.selectTab(selectPage);
    }

    //选择省市区更新Tabs
    private void updateTabs() {
        selectedItems = new JSONArray();
        if (province != null) {
            //选择了省
            selectedItems.put(createItem(1, ModelUtil.getString(province, "value")));
            if (city != null) {
                //选择了市
                selectedItems.put(createItem(ModelUtil.getInt(province, "id"), ModelUtil.getString(city, "value")));
                selectedItems.put(createItem(ModelUtil.getInt(city, "id"), "请选择"));
            } else {
                selectedItems.put(createItem(ModelUtil.getInt(province, "id"), "请选择"));
            }
        } else {
            selectedItems.put(createItem(1, "请选择"));
        }
        pageAdapter.setCities(selectedItems);
        // Selects the last tab, which is always the first unchosen level. Example: province chosen
        // and city null gives [province name, placeholder keyed by province id], so tab 1 is
        // selected.
        tabLayout.selectTab(selectedItems.length() - 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back cancels with 2004 and fades out. The focus and camera keys are consumed and
            // ignored.
            case KeyEvent.KEYCODE_BACK:
                setResult(2004);
                finish();
                overridePendingTransition(0, R.anim.activity_alpha_out);
                return true;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            default:
                // Other keys keep the default handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
