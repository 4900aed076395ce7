/*
 * Lets the user pick a city and returns its name to the calling screen as an activity result.
 * initViews asks CityPresenter for the full list. The presenter then calls showCityList with flag
 * true, which groups the cities under sorted first-letter headers in sections for the main list.
 * Typing in the search box requests a filtered list with flag false, which fills searchSections
 * and swaps which list is visible. A header above the main list holds the saved-history grid and a
 * fixed current-city entry, and the side IndexBar scrolls the main list to a letter's header.
 * Every selection path calls setResult and finishes, and all but the fixed city entry also record
 * the pick through CityHistoryDaoUtil.
 */
package com.sellalin.user.ui.home.city;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.CityListBean;
import com.sellalin.user.bean.CityReq;
import com.sellalin.user.bean.CitySection;
import com.sellalin.user.bean.greendaoentity.CityHistory;
import com.sellalin.user.bean.greendaoentity.CityHistoryDaoUtil;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.ui.adapter.CityListAdapter;
import com.sellalin.user.ui.adapter.CityGroupAdapter;
import com.sellalin.user.ui.adapter.CityHistoryAdapter;
import com.sellalin.user.view.IndexBar;
import com.sellalin.user.view.IndexBarListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActivity extends BasePresenterActivity<CityPresenter> implements CityContract.CityView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.index)
    IndexBar index;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.recyclerViewSearch)
    RecyclerView rvSearch;

    /**
     * cityAdapter and searchAdapter are built over the sections and searchSections lists
     * themselves, so showCityList clears and refills those lists in place and then only needs
     * notifyDataSetChanged.
     */
    private CityListAdapter cityAdapter;
    private CityGroupAdapter searchAdapter;
    /**
     * Distinct first letters of the full list, in sorted order; scrollToLetter only scrolls for
     * letters in this list, so touching a letter with no cities does nothing.
     */
    private List<String> letters = new ArrayList<>();
    private List<String> searchLetters = new ArrayList<>();
    private List<CitySection> sections = new ArrayList<>();
    private List<CitySection> searchSections = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Handler handler;
    private List<CityHistory> historyList;
    private CityHistoryDaoUtil history;
    private CityHistoryAdapter historyAdapter;

    /**
     * Shows the IndexBar again; it is posted through handler with a short delay by the loading
     * view's hide callback.
     */
    private Runnable showIndexRunnable = () -> index.setVisibility(View.VISIBLE);

    /**
     * Replaces the loading view so the IndexBar is hidden while a request loads and shown 20 ms
     * after loading is hidden; the Handler is created first because hide posts to it.
     */
    private void setupIndexBarAnimation() {
        handler = new Handler();
        setLoadingView(new LoadingView() {
            @Override
            public void hide() {
                handler.postDelayed(showIndexRunnable, 20);
            }

            @Override
            public void show() {
                index.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new CityGroupAdapter over searchSections and attaches it to rvSearch; the text
     * watcher calls this again on every non-empty edit, so each search is shown by a fresh adapter
     * over the same shared list.
     */
    private void initSearchAdapter() {
        searchAdapter = new CityGroupAdapter(R.layout.activity_citylist_item_content,
                R.layout.activity_citylist_item_title, searchSections);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into searchSections; letter header rows
                // are ignored, so only a city row ends the activity.
                CitySection section = searchSections.get(position);
                if (!section.isHeader) {
                    history.insertCityHistory(new CityHistory(null, section.t.icityId, section.t.scityName));
                    Intent intent = new Intent();
                    intent.putExtra("sCityName", section.t.scityName);
                    // The caller reads the chosen name from the "sCityName" extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    //跳转到指定字母的位置
    private void scrollToLetter(String letter) {
        // position is an index into sections, which does not count the header view, so the header
        // count is added to get the RecyclerView row. E.g. with one header and letter B at
        // sections index 2, row 3 is scrolled to the top with offset 0.
        int position = findLetterPosition(letter);
        if (letters.contains(letter)) {
            layoutManager.scrollToPositionWithOffset(position + cityAdapter.getHeaderLayoutCount(), 0);
        }
    }

    // flag is true for the full city list, false for search results
    @Override
    public void showCityList(CityListBean bean, boolean flag) {
        if (flag) {
            sections.clear();
            // Builds a flat list: for each distinct first letter in sorted order, one header
            // section followed by every city with that letter, in server order. E.g. Beijing(B),
            // Anqing(A), Baoding(B) give A, Anqing, B, Beijing, Baoding. The inner loop scans the
            // whole list once per letter.
            if (bean.list != null && bean.list.size() > 0) {
                List<String> letterList = new ArrayList<>();
                for (int i = 0; i < bean.list.size(); i++) {
                    letterList.add(bean.list.get(i).ffirstLetter);
                }
                letters = StringUtils.distinct(letterList);
                Collections.sort(letters);
                for (int i = 0; i < letters.size(); i++) {
                    sections.add(new CitySection(true, letters.get(i)));
                    for (int j = 0; j < bean.list.size(); j++) {
                        if (letters.get(i).equals(bean.list.get(j).ffirstLetter)) {
                            sections.add(new CitySection(bean.list.get(j)));
                        }
                    }
                }
                cityAdapter.notifyDataSetChanged();
            }
        } else {
            // Search results use the same grouping but go to searchLetters and searchSections;
            // here the adapter is notified even when the result is empty, so an empty reply clears
            // the previous results.
            searchSections.clear();
            if (bean.list != null && bean.list.size() > 0) {
                List<String> letterList = new ArrayList<>();
                for (int i = 0; i < bean.list.size(); i++) {
                    letterList.add(bean.list.get(i).ffirstLetter);
                }
                searchLetters = StringUtils.distinct(letterList);
                Collections.sort(searchLetters);
                for (int i = 0; i < searchLetters.size(); i++) {
                    searchSections.add(new CitySection(true, searchLetters.get(i)));
                    for (int j = 0; j < bean.list.size(); j++) {
                        if (searchLetters.get(i).equals(bean.list.get(j).ffirstLetter)) {
                            searchSections.add(new CitySection(bean.list.get(j)));
                        }
                    }
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFinished() {

    }

    @OnClick(R.id.bt_back)
    void btBack(){
        finish();
    }

    @OnClick(R.id.tv_cancel)
    void btCancel(){
        finish();
    }

    /**
     * Returns the index in sections of the header whose text equals val, or -1 when sections is
     * empty or no header matches; rows with a null or empty header, the city rows, are skipped.
     */
    public int findLetterPosition(String val) {
        if (sections == null || sections.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < sections.size(); i++) {
            if (!TextUtils.isEmpty(sections.get(i).header)) {
                if (sections.get(i).header.equals(val)) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("城市选择");
        history = new CityHistoryDaoUtil(context);
        // History is queried with the same fixed city name that the tv_city entry returns; this
        // list is handed to historyAdapter and also indexed by its click listener.
        historyList = history.queryCityHistory("上海市");
        // The full list is requested with an empty string in the slot the search box fills with
        // typed text, and with flag true so the callback fills sections rather than
        // searchSections.
        presenter.loadCityList(new CityReq("", 1, 1000),true);
        cityAdapter = new CityListAdapter(R.layout.activity_citylist_item_content, R.layout.activity_citylist_item_title, sections);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cityAdapter);
        // Inflated with no parent and added as cityAdapter's header, so it scrolls with the main
        // list and shifts its rows by getHeaderLayoutCount.
        View view = LayoutInflater.from(context).inflate(R.layout.head_city_view, null);
        cityAdapter.addHeaderView(view);
        // The history title is hidden when no history was found.
        if(historyList.size() == 0){
            view.findViewById(R.id.tv_history_city).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.tv_history_city).setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView=  (RecyclerView)view.findViewById(R.id.rc_history_city);
        // History entries are laid out as a three-column grid inside the header.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        historyAdapter = new CityHistoryAdapter(R.layout.item_history_city,historyList);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen history entry is inserted again with a null id before its name is
                // returned.
                CityHistory item = historyList.get(position);
                history.insertCityHistory(new CityHistory(null, item.getCity_id(), item.getCity_name()));
                Intent intent = new Intent();
                intent.putExtra("sCityName", item.getCity_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The fixed current-city entry returns its name without writing history.
        view.findViewById(R.id.tv_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("sCityName", "上海市");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //点击条目回调
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // As in the search list, position indexes sections directly and header rows do
                // nothing; only scrollToLetter converts from sections to RecyclerView rows.
                CitySection section = sections.get(position);
                if (!section.isHeader) {
                    history.insertCityHistory(new CityHistory(null, section.t.icityId, section.t.scityName));
                    Intent intent = new Intent();
                    intent.putExtra("sCityName", section.t.scityName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        index.setOnTouchingLetterChangedListener(new IndexBarListener() {

            @Override
            public void onTouchEnd() {
                tvHint.setVisibility(View.GONE);
            }

            @Override
            public void onTouchingLetterChanged(String letter) {
                // The hint bubble shows the letter under the finger while dragging and is hidden
                // again by onTouchEnd.
                if (!tvHint.isShown()) {
                    tvHint.setVisibility(View.VISIBLE);
                }
                tvHint.setText(letter);
                scrollToLetter(letter);
            }
        });
        setupIndexBarAnimation();


        initSearchAdapter();

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box shows rlCity and the grouped list and hides search results; any
                // other text does the reverse and sends a new search with flag false on every
                // change.
                if (TextUtils.isEmpty(s.toString())) {
                    rlCity.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    rlCity.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    initSearchAdapter();
                    presenter.loadCityList(new CityReq(s.toString(), 1, 1000),false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_city);
    }
}
