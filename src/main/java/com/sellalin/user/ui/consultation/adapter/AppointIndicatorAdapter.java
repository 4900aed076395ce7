/*
 * Feeds a ViewPager from two parallel lists, fragments and tab titles, and gives each fragment an
 * "arg" bundle entry equal to its page index.
 */
package com.sellalin.user.ui.consultation.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AppointIndicatorAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentsList; //界面列表
    private List<String> titles;

    public AppointIndicatorAdapter(FragmentManager fm, List<Fragment> fragmentsList, List<String> titles) {
        super(fm);
        this.fragmentsList = fragmentsList;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows titles, so fragmentsList must hold at least as many entries or
        // getItem fails with an index error.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentsList.get(position);
        //传值
        Bundle bundle = new Bundle();
        bundle.putInt("arg", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
