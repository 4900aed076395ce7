/*
 * Supplies the views for the tag layout. Each label in the list becomes a TextView inflated from
 * item_pj_tag, with the listener's tagLayout as parent but not attached, since the flow layout
 * adds the views itself.
 */
package com.sellalin.user.ui.account.myneeds.detail;

import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class NotSatisfiedTagAdapter extends TagAdapter<String> {
    final NotSatisfiedClickListener listener;

    NotSatisfiedTagAdapter(NotSatisfiedClickListener listener, List<String> tags) {
        super(tags);
        this.listener = listener;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) listener.inflater.inflate(R.layout.item_pj_tag, listener.tagLayout, false);
        tv.setText(s);
        return tv;
    }
}
