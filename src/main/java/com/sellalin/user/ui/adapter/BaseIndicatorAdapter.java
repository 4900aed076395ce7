/*
 * Feeds a view pager with a fixed list of fragments and one page title for each. Each time the
 * pager asks for a page, the fragment at that index gets a fresh argument bundle holding its
 * position and the whole department list. The three lists are held by reference, not copied.
 */
package com.sellalin.user.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sellalin.user.bean.DepartmentBean;

import java.io.Serializable;
import java.util.List;

public class BaseIndicatorAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentsList;
    private List<String> titles;
    private List<DepartmentBean> mDepartmentList;

    public BaseIndicatorAdapter(FragmentManager fm, List<Fragment> fragmentsList, List<String> titles, List<DepartmentBean> departmentList) {
        super(fm);
        this.fragmentsList = fragmentsList;
        this.titles = titles;
        this.mDepartmentList = departmentList;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, not fragmentsList, so fragmentsList must have at least
        // as many entries or getItem fails with an index error.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment itemFragment = fragmentsList.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("arg", position);
        // The cast needs the passed list to be a Serializable implementation such as ArrayList;
        // any other List type throws ClassCastException here.
        bundle.putSerializable("arrayList", (Serializable) mDepartmentList);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // FragmentPagerAdapter's default reports every page as unchanged, so notifyDataSetChanged
        // does not replace fragments that are already created.
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
