/*
 * Supplies one pager page per entry of a JSON city array, each a CitySelectPageFragment built for
 * its index. Page titles come from each entry's "name". setCities swaps the array and notifies the
 * pager, which then rebuilds every page.
 */
package com.sellalin.user.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sellalin.user.ui.login.CitySelectPageFragment;
import com.sellalin.user.utils.ModelUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CitySelectPageFragmentAdapter extends FragmentStatePagerAdapter {
	/**
	 * Starts empty so getCount returns 0 before setCities is called.
	 */
	private JSONArray cities = new JSONArray();

	public CitySelectPageFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return CitySelectPageFragment.newInstance(position);
	}

	@Override
	public Object instantiateItem(ViewGroup group, int position) {
		// The base class may hand back a fragment restored from saved state rather than one from
		// getItem, so its position field is set again to match the page index.
		CitySelectPageFragment fragment = (CitySelectPageFragment) super
				.instantiateItem(group, position);
		fragment.position = position;
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		JSONObject city = ModelUtil.getJsonObjectAt(cities, position);
		CharSequence title = ModelUtil.getString(city, "name");
		return title;
	}

	@Override
	public int getCount() {
		return cities.length();
	}

	public void setCities(JSONArray cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged, so
		// setCities recreates the pages instead of keeping ones built for the old array.
		return POSITION_NONE;
	}

}
