/*
 * Feeds a ViewPager with fragments built by the caller, each titled from a parallel list of
 * strings. Before handing out a fragment, getItem gives it a new argument Bundle. The Bundle holds
 * the page index under "arg" and the whole department list under "arrayList", so every page gets
 * the same list.
 */
package com.sellalin.user.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sellalin.user.bean.DepartmentBean;

import java.io.Serializable;
import java.util.List;

public class DepartmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个Page
    private List<String> titles;
    private List<DepartmentBean> departments;

    public DepartmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, List<DepartmentBean> departments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.departments = departments;
    }

    @Override
    public int getCount() {
        // Page count comes from titles, so fragments needs at least as many entries or getItem
        // throws IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Bundle args = new Bundle();
        args.putInt("arg", position);
        // The cast throws ClassCastException unless the department list passed in implements
        // Serializable.
        args.putSerializable("arrayList", (Serializable) departments);
        fragment.setArguments(args);
        return fragment;
    }
}
