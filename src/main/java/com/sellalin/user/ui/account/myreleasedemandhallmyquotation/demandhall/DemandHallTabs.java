/*
 * Defines this screen's single tab, pairing a tag, an icon, a title and DemandHallFragment with no
 * arguments bundle.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sellalin.user.R;

public enum DemandHallTabs {
    NEED("Need", R.drawable.ic_need,"需求大厅", DemandHallFragment.class, null);


    public String mTag;
    public int mImg;
    public String mTitle;
    public Class<? extends Fragment> mFragmentClass;
    public Bundle mBundle;


    /**
     * The fields are public and not final, so any code can change a constant's values after
     * construction.
     */
    DemandHallTabs(String tag, int img,String title, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        mTag = tag;
        mImg = img;
        mTitle = title;
        mFragmentClass = fragmentClass;
        mBundle = bundle;
    }
}
