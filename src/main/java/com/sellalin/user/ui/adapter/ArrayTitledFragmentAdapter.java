/*
 * Supplies a ViewPager's pages from a fixed fragment list, titled from a string array. Whenever
 * the pager asks for a page, the fragment also receives its own index under the "arg" key.
 */
package com.sellalin.user.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ArrayTitledFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public ArrayTitledFragmentAdapter(FragmentManager fm, List<Fragment> fras, String[] titles) {
        super(fm);
        this.fragments = fras;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, not fragments, so the fragment list needs at least
        // titles.length entries or getItem throws IndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("arg", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
