/*
 * Shows a searchable list of shops. The search box, pull-to-refresh and the first load all send a
 * search word to the presenter's searchShops. The presenter answers through onStoresLoaded or
 * onStoresFailed, and both stop the refresh spinner. onStoresLoaded refills storeList in place,
 * and StoreShopAdapter reads that same list. Tapping a shop opens the login screen when no token
 * is stored; otherwise it opens a WebViewActivity for that shop.
 */
package com.sellalin.user.ui.shop;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.DrugBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.StoreShopBean;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.adapter.StoreShopAdapter;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BasePresenterActivity<ShopDetailPresenter> implements ShopDetailContract.ShopDetailView {

    private StoreShopAdapter storeAdapter;
    private ArrayList<StoreShopBean> storeList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_delete)
    void btDelete() {
        edSearch.setText("");
        ivDelete.setVisibility(View.GONE);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_shop);
    }

    /**
     * A pull-to-refresh repeats the search with whatever text is currently in the box, with
     * isFirstRequest set to false.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        searchShops(edSearch.getText().toString(), false);
    };


    /**
     * The initViews call is the only one that passes true. Text changes and refreshes pass false.
     */
    private void searchShops(String searchWord, boolean isFirstRequest) {
        presenter.searchShops(searchWord, isFirstRequest);
    }

    @Override
    public void onStoresFailed() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStoresLoaded(Result<List<StoreShopBean>> objectResult, List<StoreShopBean> pointRecordList) {
        refreshLayout.setRefreshing(false);
        // storeList is the list given to the adapter, so it is cleared and filled in place rather
        // than replaced. An empty result hides the list and shows llNoData.
        storeList.clear();
        if (pointRecordList.size() > 0) {
            storeList.addAll(pointRecordList);
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        storeAdapter.notifyDataSetChanged();
        // Copies the response's picdomain into the static AppConstants.videoPath, where any other
        // code reading that field will see it.
        AppConstants.videoPath = objectResult.picdomain;
    }

    @Override
    protected void initViews() {

        tvTitle.setText("药店列表");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true); //设置固定大小
        recyclerView.setNestedScrollingEnabled(false);
        searchShops(edSearch.getText().toString(), true);
        storeList = new ArrayList<>();
        // The adapter keeps this storeList, and onStoresLoaded changes it.
        storeAdapter = new StoreShopAdapter(R.layout.item_store, storeList);
        recyclerView.setAdapter(storeAdapter);
        refreshLayout.setOnRefreshListener(refreshListener); //设置刷新监听
        refreshLayout.setColorSchemeResources(R.color.color_code);
        storeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The token is read from SpUtil with "" as its default. A missing or empty token sends
            // the user to NewLoginActivity instead of the shop page.
            if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                Intent toLogin = new Intent(context, NewLoginActivity.class);
                startActivity(toLogin);
            }else{
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", storeList.get(position).name);
                // The page URL joins shopHashUrl, the tapped store's id and the stored user_id.
                // The user_id is encrypted with CryptoUtil.encryptAes and then lowercased.
                intent.putExtra("WEB_URL", ApiEndpoints.shopHashUrl+"shop?shopId="+storeList.get(position).id+"&userid="+ CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "AES_KEY_16_BYTES").toLowerCase());
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Pull-to-refresh is allowed only while the first attached child's top edge is not
                // above the list. For example, a top of -20 disables it, and 0 or an empty list
                // enables it.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A search runs on every text change. When the delete button clears the box, that
                // change lands in the else branch, which searches with "" and hides the button.
                if (!TextUtils.isEmpty(charSequence)) {
                    searchShops(edSearch.getText().toString(), false);
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    searchShops("", false);
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDeleteAddressFinished() {

    }

    @Override
    public void onResultMessage(Result<DrugBean> result) {

    }

    @Override
    public void onOrderCreated(DrugBean orderInfo) {

    }

    @Override
    public void onAddressDeleted(Object drug) {

    }
}
