/*
 * Fills each row's two text views with an FbListBean's title and content, with no buttons or click
 * handling.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.FbListBean;

import java.util.List;

public class TitleContentAdapter extends BaseQuickAdapter<FbListBean, BaseViewHolder> {

    public TitleContentAdapter(int layoutResId, @Nullable List<FbListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FbListBean fbListBean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTitleName = helper.getView(R.id.tv_title_name);

        tvTitle.setText(fbListBean.title);
        tvTitleName.setText(fbListBean.content);

    }
}
