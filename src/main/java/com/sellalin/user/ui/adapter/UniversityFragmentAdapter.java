/*
 * Backs a tabbed pager in which each JSON object in items becomes one UniversityPageFragment and
 * gives its tab title from the name field. getItem builds fragments from the object and index, and
 * instantiateItem re-applies both to reused fragments. setItems swaps the array and notifies the
 * pager, and POSITION_NONE rebuilds every page after each swap.
 */
package com.sellalin.user.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sellalin.user.ui.home.UniversityPageFragment;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UniversityFragmentAdapter extends FragmentStatePagerAdapter {
    private JSONArray items = new JSONArray();

    public UniversityFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        JSONObject item = ModelUtil.getObjectAt(items, i);
        return UniversityPageFragment.newInstance(item, i);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UniversityPageFragment fragment = (UniversityPageFragment) super.instantiateItem(container, position);

        // Because super.instantiateItem can return a fragment restored without getItem, params are
        // refreshed here from the current array.
        JSONObject item = ModelUtil.getObjectAt(items, position);
        fragment.params = item;
        // categoryId receives the tab index, not any field of the item, so it changes if the array
        // is reordered.
        fragment.categoryId = position;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        JSONObject item = ModelUtil.getObjectAt(items, i);
        return ModelUtil.getString(item, "name");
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
        // Treating every page as gone forces a full rebuild after setItems.
        return POSITION_NONE;
    }
}
