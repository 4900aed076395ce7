/*
 * Binds each FbListBean to a plain row that shows only its title and content, with no click
 * targets of its own. NeedsListAdapter builds one of these adapters for each need card it shows.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;

import java.util.List;

public class FbListAdapter extends BaseQuickAdapter<FbListBean, BaseViewHolder> {


    public FbListAdapter(int layoutResId, @Nullable List<FbListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, FbListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        tv_title.setText(item.title);
        tv_title_name.setText(item.content);

    }
}
