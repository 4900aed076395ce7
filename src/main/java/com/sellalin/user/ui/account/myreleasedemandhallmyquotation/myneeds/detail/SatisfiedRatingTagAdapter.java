/*
 * Supplies one TextView per tag label to the TagFlowLayout after a four-star click, using the
 * inflater and tag layout held by the SatisfiedRatingListener that created it.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail;

import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SatisfiedRatingTagAdapter extends TagAdapter<String> {

    final SatisfiedRatingListener listener;

    SatisfiedRatingTagAdapter(SatisfiedRatingListener listener, List list) {
        super(list);
        this.listener = listener;
    }

    @Override
    public View getView(FlowLayout profile, int i, String s) {
        // Passing the tag layout as parent with attach set to false lets the flow layout add the
        // view itself. The root of item_pj_tag must be a TextView for the cast.
        TextView tv = (TextView) this.listener.inflater.inflate(R.layout.item_pj_tag, this.listener.tagLayout, false);
        tv.setText(s);
        return tv;
    }

}
