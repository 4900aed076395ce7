/*
 * Supplies a fixed list of fragments to a ViewPager, with tab titles taken from a parallel list.
 * The page count follows titles, so fragments needs at least as many entries as titles.
 */
package com.sellalin.user.adapter2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AppointmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public AppointmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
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
        // Each call puts the page index under "arg" in a new Bundle on the stored fragment,
        // replacing any arguments it had.
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("arg", position);
        fragment.setArguments(bundle);
        return fragment;
    }

}
