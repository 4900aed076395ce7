/*
 * Shows one level of the region picker. Page 0 asks the server for top-level entries with id "0",
 * page 1 for the children of the activity's chosen province, and page 2 for the children of its
 * chosen city. The reply list is shown with the activity's current choice at that level marked and
 * scrolled into view. Tapping a row reports back to the activity method for this page. The request
 * is tagged by class name plus page index so onDestroyView can cancel it.
 */
package com.sellalin.user.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.adapter.CitySelectAdapter;
import com.sellalin.user.ui.base.BasePageFragment;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class CitySelectPageFragment extends BasePageFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Unbinder unbinder;

    private Activity activity;
    private JSONArray items = new JSONArray();
    private CitySelectAdapter adapter;

    public static CitySelectPageFragment newInstance(int page) {
        CitySelectPageFragment fragment = new CitySelectPageFragment();
        fragment.pageIndex = page;
        // Kept in the arguments too, so a fragment the system recreates gets its page back.
        Bundle args = new Bundle();
        args.putInt("pageIndex", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be CitySelectActivity; the later casts in the click listener and in
        // loadData rely on it.
        activity = (CitySelectActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_city_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        // pageIndex is restored before loadData because both the request id and its tag depend on
        // it.
        if (savedInstanceState != null && getArguments() != null) {
            pageIndex = getArguments().getInt("pageIndex", pageIndex);
        }
        loadData();
        return view;
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CitySelectAdapter(activity);
        recyclerview.setAdapter(adapter);
        adapter.openLoadAnimation();
        recyclerview.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                JSONObject selectItem = (JSONObject) adapter.getItem(position);
                // A page index outside 0 to 2 makes a tap do nothing.
                if (pageIndex == 0) {
                    ((CitySelectActivity) activity).selectProvince(selectItem);
                } else if (pageIndex == 1) {
                    ((CitySelectActivity) activity).selectCity(selectItem);
                } else if (pageIndex == 2) {
                    ((CitySelectActivity) activity).confirmArea(selectItem);
                }
            }
        });
    }

    private void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        HttpParamModel params = HttpParamModel.create();
        // For a page index outside 0 to 2 no "id" parameter is sent.
        switch (pageIndex){
            case 0:
                params.put("id", "0");
                break;
            case 1:
                params.put("id", ModelUtil.getString(((CitySelectActivity) activity).province, "id"));
                break;
            case 2:
                params.put("id", ModelUtil.getString(((CitySelectActivity) activity).city, "id"));
                break;
        }
        // The tag is for example "CitySelectPageFragment1" for page 1, so each page cancels only
        // its own call.
        httpClient.postRequest(activity, getClass().getSimpleName() + pageIndex, Config.URL.getAreasUrl, params, new HttpResponseHandler() {
            @Override
            public void onError(int statusCode) {
                // Views are nulled by unbind in onDestroyView, so a reply arriving after the view
                // is gone returns early instead of touching them.
                if (recyclerview == null || progressBar == null) return;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onOtherResponse(Object response, int method_action) {
                if (recyclerview == null) return;
                toastHelper.show("数据获取失败");
            }

            @Override
            public void onObjectResponse(JSONObject response, int method_action) {
                if (recyclerview == null) return;
                JSONObject selectItem = new JSONObject();
                items = ModelUtil.getArray(response, "data");
                //设置选中项
                int scrollTo = 0;
                switch (pageIndex){
                    case 0:
                        selectItem = ((CitySelectActivity) activity).province;
                        // The loop keeps the last matching index, and with no match scrollTo stays
                        // 0. Example: ids "11", "12", "13" with a chosen province id of "12" give
                        // scrollTo 1.
                        for (int i=0; i<items.length(); i++) {
                            if (ModelUtil.getString(ModelUtil.getObjectAt(items, i), "id").equals(ModelUtil.getString(selectItem, "id"))) {
                                scrollTo = i;
                            }
                        }
                        break;
                    case 1:
                        selectItem = ((CitySelectActivity) activity).city;
                        for (int i=0; i<items.length(); i++) {
                            if (ModelUtil.getString(ModelUtil.getObjectAt(items, i), "id").equals(ModelUtil.getString(selectItem, "id"))) {
                                scrollTo = i;
                            }
                        }
                        break;
                    case 2:
                        selectItem = ((CitySelectActivity) activity).area;
                        for (int i=0; i<items.length(); i++) {
                            if (ModelUtil.getString(ModelUtil.getObjectAt(items, i), "id").equals(ModelUtil.getString(selectItem, "id"))) {
                                scrollTo = i;
                            }
                        }
                        break;
                }
                // The list is replaced in full on every reply, with the activity's choice passed
                // for marking.
                adapter.setItemsWithSelection(ModelUtil.toObjectList(items), selectItem);
                recyclerview.scrollToPosition(scrollTo);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
        // Cancelling by the same tag as the request stops a reply from arriving after the
        // fragment's view is gone.
        httpClient.cancelRequest(getClass().getSimpleName() + pageIndex);
    }
}
