/*
 * Supplies a pager with one MoneyPageFragment per entry of a JSON array, using the array only for
 * its length, so each page knows nothing but its index. setItems swaps in a new array and notifies
 * the pager. Because getItemPosition always answers POSITION_NONE, every notification makes the
 * pager drop and rebuild all of its pages.
 */
package com.sellalin.user.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sellalin.user.ui.third.MoneyPageFragment;

import org.json.JSONArray;

public class MoneyPageFragmentAdapter extends FragmentStatePagerAdapter {
    private JSONArray items = new JSONArray();

    public MoneyPageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return MoneyPageFragment.newInstance(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MoneyPageFragment fragment = (MoneyPageFragment) super.instantiateItem(container, position);

        // super.instantiateItem can hand back a fragment that already exists or was restored from
        // saved state without calling getItem, so the index is written again here on every attach.
        fragment.page = position;

        return fragment;
    }


    @Override
    public int getCount() {
        return items.length();
    }

    public void setItems(JSONArray items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
