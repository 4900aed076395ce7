/*
 * Drives a tabbed pager from a JSON array in which each object yields one SecondPageFragment and
 * supplies its tab title through the name field. getItem builds fragments from the object and
 * index, and instantiateItem pushes the same pair onto fragments the pager reuses. setItems
 * replaces the array and notifies the pager. POSITION_NONE makes every page rebuild on each
 * change.
 */
package com.sellalin.user.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sellalin.user.ui.second.SecondPageFragment;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecondFragmentAdapter extends FragmentStatePagerAdapter {
    private JSONArray items = new JSONArray();

    public SecondFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        JSONObject item = ModelUtil.getObjectAt(items, i);
        return SecondPageFragment.newInstance(item, i);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SecondPageFragment fragment = (SecondPageFragment) super.instantiateItem(container, position);

        // The fragment may come back from saved state without passing through getItem, so its
        // params and position are reassigned from the current array on every attach.
        JSONObject item = ModelUtil.getObjectAt(items, position);
        fragment.params = item;
        fragment.position = position;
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
        // Reporting every page as gone makes the pager discard and recreate fragments after
        // setItems, so no page keeps data from the old array.
        return POSITION_NONE;
    }
}
