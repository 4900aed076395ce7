/*
 * Feeds a fragment pager from two lists the caller passes in. The page count and the pages come
 * from the fragment list, and tab titles come from the title list, which repeats in a cycle when
 * it is shorter.
 */
package com.sellalin.user.adapter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles=titles;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position wraps around the titles, so with three fragments and two titles page 2 gets
        // titles.get(0). An empty titles list makes the modulo throw ArithmeticException.
        return titles.get(position % titles.size());
    }
}
