/*
 * Supplies the tag views for the three-star layout, inflating one item_pj_tag TextView per label
 * from the list it was given, which is the activity's tagList itself.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class DissatisfiedTagAdapter extends TagAdapter<String> {
    final DissatisfiedClickListener clickListener;

    DissatisfiedTagAdapter(DissatisfiedClickListener clickListener, List t) {
        super(t);
        this.clickListener = clickListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // attachToRoot is false so the flow layout adds the view itself; the cast needs
        // item_pj_tag's root to be a TextView.
        TextView tv = (TextView) clickListener.inflater.inflate(R.layout.item_pj_tag, clickListener.tagFlowLayout, false);
        tv.setText(s);
        return tv;
    }
}
