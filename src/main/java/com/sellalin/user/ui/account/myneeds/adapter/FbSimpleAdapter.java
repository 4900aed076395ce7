/*
 * Fills a plain label-and-value row from each FbList using only title and content; unlike
 * FbListAdapter it adds no copy button, status badge or click targets.
 */
package com.sellalin.user.ui.account.myneeds.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myneeds.bean.FbList;

import java.util.List;

public class FbSimpleAdapter  extends BaseQuickAdapter<FbList, BaseViewHolder> {
    public FbSimpleAdapter(int layoutResId, @Nullable List<FbList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FbList item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        // A null title or content shows as empty text.
        tv_title.setText(item.title);
        tv_title_name.setText(item.content);
    }
}
