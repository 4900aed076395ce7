/*
 * Search screen with three SearchFragment tabs in a ViewPager; each fragment learns its tab index
 * from the "arg" argument. The search button and the keyboard's search action both run search,
 * which sends the trimmed keyword to every tab whose view exists. The tab titles only switch the
 * page. The fragments array is kept pointing at the fragments the pager actually shows.
 */
package com.sellalin.user.ui.home.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;

/**
 * Host of the three SearchFragment tabs (arg 0 all, 1 doctors, 2 drugs) under one search box; a
 * search runs the keyword in every tab, and a tab title switches the pager.
 */
public class SearchActivity extends AppCompatActivity {
    private final SearchFragment[] fragments = new SearchFragment[3];
    private ViewPager viewPager;
    private EditText edSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        viewPager = findViewById(R.id.vp);
        edSearch = findViewById(R.id.ed_search);
        for (int i = 0; i < fragments.length; i++) {
            Bundle args = new Bundle();
            args.putInt("arg", i);
            fragments[i] = new SearchFragment();
            fragments[i].setArguments(args);
        }
        // A limit of 2 keeps all three pages alive, so a search reaches every tab and not only the
        // visible one and its neighbour.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a re-creation the fragment manager returns restored fragments instead of
                // the ones made in onCreate. The array is updated here so that search calls the
                // fragments that are on screen.
                SearchFragment fragment = (SearchFragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }
        });
        int[] tabs = {R.id.tv_tab_all, R.id.tv_tab_doctor, R.id.tv_tab_drug};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> viewPager.setCurrentItem(index));
        }
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        edSearch.setOnEditorActionListener((TextView v, int actionId, android.view.KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // Returning true consumes the search action; other actions fall through to the
                // default handling.
                return true;
            }
            return false;
        });
    }

    private void search() {
        String keyword = edSearch.getText().toString().trim();
        // Input that is blank trims to empty and does nothing.
        if (TextUtils.isEmpty(keyword)) return;
        for (SearchFragment fragment : fragments) {
            // Tabs that are not added, or have no view yet, are skipped and miss this keyword.
            if (fragment.isAdded() && fragment.getView() != null) fragment.search(keyword);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
