/*
 * Serves a fixed list of fragments to a view pager, with page titles taken from a string array.
 * Each fragment it hands out gets a new argument bundle that carries only its page index.
 */
package com.sellalin.user.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseIndicatorSearchAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentsList;
    private String[] titles;

    public BaseIndicatorSearchAdapter(FragmentManager fm, List<Fragment> fragmentsList, String[] titles) {
        super(fm);
        this.fragmentsList = fragmentsList;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The array length sets the page count, so fragmentsList must hold at least that many
        // fragments.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment itemFragment = fragmentsList.get(position);
        Bundle bundle = new Bundle();
        // The bundle replaces any arguments the fragment already had, so only "arg" is left in it.
        bundle.putInt("arg", position);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
