/*
 * Shows a caller-supplied list of fragments as swipeable pages, titled from a parallel list of
 * strings. The page count comes from the title list, so the fragment list needs at least as many
 * entries as there are titles. Each time a page is requested, its position is attached to the
 * fragment as an argument.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AppointIndicatorAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragmentsList;
    private List<String> titles;

    public AppointIndicatorAdapter(FragmentManager fm,List<Fragment> fragmentsList,List<String> titles) {

        super(fm);
        this.fragmentsList = fragmentsList;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        // Counts titles, not fragments, so a fragment list shorter than the title list fails in
        // getItem with an index error.
        return titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = fragmentsList.get(i);
        Bundle bundle = new Bundle();
        // Replaces any earlier arguments on each call, so the fragment can read its own page index
        // under the key "arg".
        bundle.putInt("arg",i);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i);
    }
}
