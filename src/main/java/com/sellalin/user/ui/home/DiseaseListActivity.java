/*
 * Shows a disease list fetched from the server: an alphabetically keyed list with a letter side
 * bar for jumping to a section, and a separate "hot" list. onCreate binds the views, initView sets
 * up adapters and listeners, and loadData posts the request. A successful response replaces both
 * JSONArray fields, toggles the empty view and calls refreshView to push the data into the
 * adapters. Tapping an entry in either list opens its detail page in WebViewActivity when the user
 * is logged in, and otherwise goes to login. Swipe-to-refresh simply runs loadData again.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.adapter.DiseaseListAdapter;
import com.sellalin.user.ui.adapter.HotDiseaseListAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.view.sidebar.SideBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseListActivity extends BaseActivity {

    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(R.id.hotdisease_recyclerview)
    RecyclerView hotRecyclerview;

    @BindView(R.id.disease_top_layout)
    LinearLayout topLayout;

    private View emptyView;

    private DiseaseListAdapter diseaseAdapter;
    /**
     * Replaced as a whole on each successful load. The side bar listener scans it by index, so its
     * positions match the array last handed to diseaseAdapter in refreshView.
     */
    private JSONArray diseaseList=new JSONArray();

    private HotDiseaseListAdapter hotDiseaseAdapter;
    private JSONArray hotDiseaseList=new JSONArray();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find views in it, and initView must
        // run after bind because it uses the bound fields.
        setContentView(R.layout.activity_diseaselist_layout);
        systemBarUtil.init(this);
        ButterKnife.bind(this);
        initView();
        progressUtil.show(null,"加载中...",false);
        loadData();
    }
    @OnClick({R.id.title_return_btn, R.id.search_btn_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                finish();
                break;
            case R.id.search_btn_layout:
                Intent intent = new Intent(DiseaseListActivity.this, DiseaseSearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * The side bar and top layout stay hidden until refreshView runs after the first successful
     * response.
     */
    private void initView(){
        sidebar.setTextView(dialog);
        sidebar.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // Expects the clicked view's tag to hold that entry's JSONObject. The detail URL is built
        // by formatting illnessDetailUrl with the stored user's "UserID" and then the entry's
        // "id", and the entry's "value" becomes the page title.
        diseaseAdapter=new DiseaseListAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object=(JSONObject)v.getTag();
                if(SPUtils.isLoggedIn(DiseaseListActivity.this)){
                    Intent intent = new Intent(DiseaseListActivity.this, WebViewActivity.class);
                    intent.putExtra("title",ModelUtil.getString(object,"value"));
                    intent.putExtra("url",String.format(Config.URL.WEBLOADURL.illnessDetailUrl,
                            ModelUtil.getString(SPUtils.getUserInfo(DiseaseListActivity.this),"UserID"),ModelUtil.getString(object,"id")));
                    // Request code 1011 has no special handling, because onActivityResult only
                    // calls super.
                    DiseaseListActivity.this.startActivityForResult(intent, 1011);
                }else{
                    navigateToLogin();
                }
            }
        });
        // createEmptyView also stores the view in emptyView, which loadData's success handler
        // toggles, so this must run before any response arrives.
        diseaseAdapter.setEmptyView(createEmptyView(recyclerview));
        recyclerview.setAdapter(diseaseAdapter);
        sidebar.setTextSize(metrics);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = -1;
                for (int i = 0; i < diseaseList.length(); i++) {
                    JSONObject model = ModelUtil.getObjectAt(diseaseList,i);
                    if (s.toUpperCase().equals(ModelUtil.getString(model,"key"))) {
                        position = i;
                    }else if (s.toUpperCase().equals(ModelUtil.getString(model,"key"))) {
                        position = i;
                    }
                }
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });


        hotRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        hotDiseaseAdapter=new HotDiseaseListAdapter();
        hotRecyclerview.setAdapter(hotDiseaseAdapter);
        // The hot list reacts to child-view clicks rather than item clicks, and navigates the same
        // tag-based way as the main list.
        hotDiseaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JSONObject object=(JSONObject)view.getTag();
                if(SPUtils.isLoggedIn(DiseaseListActivity.this)){
                    Intent intent = new Intent(DiseaseListActivity.this, WebViewActivity.class);
                    intent.putExtra("title",ModelUtil.getString(object,"value"));
                    intent.putExtra("url",String.format(Config.URL.WEBLOADURL.illnessDetailUrl,
                            ModelUtil.getString(SPUtils.getUserInfo(DiseaseListActivity.this),"UserID"),ModelUtil.getString(object,"id")));
                    DiseaseListActivity.this.startActivityForResult(intent, 1011);
                }else{
                    navigateToLogin();
                }
            }
        });
        swiperefresh.setColorSchemeColors(CommonUtil.getColor(this,R.color.color_ff39));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


    }
    /**
     * Posts an empty parameter model to diseaseListUrl, passing this class's name as the request
     * tag argument.
     */
    private void loadData(){
        HttpParamModel param= HttpParamModel.create();
        httpUtil.postRequest(this, this.getClass().getName(), Config.URL.diseaseListUrl, param, new HttpResponseHandler() {
            @Override
            public void onError(int errorNo) {
                // Checked for null because ButterKnife unbinding sets the bound fields to null.
                if(swiperefresh!=null){
                    swiperefresh.setRefreshing(false);
                }
                progressUtil.dismiss();
            }
            @Override
            public void onObjectResult(JSONObject json) {
                // Expects a response shaped like {"data": {"hotdiseaselist": [...], "diseaselist":
                // [...]}}.
                JSONObject data=ModelUtil.getObject(json, "data");
                hotDiseaseList=ModelUtil.getArray(data,"hotdiseaselist");
                diseaseList=ModelUtil.getArray(data,"diseaselist");
                // Only the main list decides the empty view, so an empty diseaselist shows it even
                // when hot entries exist.
                if(diseaseList.length()>0){
                    emptyView.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                }
                refreshView();
            }
        });
    }
    /**
     * The side bar is shown only when the list is non-empty and is never hidden again here. The
     * top layout is shown after every successful load.
     */
    private void refreshView(){
        if(diseaseList.length()>0){
            sidebar.setVisibility(View.VISIBLE);
        }
        topLayout.setVisibility(View.VISIBLE);
        diseaseAdapter.setDiseaseGroups(diseaseList);
        // The hot entries go through ModelUtil.partition with size 3 before reaching the adapter.
        hotDiseaseAdapter.setHotDiseases(ModelUtil.partition(hotDiseaseList,3));

    }
    private View createEmptyView(ViewGroup viewGroup){
        emptyView=getLayoutInflater().inflate(R.layout.empty_view, viewGroup, false);
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the return button, so it reaches onclick and finishes like
            // a tap would. The focus and camera keys are consumed and do nothing.
            returnBtn.performClick();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            //屏蔽对焦键和相机键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
