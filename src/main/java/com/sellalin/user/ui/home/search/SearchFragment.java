/*
 * Shows one tab of search results, chosen by the int argument "arg": 0 runs the combined search, 1
 * searches doctors only, and any other value searches shops only. search() and pull-to-refresh
 * both send the stored keyword to the presenter, which calls back one of the on...Result methods.
 * Each of those refills its list, builds a fresh adapter and installs it on rvView. The combined
 * result also adds a header and a footer; the footer holds a second list of drugs and buttons that
 * switch the parent activity's ViewPager. Tapping any item requires a saved token and otherwise
 * opens login.
 */
package com.sellalin.user.ui.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.bean.AllDoctorSearchList;
import com.sellalin.user.bean.AllSearchBean;
import com.sellalin.user.bean.AllShopSearchBean;
import com.sellalin.user.bean.AllShopSearchList;
import com.sellalin.user.bean.DoctorSearchBean;
import com.sellalin.user.bean.DoctorSearchList;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.greendaoentity.DrugDoctorHistory;
import com.sellalin.user.bean.greendaoentity.DrugHistoryDaoUtil;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.ui.adapter.AllDoctorSearchAdapter;
import com.sellalin.user.ui.adapter.DoctorSearchAdapter;
import com.sellalin.user.ui.adapter.ShopSearchAdapter;
import com.sellalin.user.ui.adapter.ShopSearchListAdapter;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.shop.ShopDetailActivity;
import com.sellalin.user.ui.web.WebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BasePresenterFragment<SearchPresenter> implements SearchContract.SearchView {

    /**
     * Read from the arguments in initViews; decides which search search() and a refresh send.
     */
    private int type;
    private SearchActivity activity;

    @BindView(R.id.rv_view)
    RecyclerView rvView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * drugList feeds the footer's inner list, allDoctorList the combined tab's main list, and
     * doctorList and shopList the single-category tabs. Adapters are given these list objects
     * directly, so each list is cleared and refilled in place.
     */
    private List<AllShopSearchList> drugList;
    private List<AllDoctorSearchList> allDoctorList;
    private List<DoctorSearchList> doctorList;
    private List<AllShopSearchList> shopList;
    private ShopSearchAdapter drugAdapter;
    private AllDoctorSearchAdapter allDoctorAdapter;
    private DoctorSearchAdapter doctorAdapter;
    private ShopSearchListAdapter shopAdapter;
    private View headView;
    private View footView;
    /**
     * Found inside footView and null until setupHeaderAndFooter runs, so setupDrugList only works
     * after that.
     */
    private RecyclerView shopRecyclerView;
    private ViewPager viewPager;
    private DrugHistoryDaoUtil drugHistoryUtil;
    private String keyword;
    /**
     * Last combined result, kept so setupHeaderAndFooter can read its haveDoctor and haveDrug
     * flags.
     */
    private AllSearchBean searchResult;

    /**
     * Repeats the last search with the keyword that search() stored; keyword is still null if no
     * search() call has happened yet.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The combined search passes 3 as the third request argument, where the
            // single-category searches pass 1000.
            if (type == 0) {
                presenter.searchAll(new DoctorSearchReq("0", 1, 3, keyword), false);
            } else if (type == 1) {
                presenter.searchDoctors(new DoctorSearchReq("0", 1, 1000, keyword), false);
            } else {
                presenter.searchShops(new DoctorSearchReq("0", 1, 1000, keyword), false);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        drugList = new ArrayList<>();
        allDoctorList = new ArrayList<>();
        doctorList = new ArrayList<>();
        shopList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置刷新时动画的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.color_code);
        // Requires arguments containing "arg"; if getArguments() returns null, this line throws.
        type = getArguments().getInt("arg");
        // The host must be a SearchActivity or the cast fails. The ViewPager is fetched once here
        // and reused by the footer buttons.
        if (activity == null) {
            activity = (SearchActivity) getActivity();
            viewPager = activity.getViewPager();
        }
        drugHistoryUtil = new DrugHistoryDaoUtil(context);
    }

    /**
     * All three hide methods only stop the swipe spinner; the presenter calls them from each
     * request's finish hook.
     */
    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideShopLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideDoctorLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAllSearchResult(Result<AllSearchBean> result, AllSearchBean searchBean) {
        // Order matters: searchResult must be set, and setupAllDoctorList must build the new
        // adapter, before setupHeaderAndFooter attaches the header and footer to it.
        swipeRefreshLayout.setRefreshing(false);
        searchResult = searchBean;
        drugList.clear();
        allDoctorList.clear();
        // Both lists are copied straight from the bean, so a null appDrugList or appDoctorList
        // would make addAll throw.
        drugList.addAll(searchBean.appDrugList);
        allDoctorList.addAll(searchBean.appDoctorList);
        setupAllDoctorList();
        setupHeaderAndFooter();
    }

    /**
     * Stores the keyword first so a later pull-to-refresh repeats the same query; the request kind
     * follows type exactly as in refreshListener.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if (type == 0) {
            presenter.searchAll(new DoctorSearchReq("0", 1, 3, keyword), false);
        } else if (type == 1) {
            presenter.searchDoctors(new DoctorSearchReq("0", 1, 1000, keyword), false);
        } else {
            presenter.searchShops(new DoctorSearchReq("0", 1, 1000, keyword), false);
        }
    }

    @Override
    public void onDoctorSearchResult(DoctorSearchBean bean) {
        bean.toString();
        // The spinner is stopped here as well as in hideDoctorLoading. doctorList is then refilled
        // from bean.list and the adapter is rebuilt.
        swipeRefreshLayout.setRefreshing(false);
        doctorList.clear();
        doctorList.addAll(bean.list);
        setupDoctorList();
    }

    @Override
    public void onShopSearchResult(AllShopSearchBean bean) {
        bean.toString();
        swipeRefreshLayout.setRefreshing(false);
        shopList.clear();
        shopList.addAll(bean.list);
        setupShopList();
    }

    /**
     * Gives rvView a new vertical layout manager and a new adapter on every result, so earlier
     * headers, footers and listeners stay with the discarded adapter.
     */
    private void setupAllDoctorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvView.setLayoutManager(layoutManager);
        rvView.setNestedScrollingEnabled(false);
        rvView.setHasFixedSize(true);
        allDoctorAdapter = new AllDoctorSearchAdapter(R.layout.item_search_doctor, allDoctorList);
        rvView.setAdapter(allDoctorAdapter);
        allDoctorAdapter.notifyDataSetChanged();
        allDoctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A blank or missing token sends the user to login instead of the detail page.
                if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                    startActivity(new Intent(context, NewLoginActivity.class));
                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("WEB_TILENAME", allDoctorList.get(position).docname);
                    // Example: doctorid 42 gives patientHashUrl +
                    // "expertlist/expertdetail?id=42&userid=", followed by CryptoUtil.encryptAes
                    // of the stored user id, in lower case.
                    String url = ApiEndpoints.patientHashUrl + "expertlist/expertdetail?id=" + allDoctorList.get(position).doctorid
                            + "&userid=" + CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_16_BYTE_KEY").toLowerCase();
                    intent.putExtra("WEB_URL", url);
                    startActivity(intent);
                    // Records the opened doctor in local history after starting the page. Only the
                    // doctor id, the name and the trailing 1 are filled; the other fields are null
                    // or 0.
                    drugHistoryUtil.insertDrugHistory(new DrugDoctorHistory(null, null, null, 0, 0, null, null, null
                            , allDoctorList.get(position).doctorid, allDoctorList.get(position).docname, 1));
                }
            }
        });
    }

    /**
     * Same steps as setupAllDoctorList, but for the doctor-only tab, with no header or footer.
     */
    private void setupDoctorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvView.setLayoutManager(layoutManager);
        rvView.setNestedScrollingEnabled(false);
        rvView.setHasFixedSize(true);
        doctorAdapter = new DoctorSearchAdapter(R.layout.item_search_doctor, doctorList);
        rvView.setAdapter(doctorAdapter);
        doctorAdapter.notifyDataSetChanged();
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                    startActivity(new Intent(context, NewLoginActivity.class));
                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("WEB_TILENAME", doctorList.get(position).docname);
                    String url = ApiEndpoints.patientHashUrl + "expertlist/expertdetail?id=" + doctorList.get(position).doctorid
                            + "&userid=" + CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_16_BYTE_KEY").toLowerCase();
                    intent.putExtra("WEB_URL", url);
                    startActivity(intent);
                    drugHistoryUtil.insertDrugHistory(new DrugDoctorHistory(null, null, null, 0, 0, null, null, null
                            , doctorList.get(position).doctorid, doctorList.get(position).docname, 1));
                }
            }
        });
    }

    /**
     * Fills the footer's inner list. shopRecyclerView must already be set by setupHeaderAndFooter,
     * which calls this method as its last step.
     */
    private void setupDrugList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        shopRecyclerView.setLayoutManager(layoutManager);
        shopRecyclerView.setNestedScrollingEnabled(false);
        shopRecyclerView.setHasFixedSize(true);
        drugAdapter = new ShopSearchAdapter(R.layout.item_search_shop, drugList);
        shopRecyclerView.setAdapter(drugAdapter);
        drugAdapter.notifyDataSetChanged();
        drugAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                    startActivity(new Intent(context, NewLoginActivity.class));
                } else {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The item is passed as a Serializable extra under "shopDetail", so
                    // AllShopSearchList must implement Serializable or this cast throws.
                    bundle.putSerializable("shopDetail", (Serializable) drugList.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shop-only tab; puts ShopSearchListAdapter on rvView rather than on the footer list.
     */
    private void setupShopList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvView.setLayoutManager(layoutManager);
        rvView.setNestedScrollingEnabled(false);
        rvView.setHasFixedSize(true);
        shopAdapter = new ShopSearchListAdapter(R.layout.item_search_shop, shopList);
        rvView.setAdapter(shopAdapter);
        shopAdapter.notifyDataSetChanged();
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty((String) SpUtil.get("token", ""))) {
                    startActivity(new Intent(context, NewLoginActivity.class));
                } else {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shopDetail", (Serializable) shopList.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Inflates a new header and footer each time and adds them to the current allDoctorAdapter.
     * setupAllDoctorList has just created that adapter, so each adapter gets one header and one
     * footer.
     */
    private void setupHeaderAndFooter() {
        headView = LayoutInflater.from(context).inflate(R.layout.head_doctor_view, null);
        allDoctorAdapter.addHeaderView(headView);
        footView = LayoutInflater.from(context).inflate(R.layout.foot_search_view, null);
        shopRecyclerView = footView.findViewById(R.id.rv_shop);
        allDoctorAdapter.addFooterView(footView);
        // If haveDoctor is false, the header shows a notice naming the keyword; haveDrug controls
        // the footer's notice in the same way.
        if (searchResult.haveDoctor) {
            headView.findViewById(R.id.ll_xgys).setVisibility(View.GONE);
        } else {
            headView.findViewById(R.id.ll_xgys).setVisibility(View.VISIBLE);
            ((TextView) headView.findViewById(R.id.tv_xgys)).setText("没有找到“" + keyword + "”的相关医生搜索结果，为您推荐了热门三甲名医");
        }
        if (searchResult.haveDrug) {
            footView.findViewById(R.id.ll_no_drug).setVisibility(View.GONE);
        } else {
            footView.findViewById(R.id.ll_no_drug).setVisibility(View.VISIBLE);
            ((TextView) footView.findViewById(R.id.tv_no_drug)).setText("没有找到“" + keyword + "”的相关药品搜索结果，为您推荐了热门药品");
        }
        LinearLayout look_more_doctor = footView.findViewById(R.id.ll_look_more_doctor);
        look_more_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to page 1 of the pager; the other button jumps to page 2.
                viewPager.setCurrentItem(1);
            }
        });
        LinearLayout look_more_shop = footView.findViewById(R.id.ll_look_more_shop);
        look_more_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        setupDrugList();
    }


}
