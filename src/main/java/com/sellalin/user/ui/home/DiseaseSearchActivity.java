/*
 * Disease search screen. Input comes from a filtered EditText, and either the submit button or a
 * search/send/go/done IME action calls searchDisease. That method posts the trimmed text as "name"
 * and passes the returned array to the adapter. The results area stays hidden until the first
 * successful response. Leaving by the return button or the back key sets result 2004 and finishes.
 */
package com.sellalin.user.ui.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.filter.EditFilter;
import com.sellalin.user.filter.TextChangeClear;
import com.sellalin.user.ui.adapter.DiseaseSearchAdapter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseSearchActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.find_edit)
    EditText findEdit;
    @BindView(R.id.find_edit_clear_btn)
    ImageButton editclearBtn;
    @BindView(R.id.disease_search_layout)
    RelativeLayout searchLayout;

    private View emptyView;
    private DiseaseSearchAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_search);
        ButterKnife.bind(this);
        systemBarUtil.init(this);
        initView();
    }
    @OnClick({R.id.title_return_btn, R.id.find_submit_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                // Uses the same result code as the back-key path. Here there is no exit animation,
                // while the back key fades out.
                setResult(2004);
                this.finish();
                overridePendingTransition(0, 0);
                // Hiding the keyboard still runs after finish(), because finish only schedules the
                // close.
                CommonUtil.hideSoftInput(this, findEdit);
                break;
            case R.id.find_submit_btn:
                searchDisease();
                CommonUtil.hideSoftInput(this, findEdit);
                break;
            default:
                break;
        }
    }
    /**
     * Focusing the field and asking for a visible soft input opens the keyboard as soon as the
     * screen appears.
     */
    private void initView(){
        findEdit.setFocusable(true);
        findEdit.setFocusableInTouchMode(true);
        findEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        searchLayout.setVisibility(View.GONE);

        findEdit.setFilters(new InputFilter[]{new EditFilter()});

        findEdit.addTextChangedListener(new TextChangeClear(findEdit, editclearBtn));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter=new DiseaseSearchAdapter();
        searchAdapter.setEmptyView(createEmptyView(recyclerview));
        recyclerview.setAdapter(searchAdapter);
        // The item click listener is empty, so tapping a result does nothing.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        findEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    searchDisease();
                }
                // Returns false, which leaves the editor action unconsumed even after a search
                // starts.
                return false;
            }
        });
    }
    /**
     * The text is trimmed first, so "  flu " searches for "flu", and whitespace-only input sends
     * no request at all.
     */
    private void searchDisease(){
        String key = findEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(key)){
            progressBar.setVisibility(View.VISIBLE);
            HttpParamModel param=HttpParamModel.create();
            param.put("name", key);
            httpUtil.postRequest(this, this.getClass().getName(), Config.URL.searchDiseaseListUrl, param, new HttpResponseHandler() {
                @Override
                public void onError(int errorNo) {
                    // The error path only hides the progress bar, so the previous results stay on
                    // screen.
                    progressBar.setVisibility(View.GONE);
                }
                @Override
                public void onObjectResult(JSONObject json) {
                    // Once shown, the results area is never hidden again.
                    searchLayout.setVisibility(View.VISIBLE);
                    // Expects the results as an array under "data". An empty array shows the empty
                    // view.
                    JSONArray array=ModelUtil.getArray(json,"data");
                    if(array.length()>0){
                        emptyView.setVisibility(View.GONE);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    searchAdapter.setSearchResults(array);
                }
            });
        }

    }
    /**
     * Keeps the inflated view in emptyView so the response handler can toggle it. It starts
     * hidden, so nothing shows before the first search.
     */
    private View createEmptyView(ViewGroup viewGroup){
        emptyView=getLayoutInflater().inflate(R.layout.empty_view, viewGroup, false);
        emptyView.setVisibility(View.GONE);
        return emptyView;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the list screen, this does not return true: after finishing, the call still
            // falls through to super.onKeyDown.
            setResult(2004);
            this.finish();
            overridePendingTransition(0, R.anim.activity_alpha_out);

        }else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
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
