/*
 * Supplies a view pager with a fixed list of fragments and a title for each. Every fragment it
 * returns is given the same id from the constructor, its own page index and the full title list as
 * arguments. The title list sets the page count.
 */
package com.sellalin.user.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.Serializable;
import java.util.List;

public class BaseIndicatorYyAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentsList;
    private List<String> titles;
    private int id;

    public BaseIndicatorYyAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles, int id) {
        super(manager);
        this.fragmentsList = fragments;
        this.titles = titles;
        this.id = id;
    }

    @Override
    public int getCount() {
        // getItem indexes fragmentsList with positions up to this count, so that list must be at
        // least as long as titles.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment itemFragmebt = fragmentsList.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("arg", position);
        // Every page gets the same id, so fragments can only tell themselves apart through "arg".
        bundle.putInt("id", id);
        // The titles list must be Serializable, for example an ArrayList, or the cast throws.
        bundle.putSerializable("titlesList", (Serializable) titles);
        itemFragmebt.setArguments(bundle);
        return itemFragmebt;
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
