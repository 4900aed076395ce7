package com.sellalin.user.adapter2;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.j;
import androidx.fragment.app.n;

import java.util.List;

public class FragmentTabAdapter extends n {

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are kept by reference. The fragment list alone sets the page count.
     */
    public FragmentTabAdapter(j fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles=titles;
    }

    @Override
    @g0
    public Fragment v(int position) {
        return fragments.get(position);
    }

    @Override
    public int e() {
        return fragments.size();
    }

    @h0
    @Override
    public CharSequence g(int position) {
        // Titles wrap around with modulo. With 5 fragments and 2 titles, position 4 gets title 0.
        // An empty titles list throws ArithmeticException.
        return titles.get(position % titles.size());
    }
}
