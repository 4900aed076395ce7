/*
 * Supplies a pager with one boot page fragment per drawableIds entry, each built from its position
 * and drawable.
 */
package com.sellalin.user.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sellalin.user.R;
import com.sellalin.user.ui.start.BootPageFragment;

public class BootPageFragmentAdapter extends FragmentPagerAdapter {

    protected static final int[] drawableIds = {
            R.drawable.yindao_1,
            R.drawable.yindao_2,
            R.drawable.yindao_3,
            R.drawable.yindao_4,
    };

    public BootPageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // position must stay within 0..3, the range getCount reports. A larger index would throw
        // ArrayIndexOutOfBoundsException.
        return BootPageFragment.newInstance(position, drawableIds[position]);
    }

    @Override
    public int getCount() {
        return drawableIds.length;
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so the pager recreates them whenever
        // notifyDataSetChanged runs.
        return POSITION_NONE;
    }
}
