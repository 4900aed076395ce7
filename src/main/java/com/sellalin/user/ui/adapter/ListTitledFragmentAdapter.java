/*
 * Feeds a ViewPager from a fragment list and a title list. Each fragment it hands out gets
 * arguments carrying its position, the pageId fixed at construction and the whole title list.
 */
package com.sellalin.user.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.Serializable;
import java.util.List;

public class ListTitledFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    private int pageId;

    public ListTitledFragmentAdapter(FragmentManager fm, List<Fragment> fras, List<String> titles,int pageId) {
        super(fm);
        this.fragments = fras;
        this.titles = titles;
        this.pageId=pageId;
    }

    @Override
    public int getCount() {
        // The page count follows titles.size(), so fragments needs at least as many entries.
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
        Bundle bundle = new Bundle();
        bundle.putInt("arg", position);
        bundle.putInt("id", pageId);
        // The cast needs titles to be a Serializable list such as ArrayList, otherwise it throws
        // ClassCastException; the same list object goes into every page's bundle.
        bundle.putSerializable("titlesList", (Serializable) titles);
        fragment.setArguments(bundle);
        return fragment;
    }
}
