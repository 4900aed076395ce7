/*
 * Gives a pager one OrderPageFragment per entry of a JSON array, reading only the array's length,
 * so each page is told just its index. setItems replaces the array and notifies the pager.
 * POSITION_NONE from getItemPosition forces all pages to be recreated after each notification.
 */
package com.sellalin.user.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sellalin.user.ui.third.OrderPageFragment;

import org.json.JSONArray;

public class OrderPageFragmentAdapter extends FragmentStatePagerAdapter {
    private JSONArray items = new JSONArray();

    public OrderPageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return OrderPageFragment.newInstance(i);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OrderPageFragment fragment = (OrderPageFragment) super.instantiateItem(container, position);
        // The fragment returned may be an existing or restored one that getItem never built, so
        // its position is set again here.
        fragment.position = position;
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
