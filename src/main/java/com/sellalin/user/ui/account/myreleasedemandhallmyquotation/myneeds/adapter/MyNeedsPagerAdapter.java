/*
 * Pager adapter for the my-needs tabs that passes its fragments and titles straight to
 * AppointmentPagerAdapter and adds nothing of its own.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sellalin.user.adapter2.AppointmentPagerAdapter;

import java.util.List;

/**
 * One page per title, as AppointmentPagerAdapter pages them.
 */
public class MyNeedsPagerAdapter extends AppointmentPagerAdapter {
    public MyNeedsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
