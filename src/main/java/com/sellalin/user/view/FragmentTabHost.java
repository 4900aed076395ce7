package com.sellalin.user.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom tab host of the v1 main screen: each tab shows its fragment in the given container.
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
