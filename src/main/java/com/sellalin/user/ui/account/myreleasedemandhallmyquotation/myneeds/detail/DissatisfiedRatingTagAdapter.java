/*
 * Supplies one TextView per tag label to the TagFlowLayout after a one-star click. It reuses the
 * inflater and tag layout held by the DissatisfiedRatingListener that created it.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class DissatisfiedRatingTagAdapter extends TagAdapter<String> {

    final DissatisfiedRatingListener listener;

    DissatisfiedRatingTagAdapter(DissatisfiedRatingListener listener, List list) {
        super(list);
        this.listener = listener;
    }

    @Override
    public View getView(FlowLayout profile, int i, String s) {
        // The view is inflated with the tag layout as parent but not attached, so the flow layout
        // adds it itself. The item layout's root must be a TextView or the cast throws.
        TextView tv = (TextView) this.listener.inflater.inflate(R.layout.item_pj_tag, this.listener.tagLayout, false);
        tv.setText(s);
        return tv;
    }

}
